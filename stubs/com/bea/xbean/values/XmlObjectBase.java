// Stand-in for the schema-typed XML object runtime: the base of every typed object, generated or built-in.
package com.bea.xbean.values;

import com.bea.xbean.store.Cursor;
import com.bea.xbean.store.Path;
import com.bea.xbean.store.Root;
import com.bea.xbean.store.Splay;
import com.bea.xbean.store.Type;
import com.bea.xbean.store.Validator;
import com.bea.xml.GDate;
import com.bea.xml.GDuration;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlDocumentProperties;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

import weblogic.xml.stream.XMLInputStream;

/**
 * A typed object: its schema type and the store node it stands for (get_store()). Values are
 * kept as the node's text; typed getters read it under the rules of the value's simple type,
 * setters check the new text against them and fail with XmlRuntimeException.
 */
public abstract class XmlObjectBase implements XmlObject, SimpleValue
{
    private SchemaType _schemaType;
    private Type _store;

    protected XmlObjectBase(SchemaType type)
    {
        _schemaType = type;
    }

    public SchemaType schemaType()
    {
        return _schemaType;
    }

    public SchemaType instanceType()
    {
        return _schemaType;
    }

    public void attach_store(Type store)
    {
        _store = store;
    }

    public void detach_store()
    {
        _store = null;
    }

    public Type get_store()
    {
        return _store;
    }

    /** The lock of the whole document. */
    public Object monitor()
    {
        return _store == null ? (Object)this : _store.getRoot();
    }

    /** Fails once the object is no longer part of its document (removed, replaced or retyped). */
    public void check_orphaned()
    {
        if (_store == null || !_store.getSplay().isAttached())
            throw new XmlRuntimeException("Object is disconnected from its document");
    }

    /** A free-standing value of the attribute's default, or null without a default. */
    public XmlObject get_default_attribute_value(QName name)
    {
        SchemaProperty p = _schemaType.getAttributeProperty(name);
        if (p == null || p.getDefaultText() == null)
            return null;
        return Root.newValue(p.getType(), p.getDefaultText());
    }

    /** Makes the elements named elemName copies of sources, adding or removing elements as needed. */
    protected void arraySetterHelper(XmlObject[] sources, QName elemName)
    {
        Type store = get_store();
        // sources may be elements of this very array, which the removals below would disconnect
        XmlObject[] copies = new XmlObject[sources.length];
        for (int i = 0; i < sources.length; i++)
            copies[i] = sources[i].copy();
        sources = copies;
        int n = store.count_elements(elemName);
        for (int i = n; i > sources.length; i--)
            store.remove_element(elemName, i - 1);
        for (int i = 0; i < sources.length; i++)
        {
            XmlObject target = i < n ? store.find_element_user(elemName, i) : store.add_element_user(elemName);
            target.set(sources[i]);
        }
    }

    private Splay splay()
    {
        check_orphaned();
        return _store.getSplay();
    }

    // ---------------------------------------------------------------- XmlObject

    public boolean validate()
    {
        return validate(null);
    }

    public boolean validate(XmlOptions options)
    {
        List errors = new ArrayList();
        boolean ok;
        if (splay().isNormalAttr())
        {
            SchemaType vt = ValueRules.valueType(_schemaType);
            String msg = ValueRules.check(vt, ValueRules.applyWhitespace(splay().getText(), ValueRules.wsRule(vt)), splay());
            if (msg != null)
                errors.add(msg);
            ok = msg == null;
        }
        else
            ok = Validator.validate(splay(), errors);
        options = XmlOptions.maskNull(options);
        if (options.get(XmlOptions.ERROR_LISTENER) != null)
            ((java.util.Collection)options.get(XmlOptions.ERROR_LISTENER)).addAll(errors);
        return ok;
    }

    public XmlObject[] selectPath(String path)
    {
        return selectPath(path, null);
    }

    public XmlObject[] selectPath(String path, XmlOptions options)
    {
        Cursor c = (Cursor)newCursor();
        c.selectPath(path, options);
        List result = new ArrayList();
        while (c.toNextSelection())
        {
            XmlObject o = c.getObject();
            if (o != null)
                result.add(o);
        }
        return (XmlObject[])result.toArray(new XmlObject[result.size()]);
    }

    public XmlObject[] execQuery(String query)
    {
        return execQuery(query, null);
    }

    public XmlObject[] execQuery(String query, XmlOptions options)
    {
        check_orphaned();
        return Path.getCompiledQuery(query, options).executeQuery(_store, options);
    }

    public XmlObject changeType(SchemaType newType)
    {
        if (newType == _schemaType)
            return this;
        Splay s = splay();
        return s.getRoot().changeType(s, newType);
    }

    public XmlObject copy()
    {
        return splay().getRoot().copy(splay());
    }

    /**
     * Takes the value (simple types) or the attributes and content (others) of src; the object
     * for this node stays the same.
     */
    public XmlObject set(XmlObject src)
    {
        XmlObjectBase o = (XmlObjectBase)src;
        if (ValueRules.valueType(_schemaType) != null && o.splay().getFirstChild() == null
            || splay().isNormalAttr() || o.splay().isNormalAttr())
            setStringValue(o.splay().getTextValue());
        else
            splay().getRoot().setContents(splay(), o.splay());
        return this;
    }

    public XmlCursor newCursor()
    {
        return new Cursor(splay().getRoot(), splay(), 0);
    }

    public XmlDocumentProperties documentProperties()
    {
        return splay().getRoot().documentProperties();
    }

    public XMLInputStream newXMLInputStream()
    {
        return newXMLInputStream(null);
    }

    public XMLInputStream newXMLInputStream(XmlOptions options)
    {
        return splay().getRoot().newXMLInputStream(splay(), options);
    }

    public Reader newReader()
    {
        return newReader(null);
    }

    public Reader newReader(XmlOptions options)
    {
        return new StringReader(xmlText(options));
    }

    public String xmlText()
    {
        return xmlText(null);
    }

    public String xmlText(XmlOptions options)
    {
        return splay().getRoot().xmlText(splay(), options);
    }

    public void save(File file) throws IOException
    {
        save(file, null);
    }

    public void save(File file, XmlOptions options) throws IOException
    {
        OutputStream os = new FileOutputStream(file);
        try
        {
            save(os, options);
        }
        finally
        {
            os.close();
        }
    }

    public void save(OutputStream os) throws IOException
    {
        save(os, null);
    }

    public void save(OutputStream os, XmlOptions options) throws IOException
    {
        options = XmlOptions.maskNull(options);
        String enc = (String)options.get(XmlOptions.CHARACTER_ENCODING);
        Writer w = new OutputStreamWriter(os, enc == null ? "UTF-8" : enc);
        splay().getRoot().save(splay(), options, w, true);
        w.flush();
    }

    public void save(Writer w) throws IOException
    {
        save(w, null);
    }

    public void save(Writer w, XmlOptions options) throws IOException
    {
        splay().getRoot().save(splay(), options, w, false);
    }

    public String toString()
    {
        return _store == null ? "<disconnected>" : xmlText();
    }

    // ---------------------------------------------------------------- values

    private SchemaType valueType()
    {
        return ValueRules.valueType(_schemaType);
    }

    public String getStringValue()
    {
        return ValueRules.applyWhitespace(splay().getTextValue(), ValueRules.wsRule(valueType()));
    }

    public String stringValue()
    {
        return getStringValue();
    }

    public void setStringValue(String s)
    {
        SchemaType vt = valueType();
        String msg = ValueRules.check(vt, ValueRules.applyWhitespace(s, ValueRules.wsRule(vt)), splay());
        if (msg != null)
            throw new XmlRuntimeException(msg);
        splay().getRoot().setText(splay(), s);
    }

    private RuntimeException bad(String what, Exception e)
    {
        return new XmlRuntimeException("Invalid " + what + " value '" + getStringValue() + "'", e);
    }

    public boolean getBooleanValue()
    {
        String s = getStringValue();
        if (s.equals("true") || s.equals("1"))
            return true;
        if (s.equals("false") || s.equals("0"))
            return false;
        throw bad("boolean", null);
    }

    private String number()
    {
        String s = getStringValue();
        return s.startsWith("+") ? s.substring(1) : s;
    }

    public byte getByteValue()
    {
        try { return Byte.parseByte(number()); } catch (NumberFormatException e) { throw bad("byte", e); }
    }

    public short getShortValue()
    {
        try { return Short.parseShort(number()); } catch (NumberFormatException e) { throw bad("short", e); }
    }

    public int getIntValue()
    {
        try { return Integer.parseInt(number()); } catch (NumberFormatException e) { throw bad("int", e); }
    }

    public long getLongValue()
    {
        try { return Long.parseLong(number()); } catch (NumberFormatException e) { throw bad("long", e); }
    }

    public BigInteger getBigIntegerValue()
    {
        try { return new BigInteger(number()); } catch (NumberFormatException e) { throw bad("integer", e); }
    }

    public BigInteger bigIntegerValue()
    {
        return getBigIntegerValue();
    }

    public BigDecimal getBigDecimalValue()
    {
        try { return new BigDecimal(number()); } catch (NumberFormatException e) { throw bad("decimal", e); }
    }

    private double floating()
    {
        String s = getStringValue();
        if (s.equals("INF"))
            return Double.POSITIVE_INFINITY;
        if (s.equals("-INF"))
            return Double.NEGATIVE_INFINITY;
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw bad("double", e); }
    }

    public float getFloatValue()
    {
        return (float)floating();
    }

    public double getDoubleValue()
    {
        return floating();
    }

    public byte[] getByteArrayValue()
    {
        String s = getStringValue();
        try
        {
            if (ValueRules.builtinCode(valueType()) == SchemaType.BTC_HEX_BINARY)
            {
                byte[] b = new byte[s.length() / 2];
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
                return b;
            }
            return java.util.Base64.getMimeDecoder().decode(s);
        }
        catch (IllegalArgumentException e)
        {
            throw bad("binary", e);
        }
    }

    public StringEnumAbstractBase getEnumValue()
    {
        SchemaType vt = valueType();
        StringEnumAbstractBase e = vt == null ? null : vt.enumForString(getStringValue());
        if (e == null)
            throw bad("enumeration", null);
        return e;
    }

    public GDate getGDateValue()
    {
        try { return new GDate(getStringValue()); } catch (IllegalArgumentException e) { throw bad("date", e); }
    }

    public Calendar getCalendarValue()
    {
        return getGDateValue().getCalendar();
    }

    public Date getDateValue()
    {
        return getGDateValue().getDate();
    }

    public GDuration getGDurationValue()
    {
        try { return new GDuration(getStringValue()); } catch (IllegalArgumentException e) { throw bad("duration", e); }
    }

    public QName getQNameValue()
    {
        return qname(getStringValue());
    }

    private QName qname(String s)
    {
        int i = s.indexOf(':');
        String prefix = i < 0 ? "" : s.substring(0, i);
        String uri = splay().namespaceForPrefix(prefix);
        if (uri == null)
            throw new XmlRuntimeException("Prefix of '" + s + "' is not bound to a namespace");
        return new QName(uri, s.substring(i + 1), prefix);
    }

    /** The items of a list value as Java values of the item type. */
    public List getListValue()
    {
        SchemaType vt = valueType();
        SchemaType it = vt == null ? null : vt.getListItemType();
        int code = ValueRules.builtinCode(it);
        List items = ValueRules.split(getStringValue());
        List result = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            String s = (String)items.get(i);
            String n = s.startsWith("+") ? s.substring(1) : s;
            if (code == SchemaType.BTC_QNAME)
                result.add(qname(s));
            else if (code == SchemaType.BTC_BOOLEAN)
                result.add(Boolean.valueOf(s.equals("true") || s.equals("1")));
            else if (code == SchemaType.BTC_INT || code == SchemaType.BTC_SHORT || code == SchemaType.BTC_BYTE
                || code == SchemaType.BTC_UNSIGNED_SHORT || code == SchemaType.BTC_UNSIGNED_BYTE)
                result.add(Integer.valueOf(n));
            else if (code == SchemaType.BTC_LONG || code == SchemaType.BTC_UNSIGNED_INT)
                result.add(Long.valueOf(n));
            else if (code >= SchemaType.BTC_INTEGER && code <= SchemaType.BTC_UNSIGNED_LONG)
                result.add(new BigInteger(n));
            else if (code == SchemaType.BTC_DECIMAL)
                result.add(new BigDecimal(n));
            else
                result.add(s);
        }
        return result;
    }

    public void setBooleanValue(boolean v) { setStringValue(v ? "true" : "false"); }
    public void setByteValue(byte v) { setStringValue(Byte.toString(v)); }
    public void setShortValue(short v) { setStringValue(Short.toString(v)); }
    public void setIntValue(int v) { setStringValue(Integer.toString(v)); }
    public void setLongValue(long v) { setStringValue(Long.toString(v)); }
    public void setBigIntegerValue(BigInteger v) { setStringValue(v.toString()); }
    public void setBigDecimalValue(BigDecimal v) { setStringValue(v.toPlainString()); }

    private static String floating(double d)
    {
        if (Double.isInfinite(d))
            return d > 0 ? "INF" : "-INF";
        return Double.isNaN(d) ? "NaN" : Double.toString(d);
    }

    public void setFloatValue(float v) { setStringValue(Float.isInfinite(v) || Float.isNaN(v) ? floating(v) : Float.toString(v)); }
    public void setDoubleValue(double v) { setStringValue(floating(v)); }

    public void setByteArrayValue(byte[] v)
    {
        if (ValueRules.builtinCode(valueType()) == SchemaType.BTC_HEX_BINARY)
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < v.length; i++)
                sb.append(Integer.toHexString((v[i] & 0xff) | 0x100).substring(1).toUpperCase());
            setStringValue(sb.toString());
        }
        else
            setStringValue(java.util.Base64.getEncoder().encodeToString(v));
    }

    public void setEnumValue(StringEnumAbstractBase v) { setStringValue(v.toString()); }
    public void setGDurationValue(GDuration v) { setStringValue(v.toString()); }

    /** Writes a date in the form of the value's own date/time type. */
    public void setGDateValue(GDate v)
    {
        String s = v.toString();
        int code = ValueRules.builtinCode(valueType());
        if (v.hasDay() && v.hasTime() && (code == SchemaType.BTC_DATE || code == SchemaType.BTC_TIME))
        {
            int t = s.indexOf('T');
            int z = Math.max(s.indexOf('Z'), Math.max(s.lastIndexOf('+'), s.indexOf('-', t)));
            String tz = z > t ? s.substring(z) : "";
            s = code == SchemaType.BTC_DATE ? s.substring(0, t) + tz : s.substring(t + 1);
        }
        setStringValue(s);
    }

    public void setCalendarValue(Calendar v) { setGDateValue(new GDate(v)); }

    public void setDateValue(Date v)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(v);
        setCalendarValue(c);
    }

    /** Writes prefix:local, declaring a prefix for the namespace on the element when none is in scope. */
    public void setQNameValue(QName v)
    {
        setStringValue(lexical(v));
    }

    private String lexical(QName q)
    {
        if (q.getNamespaceURI().length() == 0)
            return q.getLocalPart();
        String p = splay().getRoot().ensurePrefix(splay(), q.getNamespaceURI(), q.getPrefix());
        return p.length() == 0 ? q.getLocalPart() : p + ":" + q.getLocalPart();
    }

    public void setListValue(List v)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < v.size(); i++)
        {
            if (i > 0)
                sb.append(' ');
            Object o = v.get(i);
            sb.append(o instanceof QName ? lexical((QName)o) : o.toString());
        }
        setStringValue(sb.toString());
    }

    public void setObjectValue(Object o)
    {
        if (o instanceof XmlObject)
            set((XmlObject)o);
        else if (o instanceof Boolean)
            setBooleanValue(((Boolean)o).booleanValue());
        else if (o instanceof Float || o instanceof Double)
            setDoubleValue(((Number)o).doubleValue());
        else if (o instanceof BigDecimal)
            setBigDecimalValue((BigDecimal)o);
        else if (o instanceof QName)
            setQNameValue((QName)o);
        else if (o instanceof Calendar)
            setCalendarValue((Calendar)o);
        else if (o instanceof Date)
            setDateValue((Date)o);
        else if (o instanceof GDate)
            setGDateValue((GDate)o);
        else if (o instanceof byte[])
            setByteArrayValue((byte[])o);
        else if (o instanceof List)
            setListValue((List)o);
        else
            setStringValue(o.toString());
    }
}
