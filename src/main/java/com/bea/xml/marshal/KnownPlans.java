package com.bea.xml.marshal;

/**
 * The codes under which plan classes are saved. The codes are part of the saved format: a code
 * keeps its class for good, and new plan classes get new codes.
 */
final class KnownPlans
{
    private static final Class[] PLAN_CLASSES = {
        null,                      // 0 is never used, so a zero read from a stream is an error
        PolymorphicMPlan.class,    // 1
        PolymorphicUPlan.class,    // 2
        XBeanMPlan.class,          // 3
        XBeanUPlan.class,          // 4
        DomXmlMPlan.class,         // 5
        DomXmlUPlan.class,         // 6
        AtomicValueMPlan.class,    // 7
        AtomicValueUPlan.class,    // 8
        StructureMPlan.class,      // 9
        StructureUPlan.class,      // 10
        ArrayMPlan.class,          // 11
        ArrayUPlan.class,          // 12
        MethodMPlan.class,         // 13
        MethodUPlan.class,         // 14
        MapMPlan.class,            // 15
        MapUPlan.class,            // 16
        AttachmentMPlan.class,     // 17
        AttachmentUPlan.class,     // 18
    };

    private KnownPlans()
    {
    }

    static int codeForPlanClass(Class planClass)
    {
        for (int i = 1; i < PLAN_CLASSES.length; i++)
            if (PLAN_CLASSES[i] == planClass)
                return i;
        throw new IllegalStateException("Plan class " + planClass + " has no saved code");
    }

    static Class classForPlanCode(int code)
    {
        if (code <= 0 || code >= PLAN_CLASSES.length)
            throw new IllegalStateException("Unknown plan code " + code);
        return PLAN_CLASSES[code];
    }
}
