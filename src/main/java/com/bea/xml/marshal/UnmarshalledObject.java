package com.bea.xml.marshal;

/**
 * In order to handle hrefs, we need to be able to hand back a placeholder Java value for
 * something as it's being read.  Any such object should implement this class.  complete()
 * will be called when the document has been finished reading, giving you a chance to really
 * think about the use of your object in context.
 */
public abstract class UnmarshalledObject {

    /**
     * Called by UnmarshalContext.complete() once for each registration, in the order the objects
     * were registered.
     */
    abstract public void complete();
}
