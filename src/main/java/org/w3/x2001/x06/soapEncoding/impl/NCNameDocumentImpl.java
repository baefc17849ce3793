/*
 * Wraps a document holding a soap-encoding NCName element, found in get_store() by its namespaced
 * QName. getNCName returns the first such element or null, and setNCName writes into it, adding it
 * only if missing. addNewNCName appends another every time. All methods lock monitor() and call
 * check_orphaned before using the store.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.NCName;
import org.w3.x2001.x06.soapEncoding.NCNameDocument;

public class NCNameDocumentImpl extends XmlComplexContentImpl implements NCNameDocument {
    private static final QName NCNAME_QNAME = new QName("http://www.w3.org/2001/06/soap-encoding", "NCName");

    public NCNameDocumentImpl(SchemaType schemaType) {
        super(schemaType);
    }

    public NCName getNCName() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            NCName ncName = null;
            ncName = (NCName) this.get_store().find_element_user(NCNAME_QNAME, 0);
            return ncName;
        }
    }

    public void setNCName(NCName ncName) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            NCName target = null;
            target = (NCName) this.get_store().find_element_user(NCNAME_QNAME, 0);
            if (target == null) {
                target = (NCName) this.get_store().add_element_user(NCNAME_QNAME);
            }

            // The given NCName is passed to set on the found or newly added element.
            target.set(ncName);
        }
    }

    public NCName addNewNCName() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            NCName ncName = null;
            // There is no lookup first, so repeated calls grow the element list while getNCName
            // stays on index 0.
            ncName = (NCName) this.get_store().add_element_user(NCNAME_QNAME);
            return ncName;
        }
    }
}
