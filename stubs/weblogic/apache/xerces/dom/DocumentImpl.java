// Stand-in for the application server's repackaged Xerces DOM document: the served Xerces DocumentImpl.
package weblogic.apache.xerces.dom;

public class DocumentImpl extends org.apache.xerces.dom.DocumentImpl
{
    public DocumentImpl()
    {
        super();
    }
}
