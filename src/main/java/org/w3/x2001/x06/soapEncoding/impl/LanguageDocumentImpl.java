/*
 * Wraps a document holding a soap-encoding language element, looked up in get_store() by its
 * namespaced QName. getLanguage reads the first match or null, and setLanguage fills that element
 * or adds it when absent. addNewLanguage appends one without checking. Each call runs under the
 * monitor() lock after check_orphaned.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.Language;
import org.w3.x2001.x06.soapEncoding.LanguageDocument;

public class LanguageDocumentImpl extends XmlComplexContentImpl implements LanguageDocument {
    private static final QName LANGUAGE_QNAME = new QName("http://www.w3.org/2001/06/soap-encoding", "language");

    public LanguageDocumentImpl(SchemaType schemaType) {
        super(schemaType);
    }

    public Language getLanguage() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Language language = null;
            language = (Language) this.get_store().find_element_user(LANGUAGE_QNAME, 0);
            return language;
        }
    }

    public void setLanguage(Language language) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Language target = null;
            target = (Language) this.get_store().find_element_user(LANGUAGE_QNAME, 0);
            // The element is created only on a miss, so setLanguage never adds a second element
            // when one exists.
            if (target == null) {
                target = (Language) this.get_store().add_element_user(LANGUAGE_QNAME);
            }

            target.set(language);
        }
    }

    /**
     * This is an unconditional add: with one language already present, a call leaves two, and
     * getLanguage still sees index 0.
     */
    public Language addNewLanguage() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            Language language = null;
            language = (Language) this.get_store().add_element_user(LANGUAGE_QNAME);
            return language;
        }
    }
}
