package com.bea.xml.marshal;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.bea.xml.XmlObject;

/**
 * Java types the tests bind: beans with getters and setters or public fields, nested beans,
 * arrays, a collection, a map, an XML object and a DOM element.
 */
public class Beans
{
    public static class Address
    {
        public String street;
        public int zip;

        public boolean equals(Object o)
        {
            return o instanceof Address && ((Address) o).zip == zip && eq(street, ((Address) o).street);
        }

        public int hashCode()
        {
            return zip;
        }
    }

    public static class Person
    {
        private String name;
        private int age;
        public Address address;
        public String[] tags;
        public List labels;
        public Address[] friends;
        public List notes;
        public Map props;
        public XmlObject extra;
        public Element dom;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }

        public boolean equals(Object o)
        {
            if (o == null || o.getClass() != getClass())
                return false;
            Person p = (Person) o;
            return eq(name, p.name) && age == p.age && eq(address, p.address) && Arrays.equals(tags, p.tags) && eq(labels, p.labels)
                && Arrays.equals(friends, p.friends) && eq(notes, p.notes) && eq(props, p.props);
        }

        public int hashCode()
        {
            return age;
        }
    }

    public static class Employee extends Person
    {
        public double salary;

        public boolean equals(Object o)
        {
            return super.equals(o) && ((Employee) o).salary == salary;
        }
    }

    /** No public field and no getter: nothing to bind. */
    public static class Opaque
    {
        private int uses;

        public void use() { uses++; }
    }

    /** Its one property has an is-accessor. */
    public static class Flag
    {
        private boolean on;

        public boolean isOn() { return on; }
        public void setOn(boolean on) { this.on = on; }
    }

    /** One read-only field beside a settable one of the same type. */
    public static class Tagged
    {
        public final String kind = "k";
        public String label;
    }

    static boolean eq(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
