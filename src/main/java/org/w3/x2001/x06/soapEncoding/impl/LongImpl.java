/*
 * Gives a node whose numeric content comes from the inherited JavaLongHolderEx read and write
 * access to optional id and href attributes kept in get_store(). For each attribute there is a
 * string pair, a typed pair (XmlID, XmlAnyURI), an isSet test and an unset. All methods
 * synchronize on monitor() and call check_orphaned first. The setters rely on that lock so that
 * their lookup and conditional add happen together.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.JavaLongHolderEx;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

/**
 * The interface is named fully qualified, since a bare Long resolves to java.lang.Long in this
 * file.
 */
public class LongImpl extends JavaLongHolderEx implements org.w3.x2001.x06.soapEncoding.Long {
    /**
     * These are unqualified attribute names: the namespace URI is empty.
     */
    private static final QName ID_QNAME = new QName("", "id");
    private static final QName HREF_QNAME = new QName("", "href");

    public LongImpl(SchemaType schemaType) {
        super(schemaType, true);
    }

    /**
     * Subclass hook that passes the flag through instead of the true used by the public
     * constructor.
     */
    protected LongImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }

    public String getId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // Returns null when there is no id attribute, otherwise its string form.
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public XmlID xgetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlID xmlID = null;
            xmlID = (XmlID) this.get_store().find_attribute_user(ID_QNAME);
            // Returns the stored attribute object, cast to XmlID, or null when it is absent.
            return xmlID;
        }
    }

    public boolean isSetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(ID_QNAME) != null;
        }
    }

    public void setId(String id) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // The add runs only on a miss, so an existing id is updated instead of duplicated.
            if (simpleValue == null) {
                simpleValue = (SimpleValue) this.get_store().add_attribute_user(ID_QNAME);
            }

            simpleValue.setStringValue(id);
        }
    }

    public void xsetId(XmlID id) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlID target = null;
            target = (XmlID) this.get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                target = (XmlID) this.get_store().add_attribute_user(ID_QNAME);
            }

            // Takes the value as XmlID and forwards it to set on the attribute found or added
            // above.
            target.set(id);
        }
    }

    public void unsetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(ID_QNAME);
        }
    }

    /**
     * The href getter and the methods below mirror the id group on HREF_QNAME.
     */
    public String getHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(HREF_QNAME);
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public XmlAnyURI xgetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlAnyURI xmlAnyURI = null;
            xmlAnyURI = (XmlAnyURI) this.get_store().find_attribute_user(HREF_QNAME);
            return xmlAnyURI;
        }
    }

    public boolean isSetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(HREF_QNAME) != null;
        }
    }

    public void setHref(String href) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(HREF_QNAME);
            // Follows the same add-on-miss rule: setHref("x") on a node without href first adds
            // the attribute, then writes x.
            if (simpleValue == null) {
                simpleValue = (SimpleValue) this.get_store().add_attribute_user(HREF_QNAME);
            }

            simpleValue.setStringValue(href);
        }
    }

    public void xsetHref(XmlAnyURI href) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI) this.get_store().find_attribute_user(HREF_QNAME);
            if (target == null) {
                target = (XmlAnyURI) this.get_store().add_attribute_user(HREF_QNAME);
            }

            target.set(href);
        }
    }

    public void unsetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // Drops the href attribute, so getHref then returns null.
            this.get_store().remove_attribute(HREF_QNAME);
        }
    }
}
