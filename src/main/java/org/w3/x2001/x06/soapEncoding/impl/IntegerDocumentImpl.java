/*
 * Wraps a document whose child is the soap-encoding integer element, addressed in get_store() by
 * its namespaced QName. getInteger returns the element at index 0 or null, and setInteger writes
 * into that element, creating it only when none exists. addNewInteger appends a new one
 * unconditionally. All three lock monitor() and call check_orphaned first.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.Integer;
import org.w3.x2001.x06.soapEncoding.IntegerDocument;

public class IntegerDocumentImpl extends XmlComplexContentImpl implements IntegerDocument {
    private static final QName INTEGER_QNAME = new QName("http://www.w3.org/2001/06/soap-encoding", "integer");

    public IntegerDocumentImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Integer is the imported soap-encoding type, which shadows java.lang.Integer throughout this
     * file.
     */
    public Integer getInteger() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Integer integer = null;
            integer = (Integer) this.get_store().find_element_user(INTEGER_QNAME, 0);
            return integer;
        }
    }

    public void setInteger(Integer integer) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Integer target = null;
            target = (Integer) this.get_store().find_element_user(INTEGER_QNAME, 0);

            if (target == null) {
                target = (Integer) this.get_store().add_element_user(INTEGER_QNAME);
            }

            target.set(integer);
        }
    }

    /**
     * Calling this when an integer element already exists leaves two, and getInteger keeps
     * returning the first.
     */
    public Integer addNewInteger() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Integer integer = null;
            integer = (Integer) this.get_store().add_element_user(INTEGER_QNAME);
            return integer;
        }
    }
}
