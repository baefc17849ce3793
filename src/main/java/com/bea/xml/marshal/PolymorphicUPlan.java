/*
 * Unmarshal plan that never produces a value: both unmarshal methods throw the context's error
 * asking for an xsi:type attribute. Saving and loading only delegate to UnmarshalPlan, so it adds
 * no data to the stream.
 */
package com.bea.xml.marshal;

import java.io.IOException;

public class PolymorphicUPlan extends UnmarshalPlan
{
	public Object unmarshal(UnmarshalContext context)
	{
		throw context.error("Encountered an xml tag without a recognized type: the type must be declared with an xsi:type attribute.");
	}
	public Object unmarshal(String stringVal, boolean isAttr, UnmarshalContext context)
	{
		throw context.error("Encountered an xml tag without a recognized type: the type must be declared with an xsi:type attribute.");
	}



	public void saveCompiled(PlanSaveContext saveContext) throws IOException 
	{
		super.saveCompiled(saveContext);
	}

	public void loadForRuntime(PlanLoadContext loadContext) throws IOException 
	{
		super.loadForRuntime(loadContext);
	}	
}
