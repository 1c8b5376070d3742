/*
 * Contract that every cell reached by a gate's recursive simulate must satisfy.
 */
package manas.GGates;

import java.util.Map;

import manas.MGates.MWire;

public interface Simulation {
    /**
     * Interface fields are implicitly static and final, so stack is a constant null.
     */
    Map stack=null;


   public MWire simulate();
   public void setInWire1(MWire inWire1);
   public void setInWire2(MWire inWire2);
   public  MWire getOutWire();
   public boolean isVisited();

   public void setVisited(boolean bool);

    public void push(int index, MWire deger);


    public MWire pop(int index);
    
   
}
