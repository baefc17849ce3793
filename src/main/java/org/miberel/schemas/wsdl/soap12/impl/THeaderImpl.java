/*
 * Binds a header element type to its backing XML store, exposing one child headerfault element and
 * five unqualified attributes: message, parts, use, encodingStyle and namespace. Every accessor
 * locks the shared monitor, confirms the object is still attached, then finds, adds or removes the
 * node by its QName. The plain get/set pairs convert to Java values (QName, List, enum, String),
 * while the xget/xset pairs work on the typed XML objects themselves. Getters and isSet tests only
 * look nodes up and never create them; setters create the node on first use and reuse it after
 * that.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlNMTOKENS;
import com.bea.xml.XmlQName;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.THeader;

/**
 * An XML header(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class THeaderImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements THeader
{
    /**
     * Key for the child element lookup; it is the only name here in the target namespace, because
     * the attribute keys below use an empty namespace URI.
     */
    private static final QName HEADERFAULT$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "headerfault");
    /**
     * An empty namespace URI means these keys match only attributes written without a prefix.
     */
    private static final QName MESSAGE$2 = 
        new QName("", "message");
    private static final QName PARTS$4 = 
        new QName("", "parts");
    private static final QName USE$6 = 
        new QName("", "use");
    private static final QName ENCODINGSTYLE$8 = 
        new QName("", "encodingStyle");
    private static final QName NAMESPACE$10 = 
        new QName("", "namespace");
    
    /**
     * The schema type goes straight to the superclass; this class adds no instance fields, only
     * the static QName keys.
     */
    public THeaderImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "headerfault" element
     */
    public org.miberel.schemas.wsdl.soap12.THeaderFault getHeaderfault()
    {
        // Each method synchronizes on monitor() so that a lookup followed by an add cannot
        // interleave with another thread's change to the same store.
        synchronized (monitor())
        {
            // check_orphaned runs before any store access so that no read or write goes to a node
            // detached from its document.
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.THeaderFault target = null;
            // Index 0 selects the first headerfault child; if there are several, this getter
            // ignores the later ones.
            target = (org.miberel.schemas.wsdl.soap12.THeaderFault)get_store().find_element_user(HEADERFAULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "headerfault" element
     */
    public void setHeaderfault(org.miberel.schemas.wsdl.soap12.THeaderFault headerfault)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.THeaderFault target = null;
            // Reusing the first existing child means repeated calls overwrite one element instead
            // of appending; a new element is added only when none exists yet.
            target = (org.miberel.schemas.wsdl.soap12.THeaderFault)get_store().find_element_user(HEADERFAULT$0, 0);
            if (target == null)
            {
                target = (org.miberel.schemas.wsdl.soap12.THeaderFault)get_store().add_element_user(HEADERFAULT$0);
            }
            // set writes headerfault into whichever element was just found or created.
            target.set(headerfault);
        }
    }
    
    /**
     * Appends and returns a new empty "headerfault" element
     */
    public org.miberel.schemas.wsdl.soap12.THeaderFault addNewHeaderfault()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.THeaderFault target = null;
            // Unlike setHeaderfault, this always appends: calling it after setHeaderfault leaves
            // two headerfault children, and getHeaderfault still returns the first.
            target = (org.miberel.schemas.wsdl.soap12.THeaderFault)get_store().add_element_user(HEADERFAULT$0);
            return target;
        }
    }
    
    /**
     * Gets the "message" attribute
     */
    public javax.xml.namespace.QName getMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // An absent attribute gives null rather than a default QName, so callers must check
            // before use.
            target = (SimpleValue)get_store().find_attribute_user(MESSAGE$2);
            if (target == null)
            {
                return null;
            }
            // getQNameValue resolves the prefixed text against the namespace declarations in
            // scope, e.g. "tns:Msg" becomes a QName whose namespace is whatever tns is bound to.
            return target.getQNameValue();
        }
    }
    
    /**
     * Gets (as xml) the "message" attribute
     */
    public XmlQName xgetMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            // Returns the typed attribute node itself, or null when the attribute is absent.
            target = (XmlQName)get_store().find_attribute_user(MESSAGE$2);
            return target;
        }
    }
    
    /**
     * Sets the "message" attribute
     */
    public void setMessage(javax.xml.namespace.QName message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(MESSAGE$2);
            // Find-then-add keeps at most one message attribute; a second call replaces the value
            // in place.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(MESSAGE$2);
            }
            target.setQNameValue(message);
        }
    }
    
    /**
     * Sets (as xml) the "message" attribute
     */
    public void xsetMessage(XmlQName message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            target = (XmlQName)get_store().find_attribute_user(MESSAGE$2);
            if (target == null)
            {
                target = (XmlQName)get_store().add_attribute_user(MESSAGE$2);
            }
            target.set(message);
        }
    }
    
    /**
     * Gets the "parts" attribute
     */
    public java.util.List getParts()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PARTS$4);
            if (target == null)
            {
                return null;
            }
            // getListValue splits the whitespace-separated NMTOKENS text into entries, e.g. "body
            // header" gives two; a present but empty attribute gives an empty list, while an
            // absent one gives null.
            return target.getListValue();
        }
    }
    
    /**
     * Gets (as xml) the "parts" attribute
     */
    public XmlNMTOKENS xgetParts()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNMTOKENS target = null;
            target = (XmlNMTOKENS)get_store().find_attribute_user(PARTS$4);
            return target;
        }
    }
    
    /**
     * Sets the "parts" attribute
     */
    public void setParts(java.util.List parts)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PARTS$4);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(PARTS$4);
            }
            // setListValue joins the items with spaces into one attribute value, e.g. a list of
            // "a" and "b" is stored as "a b".
            target.setListValue(parts);
        }
    }
    
    /**
     * Sets (as xml) the "parts" attribute
     */
    public void xsetParts(XmlNMTOKENS parts)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNMTOKENS target = null;
            target = (XmlNMTOKENS)get_store().find_attribute_user(PARTS$4);
            if (target == null)
            {
                target = (XmlNMTOKENS)get_store().add_attribute_user(PARTS$4);
            }
            target.set(parts);
        }
    }
    
    /**
     * Gets the "use" attribute
     */
    public org.miberel.schemas.wsdl.soap12.UseChoice.Enum getUse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(USE$6);
            if (target == null)
            {
                return null;
            }
            // The cast is needed because getEnumValue returns a general enum value; it holds
            // because the use attribute's schema type is UseChoice.
            return (org.miberel.schemas.wsdl.soap12.UseChoice.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "use" attribute
     */
    public org.miberel.schemas.wsdl.soap12.UseChoice xgetUse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.UseChoice target = null;
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user(USE$6);
            return target;
        }
    }
    
    /**
     * Sets the "use" attribute
     */
    public void setUse(org.miberel.schemas.wsdl.soap12.UseChoice.Enum use)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(USE$6);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(USE$6);
            }
            // setEnumValue writes the enum's string form as the attribute text.
            target.setEnumValue(use);
        }
    }
    
    /**
     * Sets (as xml) the "use" attribute
     */
    public void xsetUse(org.miberel.schemas.wsdl.soap12.UseChoice use)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.UseChoice target = null;
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user(USE$6);
            if (target == null)
            {
                target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().add_attribute_user(USE$6);
            }
            target.set(use);
        }
    }
    
    /**
     * Gets the "encodingStyle" attribute
     */
    public java.util.List getEncodingStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ENCODINGSTYLE$8);
            if (target == null)
            {
                return null;
            }
            // Same list conversion as parts: the attribute holds space-separated URIs and is
            // returned as a list, or null when absent.
            return target.getListValue();
        }
    }
    
    /**
     * Gets (as xml) the "encodingStyle" attribute
     */
    public org.miberel.schemas.wsdl.soap12.EncodingStyle xgetEncodingStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.EncodingStyle target = null;
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user(ENCODINGSTYLE$8);
            return target;
        }
    }
    
    /**
     * True if has "encodingStyle" attribute
     */
    public boolean isSetEncodingStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test only, so an attribute that holds an empty list still counts as set.
            return get_store().find_attribute_user(ENCODINGSTYLE$8) != null;
        }
    }
    
    /**
     * Sets the "encodingStyle" attribute
     */
    public void setEncodingStyle(java.util.List encodingStyle)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ENCODINGSTYLE$8);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(ENCODINGSTYLE$8);
            }
            target.setListValue(encodingStyle);
        }
    }
    
    /**
     * Sets (as xml) the "encodingStyle" attribute
     */
    public void xsetEncodingStyle(org.miberel.schemas.wsdl.soap12.EncodingStyle encodingStyle)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.EncodingStyle target = null;
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user(ENCODINGSTYLE$8);
            if (target == null)
            {
                target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().add_attribute_user(ENCODINGSTYLE$8);
            }
            target.set(encodingStyle);
        }
    }
    
    /**
     * Unsets the "encodingStyle" attribute
     */
    public void unsetEncodingStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getEncodingStyle returns null and isSetEncodingStyle returns false
            // until a setter recreates the attribute.
            get_store().remove_attribute(ENCODINGSTYLE$8);
        }
    }
    
    /**
     * Gets the "namespace" attribute
     */
    public java.lang.String getNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAMESPACE$10);
            if (target == null)
            {
                return null;
            }
            // Returns the attribute's text as it is stored, without parsing it as a URI.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "namespace" attribute
     */
    public XmlAnyURI xgetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(NAMESPACE$10);
            return target;
        }
    }
    
    /**
     * True if has "namespace" attribute
     */
    public boolean isSetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(NAMESPACE$10) != null;
        }
    }
    
    /**
     * Sets the "namespace" attribute
     */
    public void setNamespace(java.lang.String namespace)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAMESPACE$10);
            if (target == null)
            {
                // Created only on the first call; later calls rewrite the text of the same
                // attribute.
                target = (SimpleValue)get_store().add_attribute_user(NAMESPACE$10);
            }
            target.setStringValue(namespace);
        }
    }
    
    /**
     * Sets (as xml) the "namespace" attribute
     */
    public void xsetNamespace(XmlAnyURI namespace)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(NAMESPACE$10);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(NAMESPACE$10);
            }
            target.set(namespace);
        }
    }
    
    /**
     * Unsets the "namespace" attribute
     */
    public void unsetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, both getNamespace and xgetNamespace return null.
            get_store().remove_attribute(NAMESPACE$10);
        }
    }
}
