/*
 * Attaches optional unqualified id and href attributes to a string-valued node whose text content
 * is handled by the inherited JavaStringHolderEx. The node's own string value and these attributes
 * are separate: the methods here read and write only attribute objects found or created in
 * get_store(), never the inherited content. Each accessor calls check_orphaned and works under the
 * monitor() lock. The setters look up the attribute, add it only when missing, and then write it.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.JavaStringHolderEx;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.Language;

public class LanguageImpl extends JavaStringHolderEx implements Language {
    /**
     * The namespace URIs are empty, so only unprefixed id and href attributes are matched.
     */
    private static final QName ID_QNAME = new QName("", "id");
    private static final QName HREF_QNAME = new QName("", "href");

    /**
     * The public constructor fixes the second superclass argument to true; the protected one
     * passes it through.
     */
    public LanguageImpl(SchemaType schemaType) {
        super(schemaType, true);
    }

    protected LanguageImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }

    public String getId() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // getStringValue is read only when the attribute exists; otherwise null is returned.
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public XmlID xgetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlID xmlID = null;
            xmlID = (XmlID) this.get_store().find_attribute_user(ID_QNAME);
            return xmlID;
        }
    }

    public boolean isSetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // Tests for presence without reading the value.
            return this.get_store().find_attribute_user(ID_QNAME) != null;
        }
    }

    public void setId(String id) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue simpleValue = null;
            simpleValue = (SimpleValue) this.get_store().find_attribute_user(ID_QNAME);
            // Creating only on a miss means repeated setId calls update one attribute; when there
            // is no id yet, the first call adds it and sets its text.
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

            // Typed counterpart of setId: the XmlID is given to set on the stored attribute.
            target.set(id);
        }
    }

    public void unsetId() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // Removes the id attribute, so the getters afterwards find nothing.
            this.get_store().remove_attribute(ID_QNAME);
        }
    }

    /**
     * The href accessors follow the id ones, typed as XmlAnyURI for xgetHref and xsetHref.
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
            // Uses the same find-or-add guard as setHref, so xsetHref on a node without href
            // creates the attribute first.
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
