/*
 * Defines a closed set of XML structure kinds as shared instances of the inherited structure-code
 * type, each backed by a public int code.
 */
package xmlext.xmlstruct;

import com.bea.compiler.feature.IStructureFeature;

public class XmlStructure extends IStructureFeature.StructureCode{
     /**
      * Private, so the six constants below are the only instances.
      */
     private XmlStructure(int code) {super(code);}
   	
	
	public static final int DOCUMENT_CODE = 0x1;
	public static final int ELEMENT_CODE = 0x2;
	public static final int ATTRIBUTE_CODE = 0x3;
	public static final int NAMEPROP_CODE = 0x5;
	public static final int TEXTPROP_CODE = 0x6;
	public static final int COMMENTPROP_CODE = 0x7;
	
	
	
	public static final XmlStructure DOCUMENT = new XmlStructure(DOCUMENT_CODE);
	public static final XmlStructure ELEMENT = new XmlStructure(ELEMENT_CODE);
	public static final XmlStructure ATTRIBUTE = new XmlStructure(ATTRIBUTE_CODE);
	
	/**
	 * Property kinds use codes 5 to 7, apart from the document, element and attribute codes 1 to
	 * 3.
	 */
	public static final XmlStructure NAMEPROP = new XmlStructure(NAMEPROP_CODE);
	public static final XmlStructure TEXTPROP = new XmlStructure(TEXTPROP_CODE);
	public static final XmlStructure COMMENTPROP = new XmlStructure(COMMENTPROP_CODE);
	
	

	
	
	
}
