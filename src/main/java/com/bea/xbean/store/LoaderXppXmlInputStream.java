/*
 * Replays a stream of XML events into a store Root through a load context. Element starts and
 * ends, attributes, namespace declarations, text, comments and processing instructions each become
 * the matching context call. One static method walks the stream until an end-document event or
 * until the stream yields null, and the context is finished when the loop exits. After an event is
 * loaded, the event's javelin annotation can be attached when the caller asks, and a line-number
 * annotation when the options contain LOAD_LINE_NUMBERS. An event type not listed in the switch
 * stops the load with a runtime exception.
 */
package com.bea.xbean.store;

import com.bea.xbean.common.XMLNameHelper;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.bea.xml.streamImpl.ExtraInfo;
import com.bea.xml.streamImpl.XMLEventImpl;
import com.bea.xml.streamImpl.XmlSubStream;

import javax.xml.namespace.QName;

import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLStreamException;

/**
 * 
 * Loads the events of an XmlSubStream into a store Root through a
 * Root.LoadContext, optionally adding javelin and line number annotations.
 */
public class LoaderXppXmlInputStream {

    /**
     * Replays the events of xbsubStream into root, stopping at end document or when the stream runs
     * out.
     */
    public static void loadXBeanStream(Root root, XmlSubStream xbsubStream, boolean javelinAnnotations, XmlOptions loadOpts)
        throws XMLStreamException, XmlException
    {
        // A null options argument is replaced, so the hasOption check below can run.
        loadOpts = XmlOptions.maskNull(loadOpts);

        Root.LoadContext ctx = new Root.LoadContext(root, loadOpts);

        // Read once. The option's presence, not its value, turns on line numbers for every event
        // below.
        final boolean lineNumberAnnotations =
            loadOpts.hasOption("LOAD_LINE_NUMBERS");

        // Priming read. A null from nextImpl ends the loop even if no end-document event was seen.
        XMLEventImpl xev = xbsubStream.nextImpl();

        // The label lets the END_DOCUMENT case leave the loop, since a plain break would only
        // leave the switch.
        events:
        while (xev != null) {
            switch ( xev.getType() )
            {
                // event types that carry nothing to load
                case XMLEvent.XML_EVENT:
                case XMLEvent.NULL_ELEMENT:
                case XMLEvent.START_PREFIX_MAPPING:
                case XMLEvent.CHANGE_PREFIX_MAPPING:
                case XMLEvent.END_PREFIX_MAPPING:
                case XMLEvent.ENTITY_REFERENCE:
                    break;

                case XMLEvent.START_ELEMENT:
                    {
                        String prefix;
                        int na;
                        int i;
                        QName xName;

                        // The element name is converted to a QName before begin opens the element,
                        // and annotations are issued only after that.
                        xName = XMLNameHelper.getQName(xev.getName());

                        ctx.begin(xName);

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }


                        ExtraInfo ei = xev.getExtraInfo();

                        // Without extra info, the element is loaded with no attributes and no
                        // namespace declarations.
                        if (ei != null) {
                            // Handle attributes
                            na = ei.getAttsCount();

                            // Attributes are added in stream order, each followed by its own
                            // javelin annotation when enabled. Line numbers are recorded only for
                            // the element event, not for each attribute.
                            for (i = 0; i < na; i++)
                            {
                                xName = XMLNameHelper.getQName(ei.getAttname(i));
                                ctx.attr( xName, ei.getAttval(i));

                                // add javelin annotations
                                if(javelinAnnotations) {
                                    ctx.javelinAnnotation(ei.getAttJavelinAnnotation(i));
                                }
                            }

                            // Handle namespaces

                            na = ei.getNsCount();

                            for (i = 0; i < na; i ++)
                            {
                                prefix = ei.getNsPrefix(i);

                                // A null prefix and an empty prefix are both passed as the empty
                                // string, so a declaration with a null prefix reaches xmlns as
                                // ("", uri).
                                if (prefix == null || prefix.length() <= 0) {
                                    prefix = "";
                                }

                                ctx.xmlns( prefix, ei.getNsUri(i));

                                // add javelin annotations
                                if(javelinAnnotations) {
                                    ctx.javelinAnnotation(ei.getNsJavelinAnnotation(i));
                                }
                            }
                        }

                        break;
                    }

                case XMLEvent.END_ELEMENT:
                    {
                        // The element is closed before its annotations are issued, the same order
                        // as begin followed by annotations in the start case.
                        ctx.end();

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }

                        break;
                    }

                case XMLEvent.PROCESSING_INSTRUCTION:
                    {
                        ProcessingInstruction pi = xev;

                        // store the pi

                        ctx.procinst(pi.getTarget(), pi.getData());

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }

                        break;
                    }
                case XMLEvent.SPACE: // ignorable whitespace is skipped
                    // Non-ignorable whitespace does not break here. It falls through and is loaded
                    // as text, with annotations, like character data.
                    if (xev.ignorable()) {
                        break;
                    }

                    // fall through - everything else in this case the same;

                case XMLEvent.CHARACTER_DATA:
                    {
                        CharacterData cd = xev;
                        // Character data without content loads no text but still gets its
                        // annotations.
                        if(cd.hasContent()) {
                            ctx.text(cd.getContent());
                        }

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }

                        break;
                    }

                case XMLEvent.END_DOCUMENT:
                    {
                        // The context is finished and the annotations for this event follow. The
                        // labelled break then ignores any events after end document.
                        ctx.finish();

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }

                        break events;
                    }

                // Start document loads nothing itself; only its annotations are recorded.
                case XMLEvent.START_DOCUMENT:
                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                    }

                    break;
                case XMLEvent.COMMENT:
                    Comment c = xev;

                    // Unlike character data, a comment without content is skipped entirely,
                    // annotations included.
                    if (c.hasContent()) {
                        ctx.comment(c.getContent());

                        // add javelin annotations
                        if(javelinAnnotations) {
                            ctx.javelinAnnotation(xev.getJavelinAnnotation());
                        }

                        // add line number annotations
                        if(lineNumberAnnotations) {
                            ctx.lineNumberAnnotation(xev);
                        }
                    }
                    break;

                default:
                    // The message carries the event's type name to identify what was not handled.
                    throw new RuntimeException("Unhandled xml event type: " + xev.getTypeAsString());
            }

            // Advances to the next event; null ends the loop.
            xev =  xbsubStream.nextImpl();
        }

        // Reached both after end document and when the stream runs out, so the context is finished
        // on both paths.
        ctx.finish();

        // These checks run only when assertions are enabled, and they check the built root, not
        // the stream.
        assert root.validate();
        assert root.isLeftOnly();
    }
}
