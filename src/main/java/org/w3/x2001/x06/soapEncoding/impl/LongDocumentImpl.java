/*
 * Wraps a document holding a soap-encoding long element, found in get_store() by its namespaced
 * QName. getLong reads the first such element (index 0) or null, and setLong overwrites that
 * element or creates it when missing. addNewLong always appends another one. Each method holds the
 * monitor() lock and calls check_orphaned first.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.LongDocument;

public class LongDocumentImpl extends XmlComplexContentImpl implements LongDocument {
    private static final QName LONG_QNAME = new QName("http://www.w3.org/2001/06/soap-encoding", "long");

    public LongDocumentImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * The return type is fully qualified, since a bare Long would mean java.lang.Long here.
     */
    public org.w3.x2001.x06.soapEncoding.Long getLong() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            org.w3.x2001.x06.soapEncoding.Long target = null;
            target = (org.w3.x2001.x06.soapEncoding.Long) this.get_store().find_element_user(LONG_QNAME, 0);
            return target;
        }
    }

    public void setLong(org.w3.x2001.x06.soapEncoding.Long value) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            org.w3.x2001.x06.soapEncoding.Long target = null;
            target = (org.w3.x2001.x06.soapEncoding.Long) this.get_store().find_element_user(LONG_QNAME, 0);

            if (target == null) {
                target = (org.w3.x2001.x06.soapEncoding.Long) this.get_store().add_element_user(LONG_QNAME);
            }

            // The new value is written into the first long element, whether it was found or just
            // added.
            target.set(value);
        }
    }

    /**
     * There is no existence check: after setLong, addNewLong adds a second long element while
     * getLong still returns the first.
     */
    public org.w3.x2001.x06.soapEncoding.Long addNewLong() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            org.w3.x2001.x06.soapEncoding.Long target = null;
            target = (org.w3.x2001.x06.soapEncoding.Long) this.get_store().add_element_user(LONG_QNAME);
            return target;
        }
    }
}
