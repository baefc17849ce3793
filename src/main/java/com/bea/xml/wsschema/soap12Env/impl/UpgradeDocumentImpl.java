/*
 * Wraps a document whose content is one Upgrade element in the SOAP 1.2 envelope namespace. Each
 * accessor locks the bean's monitor and checks that the bean is still attached before using the
 * store. getUpgrade reads the first matching element or gives null. setUpgrade overwrites that
 * element or creates it. addNewUpgrade appends a fresh empty element.
 */
package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.wsschema.soap12Env.UpgradeDocument;
import com.bea.xml.wsschema.soap12Env.UpgradeType;

import javax.xml.namespace.QName;

/**
 * A document containing one Upgrade(@http://www.w3.org/2003/05/soap-envelope) element.
 *
 * This is a complex type.
 */
public class UpgradeDocumentImpl extends XmlComplexContentImpl implements UpgradeDocument
{
    
    public UpgradeDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName UPGRADE$0 = 
        new QName("http://www.w3.org/2003/05/soap-envelope", "Upgrade");
    
    public UpgradeType getUpgrade()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UpgradeType target = null;
            // Index 0 selects the first Upgrade child, and later ones are not examined.
            target = (UpgradeType)get_store().find_element_user(UPGRADE$0, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    public void setUpgrade(UpgradeType upgrade)
    {
        synchronized (monitor())
        {
            check_orphaned();
            UpgradeType target = null;
            target = (UpgradeType)get_store().find_element_user(UPGRADE$0, 0);
            // If the document has no Upgrade element yet, one is created so the set below has a
            // target.
            if (target == null)
            {
                target = (UpgradeType)get_store().add_element_user(UPGRADE$0);
            }
            target.set(upgrade);
        }
    }
    
    public UpgradeType addNewUpgrade()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UpgradeType target = null;
            // Appends without searching first, unlike setUpgrade, and hands back the empty element
            // for the caller to fill.
            target = (UpgradeType)get_store().add_element_user(UPGRADE$0);
            return target;
        }
    }
}
