// Stand-in for the schema-typed XML object runtime: typed access to the value of a simple-typed node.
package com.bea.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

public interface SimpleValue extends XmlObject
{
    SchemaType instanceType();

    String getStringValue();
    boolean getBooleanValue();
    byte getByteValue();
    short getShortValue();
    int getIntValue();
    long getLongValue();
    BigInteger getBigIntegerValue();
    BigDecimal getBigDecimalValue();
    float getFloatValue();
    double getDoubleValue();
    byte[] getByteArrayValue();
    StringEnumAbstractBase getEnumValue();
    Calendar getCalendarValue();
    Date getDateValue();
    GDate getGDateValue();
    GDuration getGDurationValue();
    QName getQNameValue();
    List getListValue();

    /**
     * XMLBeans' SimpleValue has a short-named getter such as booleanValue for each typed getter,
     * and getObjectValue too; this stub keeps only these two.
     */
    String stringValue();
    BigInteger bigIntegerValue();

    void setStringValue(String obj);
    void setBooleanValue(boolean v);
    void setByteValue(byte v);
    void setShortValue(short v);
    void setIntValue(int v);
    void setLongValue(long v);
    void setBigIntegerValue(BigInteger obj);
    void setBigDecimalValue(BigDecimal obj);
    void setFloatValue(float v);
    void setDoubleValue(double v);
    void setByteArrayValue(byte[] obj);
    void setEnumValue(StringEnumAbstractBase obj);
    void setCalendarValue(Calendar obj);
    void setDateValue(Date obj);
    void setGDateValue(GDate obj);
    void setGDurationValue(GDuration obj);
    void setQNameValue(QName obj);
    void setListValue(List obj);
    void setObjectValue(Object obj);
}
