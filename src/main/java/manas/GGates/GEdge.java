/*
 * Extends jgraph's DefaultEdge, passing all three constructors straight through and adding a
 * private visited flag that starts false.
 */
package manas.GGates;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultEdge;

public class GEdge extends DefaultEdge
{
//	 is visited
	private boolean isVisited = false;
	
	public GEdge()
	{
		super();
	}
	public GEdge(Object userObject)
	{
		super(userObject);
	}
	public GEdge(Object userObject, AttributeMap storageMap)
	{
		super(userObject, storageMap);
	}
}
