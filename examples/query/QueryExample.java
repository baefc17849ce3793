package query;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries over an XML object: a path selection, and a query with an external variable whose
 * results land in a new document.
 */
public class QueryExample
{
    public static void main(String[] args) throws Exception
    {
        XmlObject doc = XmlObject.Factory.parse(
            "<order xmlns='urn:shop'><item sku='a1' qty='2'>pen</item><item sku='b7' qty='5'>ink</item></order>");

        XmlObject[] items = doc.selectPath("declare namespace s='urn:shop'; $this/s:order/s:item[@qty > 3]");
        for (int i = 0; i < items.length; i++)
            System.out.println("selected: " + items[i].xmlText());

        Map vars = new HashMap();
        vars.put("sku", "a1");
        XmlOptions options = new XmlOptions();
        options.put("XQUERY_VARIABLE_MAP", vars);
        XmlCursor c = doc.newCursor();
        XmlCursor result = c.execQuery("declare namespace s='urn:shop'; //s:item[@sku = $sku]/text()", options);
        System.out.println("query result: " + result.xmlText());
        result.dispose();
        c.dispose();
    }
}
