/*
 * Marshals a DOM node by replaying it to the marshal context as a stream of XML events. compile
 * accepts only Java types for which xmlDomType() returns a nonzero value. marshal wraps the node
 * in a fresh DOM2XMLInputStream and passes that stream to the context to copy. DOM2XMLInputStream
 * walks the DOM tree step by step, one node per parseSome call, and queues start, end and
 * character events through put. AbstractXMLInputStream drains that queue for next, peek and
 * hasNext, and calls parseSome again only when the queue is empty. A stream follows either a
 * single node or each item of a NodeList as a separate fragment.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.NullEvent;
import weblogic.xml.stream.util.XMLSubStreamBase;

public class DomXmlMPlan extends MarshalPlan
{
    protected boolean compile ( CompiletimeJavaType jType, CompiletimeXmlType xType,
     CompiletimePlanHolder ctx )
    {
        // The base class must first match the Java and XML types; on failure the method returns
        // whatever ctx.error returns.
        if (!super.compile( jType, xType, ctx ))
            return ctx.error( "Can not match java '" + jType + "' with xml '" + xType + "'." );
        // Zero means the Java type maps to no DOM kind. The value is not kept here, unlike in the
        // unmarshal plan, because marshal treats every Node the same way.
        int domType = jType.xmlDomType();
        if (domType == 0)
            return ctx.error( "Java " + jType + " is not a recognized DOM type" );
        return true;
    }

    public void marshal( Object obj, MarshalContext context )
    {
        // A null object produces no events at all, not even an empty element.
        if (obj == null) {
            return;
        }

        // A new walker is made on every call because it keeps its position in instance fields. The
        // cast throws ClassCastException for an object that is not a Node.
        context.writeCopyOfXMLInputStream(
            new DOM2XMLInputStream().getStream((Node)obj), true );
    }

    public String marshal ( Object obj, boolean forAttribute, MarshalContext context )
    {
        return null;
    }

    public void saveCompiled ( PlanSaveContext saveContext ) throws IOException
    {
        // This plan holds no state beyond the base class, so saving and loading only delegate.
        super.saveCompiled( saveContext );

     	}


    public void loadForRuntime ( PlanLoadContext loadContext ) throws IOException
    {
        super.loadForRuntime( loadContext );

    }
  
    /**
     * Turns a DOM subtree into events without recursion. _current is the node being visited, up is
     * true when that node was reached by climbing from its last child, and depth counts start tags
     * emitted but not yet closed in the current fragment.
     */
    public class DOM2XMLInputStream extends AbstractXMLInputStream {

        private NodeList _nodelist;
        private Node _current;
        private int _item;
	
        /**
         * Single-node mode: _nodelist stays null, so the walk ends when it climbs back out of this
         * node.
         */
        public XMLInputStream getStream( Node node )
        {
            _current = node;
            return this;
        }
	
        /**
         * Fragment mode: clearing _current makes the first parseSome take item _item from the
         * list, and each item is then emitted as its own top-level fragment.
         */
        public XMLInputStream getStream( NodeList nodelist )
        {
            _nodelist = nodelist;
            _current = null;
            return this;
        }
	
        private boolean up = false;
        private int depth = 0;
        public boolean parseSome( )
        {
            if (_current == null || depth < 0) { // the current fragment so far is finished, get another (if doing child-fragmentation
                if (_nodelist == null)  // not doing multiple fragments, so just stop
                    return true;
                _current = null;
                // _item only grows, so each list item is visited once. Null items are skipped. A
                // Document item is replaced by its first child, which is not necessarily an
                // element.
                while (_item < _nodelist.getLength() && _current == null) {
                    _current = _nodelist.item( _item++ );
                    if (_current != null) {
                        up = false;
                        if (_current.getNodeType() == Node.DOCUMENT_NODE) {
                            _current = _current.getFirstChild();
                        }
                    }
                }
                if (_current == null) // we're out of fragments, state is empty and finished
                    return true;
            }
	    
            Node newnode = null;
            // When up is true, the node's start tag was already emitted on the way down, so only
            // the move across or up is done.
            if (!up) {
                if (_current.getNodeType() == Node.TEXT_NODE || _current.getNodeType() == Node.CDATA_SECTION_NODE) { // characterdata
                    put( ElementFactory.createCharacterData( _current.getNodeValue() ) );
                    if (_nodelist != null && depth == 0) { // next up
                        // A text or CDATA item at the top of a list is a whole fragment by itself,
                        // so the walk resets and the next call fetches the next item.
                        _current = null;
                        return false;
                    }
                }

                // Node types other than element, text and CDATA emit nothing, but the walk still
                // moves through them to their siblings.
                if (_current.getNodeType() == Node.ELEMENT_NODE) { // starttag
                    depth++;
                    ArrayList attributes = null;
                    if (_current.hasAttributes() ) { // attributes
                        attributes = new ArrayList();
                        NamedNodeMap nm = _current.getAttributes();
                        // Every entry in the DOM attribute map is copied, in the map's order.
                        for (int i = 0; i < nm.getLength(); i++) {
                            String uri = nm.item( i ).getNamespaceURI();
                            String lname = nm.item( i ).getLocalName();
                            if (lname == null) // attributes created without namespace support have no local name
                                lname = nm.item( i ).getNodeName();
                            String prefix = nm.item( i ).getPrefix();
                            String value = nm.item( i ).getNodeValue();
                            XMLName name = ElementFactory.createXMLName( uri, lname, prefix );
                            attributes.add( ElementFactory.createAttribute( name, value ) );
                        }
                    }
                    // An element with no attributes gets a null iterator rather than an empty one.
                    AttributeIterator attrIterator = attributes == null ? null :
                        ElementFactory.createAttributeIterator( attributes.iterator() );
	
                    String nodeName = _current.getLocalName();
                    if (nodeName == null) {
                        nodeName = _current.getNodeName(); // element created without namespace support
                    }
                    XMLName name = ElementFactory.createXMLName( _current.getNamespaceURI(), nodeName, _current.getPrefix() );
                    put( ElementFactory.createStartElement( name, attrIterator ) );
                }

                // Going down first keeps document order: the start tag, then the children, then
                // the end tag when the walk climbs back.
                newnode = _current.getFirstChild(); // down for next iteration

            }

            // Reset here so that up only ever describes the move chosen in this call.
            up = false;
            
            if (newnode == null) { // no down, try across or up
                newnode = _current.getNextSibling();
                if (newnode == null) { // no across, go up
                    // Marking the parent as up makes the next call emit only its end tag and then
                    // move past it.
                    newnode = _current.getParentNode();
                    up = true;
                }
                if (_current.getNodeType() == Node.ELEMENT_NODE) {// we're going back up, hit the endtag on the way
                    // Depth zero at an element end means the walk has climbed onto an element
                    // whose start was never emitted, i.e. above where it began, for example from a
                    // start text node into its parent. With no list items left, the stream ends
                    // here instead of emitting an unmatched end tag.
                    if (depth == 0 && (_nodelist == null || _item >= _nodelist.getLength())) { // top-level end
                        return true;
                    }

                    String nodeName = _current.getLocalName();
                    if (nodeName == null) {
                        nodeName = _current.getNodeName();
                    }
                    XMLName name = ElementFactory.createXMLName( _current.getNamespaceURI(), nodeName, _current.getPrefix() );
                    put( ElementFactory.createEndElement( name ) );
                    // Example for <a><b/></a>: start a sets depth 1, start b sets 2, end b drops
                    // it to 1, and end a drops it to 0, which ends the fragment or the stream.
                    depth--;
                    if (_nodelist != null && depth == 0) { // next up, but only when doing seperate fragments
                        _current = null;
                        return false;
                    }
                    // A single start node ends with its own end tag; its siblings are not part of it.
                    if (depth == 0)
                        return true;
                }

            }

            // The next call continues from the child, sibling or parent chosen above.
            _current = newnode; // go again
            return false;

        }
    }

    /**
     * An XMLInputStream that queues events produced on demand by parseSome().
     */
    public abstract static class AbstractXMLInputStream implements XMLInputStream {

        /**
         * Only stored and returned; event production here never reads it.
         */
        private ReferenceResolver _referenceResolver;
        /**
         * Latches to true once parseSome reports the end or close is called. After that, the
         * reading methods never call parseSome again.
         */
        private boolean _isFinished;

        /**
         * Produces more events; returns true once there is nothing left.
         */
        protected abstract boolean parseSome( ) throws XMLStreamException;

        protected void put( XMLEvent e )
        {
            // Events leave in the order they were put, so the walker's order is the stream's
            // order.
            _eventQ.add( e );
        }

        public XMLEvent next( ) throws XMLStreamException
        {
            // This loops because one parseSome call may queue nothing, for example at a comment or
            // when moving across a childless node.
            while (_eventQ.isEmpty() && !_isFinished)
                _isFinished = parseSome();
            // An exhausted stream returns a NullEvent rather than null or an exception, so callers
            // must check the event's type.
            if (_eventQ.isEmpty())
                return new NullEvent();
            return (XMLEvent)_eventQ.removeFirst();
        }

        public boolean hasNext( ) throws XMLStreamException
        {
            while (_eventQ.isEmpty() && !_isFinished)
                _isFinished = parseSome();
            // This returns true whenever an event is still queued, even after parsing has
            // finished.
            if (_eventQ.isEmpty() && _isFinished)
                return false;
            return true;
        }

        public XMLEvent peek( ) throws XMLStreamException
        {
            while (_eventQ.isEmpty() && !_isFinished)
                _isFinished = parseSome();
            if (_eventQ.isEmpty())
                return new NullEvent();
            // Returns the head without removing it, so the following next() returns the same
            // event.
            return (XMLEvent)_eventQ.get( 0 );
        }

        public void skip( ) throws XMLStreamException
        {
            // Consumes exactly one event, or nothing if the stream is exhausted.
            next();
        }

        /**
         * Consumes events until one has a type bit in the elementType mask, and leaves that event
         * unread. It also stops, without consuming, on a NULL_ELEMENT event.
         */
        public boolean skip( int elementType ) throws XMLStreamException
        {
            while (hasNext()) {
                XMLEvent e = peek();
                if (e == null)
                    return false;
                if (e.getType() == XMLEvent.NULL_ELEMENT)
                    return false;
                if ((e.getType() & elementType) != 0)
                    return true;
                next();
            }
            return false;
        }

        /**
         * name1 acts as the pattern. With a namespace, the URIs must be equal, and a null local
         * name in name1 matches any local name in that namespace. Without a namespace, only the
         * local names are compared, so {ns}x matches a pattern x. Either name null, or both parts
         * of name1 null, gives false.
         */
        protected boolean matchName( XMLName name1, XMLName name2 )
        {
            if (name1 != null && name2 != null) {
                if (name1.getNamespaceUri() != null) {
                    if (name1.getNamespaceUri().equals( name2.getNamespaceUri() )) {
                        if (name1.getLocalName() != null)
                            return name1.getLocalName().equals( name2.getLocalName() );
                        return true;
                    }
                    return false;
                }
                if (name1.getLocalName() != null)
                    return name1.getLocalName().equals( name2.getLocalName() );
                return false;
            }
            return false;
        }

        /**
         * Stops on a start or end element event whose name matches, leaving that event unread.
         */
        public boolean skip( XMLName name ) throws XMLStreamException
        {
            while (hasNext()) {
                XMLEvent e = peek();
                // start or end element with a matching name
                if ((e.getType() == XMLEvent.START_ELEMENT || e.getType() == XMLEvent.END_ELEMENT) && matchName( name, e.getName() ))
                    return true;
                next();
            }
            return false;
        }

        public boolean skip( XMLName name, int type ) throws XMLStreamException
        {
            // skip(name) leaves the matching event unread, so peek sees it here; an event of the
            // wrong type is consumed so that the search moves on.
            while (skip( name )) {
                XMLEvent e = peek();
                if ((e.getType() & type) != 0)
                    return true;
                next();
            }
            return false;
        }

        public void close( ) throws XMLStreamException
        {
            // Setting the flag first keeps later reads from refilling the queue; queued events are
            // discarded.
            _isFinished = true;
            while (!_eventQ.isEmpty())
                _eventQ.removeFirst();
        }

        public ReferenceResolver getReferenceResolver( )
        {
            return _referenceResolver;
        }

        public XMLInputStream getSubStream( ) throws XMLStreamException
        {
            return new XMLSubStreamBase( this );
        }

        public void setReferenceResolver( ReferenceResolver referenceResolver )
        {
            _referenceResolver = referenceResolver;
        }

        public void skipElement( ) throws XMLStreamException
        {
            // tagCount counts elements opened during this call. Starting at <a><b/></a>: start a
            // gives 1, start b gives 2, end b gives 1, and end a gives 0, so the call stops after
            // consuming a's end tag. If the first event is an end tag, only that event is
            // consumed.
            int tagCount = 0;
            boolean done = false;
            while (hasNext() && !done) {
                XMLEvent e = next();
                switch (e.getType()) {
                    case XMLEvent.START_ELEMENT:
                        tagCount++;
                        break;
                    case XMLEvent.END_ELEMENT:
                        if (--tagCount <= 0)
                            done = true;
                        break;
                    case XMLEvent.NULL_ELEMENT:
                    case XMLEvent.END_DOCUMENT:
                        done = true;
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Filled by put and emptied by next or close.
         */
        private LinkedList _eventQ = new LinkedList();
    }
}
