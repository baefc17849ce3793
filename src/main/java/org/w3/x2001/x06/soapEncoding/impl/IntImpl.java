/*
 * Adds two optional attributes, id and href, to a simple-valued node whose content comes from the
 * inherited JavaIntHolderEx. Each attribute gets a string getter and setter, typed xget and xset
 * forms (XmlID for id, XmlAnyURI for href), a presence test and a remover. All of them read and
 * write the attribute objects kept in get_store(). Every method calls check_orphaned and does its
 * store work inside a block synchronized on monitor(), so a lookup and the add or write that
 * follows it run as one step for callers sharing that monitor.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.JavaIntHolderEx;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.Int;

public class IntImpl extends JavaIntHolderEx implements Int {
    /**
     * The namespace URI is empty, so these names match unqualified id and href attributes, not
     * ones in the soap-encoding namespace.
     */
    private static final QName ID_QNAME = new QName("", "id");
    private static final QName HREF_QNAME = new QName("", "href");

    /**
     * Always passes true as the flag; the protected constructor below lets subclasses choose it.
     */
    public IntImpl(SchemaType schemaType) {
        super(schemaType, true);
    }

    protected IntImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }

    public String getId() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // A missing attribute yields null rather than any text; isSetId tests presence without
            // reading the value.
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public XmlID xgetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlID xmlID = null;
            xmlID = (XmlID) this.get_store().find_attribute_user(ID_QNAME);
            // Returns the stored attribute object, or null when no id exists.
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
            // The attribute is created only when missing, so calling setId twice rewrites the same
            // attribute instead of adding a second id.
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

            // The typed value is handed to set on the stored attribute, rather than going through
            // setStringValue as in setId.
            target.set(id);
        }
    }

    public void unsetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // After removal the getters find no id attribute, so getId returns null and isSetId
            // returns false.
            this.get_store().remove_attribute(ID_QNAME);
        }
    }

    /**
     * The href members repeat the id pattern on HREF_QNAME, with XmlAnyURI as the typed form.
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
            this.get_store().remove_attribute(HREF_QNAME);
        }
    }
}
