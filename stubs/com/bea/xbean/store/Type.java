// Stand-in for the schema-typed XML object runtime: the store side of a typed object, as generated impls use it.
package com.bea.xbean.store;

import com.bea.xml.SchemaProperty;
import com.bea.xml.XmlObject;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * The store behind one typed object: its node, and the element and attribute operations that
 * generated accessors call through get_store(). Results are the typed objects of the nodes.
 */
public final class Type
{
    private Splay _splay;

    Type(Splay splay)
    {
        _splay = splay;
    }

    public Root getRoot()
    {
        return _splay._root;
    }

    public Splay getSplay()
    {
        return _splay;
    }

    public int getPos()
    {
        return 0;
    }

    private Splay findElement(QName name, int i)
    {
        for (Splay s = _splay._first; s != null; s = s._next)
        {
            if (s.isElem() && s._name.equals(name) && i-- == 0)
                return s;
        }
        return null;
    }

    public XmlObject find_element_user(QName name, int i)
    {
        Splay s = findElement(name, i);
        return s == null ? null : s.getObject();
    }

    public int count_elements(QName name)
    {
        int n = 0;
        for (Splay s = _splay._first; s != null; s = s._next)
        {
            if (s.isElem() && s._name.equals(name))
                n++;
        }
        return n;
    }

    public void find_all_element_users(QName name, List fillMeUp)
    {
        for (Splay s = _splay._first; s != null; s = s._next)
        {
            if (s.isElem() && s._name.equals(name))
                fillMeUp.add(s.getObject());
        }
    }

    /**
     * Appends a new element after the last element of the same name; a first one goes before the
     * first element whose property comes later in the type's property order.
     */
    public XmlObject add_element_user(QName name)
    {
        int n = count_elements(name);
        Splay before;
        if (n > 0)
            before = findElement(name, n - 1)._next;
        else
        {
            int order = propertyOrder(name);
            before = null;
            for (Splay s = _splay.firstContent(); s != null && before == null; s = s._next)
            {
                if (s.isElem() && order >= 0 && propertyOrder(s._name) > order)
                    before = s;
            }
        }
        return insert(name, before);
    }

    public XmlObject insert_element_user(QName name, int i)
    {
        Splay before = findElement(name, i);
        if (before == null)
            return add_element_user(name);
        return insert(name, before);
    }

    private XmlObject insert(QName name, Splay before)
    {
        Splay e = new Splay(_splay._root, Splay.ELEM, name, null);
        _splay.insertBefore(e, before);
        _splay._root.change();
        return e.getObject();
    }

    private int propertyOrder(QName name)
    {
        SchemaProperty[] props = _splay.getObject().schemaType().getElementProperties();
        for (int i = 0; props != null && i < props.length; i++)
        {
            if (props[i].getName().equals(name))
                return i;
        }
        return -1;
    }

    public void remove_element(QName name, int i)
    {
        Splay s = findElement(name, i);
        if (s == null)
            throw new IndexOutOfBoundsException();
        s.remove();
        _splay._root.disconnect(s);
        _splay._root.change();
    }

    public XmlObject find_attribute_user(QName name)
    {
        Splay a = _splay.findAttr(name);
        return a == null ? null : a.getObject();
    }

    public XmlObject add_attribute_user(QName name)
    {
        Splay a = new Splay(_splay._root, Splay.ATTR, name, "");
        _splay.insertAttr(a);
        _splay._root.change();
        return a.getObject();
    }

    public void remove_attribute(QName name)
    {
        Splay a = _splay.findAttr(name);
        if (a == null)
            return;
        a.remove();
        _splay._root.disconnect(a);
        _splay._root.change();
    }

    /** The text of the node: an attribute's value, or the text content of a container. */
    public String fetch_text()
    {
        return _splay.getTextValue();
    }

    public void store_text(String text)
    {
        _splay.setTextValue(text);
        _splay._root.change();
    }
}
