/*
 * Marshal plan that never produces output: both marshal methods throw the error built by the
 * context, naming the object's runtime class with nested-class dollar signs shown as dots. Saving
 * and loading only delegate to MarshalPlan, so it adds no data to the stream.
 */
package com.bea.xml.marshal;

import java.io.IOException;

public class PolymorphicMPlan extends MarshalPlan
{
	public void marshal(Object obj, MarshalContext context)
	{
		throw context.error("Encountered an object of unrecognized type. Type '" +
			obj.getClass().getName().replace('$','.') + "' should be added to include-java-types." );
	}

	public String marshal(Object obj, boolean forAttribute, MarshalContext context)
	{
		throw context.error("Encountered an object of unrecognized type. Type '" +
			obj.getClass().getName().replace('$','.') + "' should be added to include-java-types." );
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
