/*
 * Backs a node whose content is held by the inherited JavaIntegerHolderEx and adds optional
 * unqualified id and href attributes stored in get_store(). Both attributes follow one scheme: a
 * string getter and setter, typed xget and xset methods using XmlID and XmlAnyURI, an isSet test
 * and an unset remover. Each method holds the monitor() lock and calls check_orphaned before
 * touching the store. Because of that lock, the find-then-add sequences in the setters are not
 * interleaved with other calls on the same monitor.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.JavaIntegerHolderEx;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

/**
 * The interface is written fully qualified because a bare Integer would name java.lang.Integer
 * here, as no import brings in the soap-encoding type.
 */
public class IntegerImpl extends JavaIntegerHolderEx implements org.w3.x2001.x06.soapEncoding.Integer {
    /**
     * These QNames have an empty namespace URI, so they match attributes written without a prefix.
     */
    private static final QName ID_QNAME = new QName("", "id");
    private static final QName HREF_QNAME = new QName("", "href");

    public IntegerImpl(SchemaType schemaType) {
        super(schemaType, true);
    }

    /**
     * Lets subclasses choose the flag that the public constructor fixes to true.
     */
    protected IntegerImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }

    public String getId() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // Returns null when the attribute is absent; callers that need to tell absence apart
            // should use isSetId.
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public XmlID xgetId() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlID xmlID = null;
            xmlID = (XmlID) this.get_store().find_attribute_user(ID_QNAME);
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
            // Adds the attribute only if the lookup found none, so an existing id is overwritten
            // in place. For example, setId("a") then setId("b") leaves one id that reads b.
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

            // Unlike setId, the value arrives typed as XmlID and goes to the attribute's set
            // method.
            target.set(id);
        }
    }

    public void unsetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(ID_QNAME);
        }
    }

    public String getHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(HREF_QNAME);
            // Follows the same null-on-absent rule as getId, applied to href.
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
            // Uses the same find-or-add guard as setId, so this method never creates a second
            // href.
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
