package xmlext.xml;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLInputOutputStream;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * Turns the pull-parser token sequence into a buffered XMLInputStream and can report each token to
 * a listener.
 */
public class XppAdaptor {
	
	
	
	private ITokenEventListener listener = null;
	
	public void setTokenEventListener(ITokenEventListener listener) {
		this.listener = listener;  
	}
	
	
	/**
	 * Consumes the whole reader before returning. Fails with XmlPullParserException if the named
	 * MXP1 parser class cannot be loaded.
	 */
	public XMLInputStream getStream(Reader reader) throws XmlPullParserException, XMLStreamException, IOException {
		   XmlPullParserFactory factory = XmlPullParserFactory.newInstance(
    		      "org.xmlpull.mxp1.MXParserCachingStrings", null);
		   // Without this, prefixes and namespace URIs below would not be resolved.
		   factory.setNamespaceAware(true);
		   XmlPullParser xpp = factory.newPullParser();
		   xpp.setInput(reader);
		   
		   int eventType = xpp.getEventType();
		   int tokenStart = 0;
		   int tokenEnd = 0;
		   
		   XMLInputOutputStream stream = XMLOutputStreamFactory.newInstance().newInputOutputStream();	
		   while (true) {
			   if(eventType == xpp.START_DOCUMENT) {

				   stream.add(ElementFactory.createStartDocument());

			   }   


			   else
				   if(eventType == xpp.END_DOCUMENT) {
					   
					  stream.add(ElementFactory.createEndDocument());
					   
				   }
			   
				   else if(eventType == xpp.START_TAG) {
					 
					   String prefix =xpp.getPrefix();
					   String local = xpp.getName();
					   String uri = xpp.getNamespace();
					   stream.add(ElementFactory.createStartElement(uri,local,prefix));
					   
					   // Attributes are added straight after their start element and before any
					   // child event, so they belong to it.
					   int atts = xpp.getAttributeCount();
					   for(int i=0; i < atts; i++) {
						   
						   prefix = xpp.getAttributePrefix(i);
						   local = xpp.getAttributeName(i);
						   uri = xpp.getAttributeNamespace(i);
						   String type = xpp.getAttributeType(i);
						   String value = xpp.getAttributeValue(i);
						   XMLName xmlname = ElementFactory.createXMLName(uri, local, prefix);
						   stream.add(ElementFactory.createAttribute(xmlname, value, type));
					   }

				   }
			   
				   else if(eventType == xpp.END_TAG) {
					   String prefix =xpp.getPrefix();
					   String local = xpp.getName();
					   String uri = xpp.getNamespace();
					   stream.add(ElementFactory.createEndElement(uri,local,prefix));

				   }
			   
				   else if(eventType == xpp.TEXT || eventType == xpp.CDSECT || eventType == xpp.ENTITY_REF) {
					   String text = xpp.getText();
					   stream.add(ElementFactory.createCharacterData(text));
				   }
       
			   if(listener!=null) {
				   // Lengths are differences of successive char positions: tokens ending at 12
				   // then 20 report 12 and 8. tokenStart advances only while a listener is set.
				   // getCharNumber is the parser's own member, not the XmlPull interface's.
				   tokenEnd = ((org.xmlpull.mxp1.MXParser)xpp).getCharNumber();
				   // report the length in characters of the token just read
				   listener.tokenEvent(eventType, tokenEnd - tokenStart);				   
				   tokenStart = tokenEnd;
			  }
			   // The end of the document is added and reported like any other token, then ends the loop.
			   if(eventType == xpp.END_DOCUMENT)
				   break;
			   // nextToken also yields comments and whitespace. These reach the listener but add
			   // nothing to the stream; CDATA sections and entity references add their text.
			   eventType = xpp.nextToken();
		   }
		return stream;   
		
	}//end function
	
	
}
