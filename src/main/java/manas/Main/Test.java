package manas.Main;

import manas.MGates.MAnd;
import manas.MGates.MNand;
import manas.MGates.MOr;
import manas.MGates.MWire;
import manas.MGates.MXor;

public class Test {
	public static void main(String[] args) {
		MWire tel1 = new MWire();
		MWire tel2 = new MWire();
		MWire tel3 = new MWire();
               MWire[] teller = new MWire[2];
		MNand nand = new MNand();
		MOr or = new MOr();
   Test test = new Test();
   
		tel1.addWire(0);
		tel2.addWire(0);
        teller[0]=tel1;
        teller[1]=tel2;
        

		or.addWire(tel1);
		or.addWire(tel2);
		tel3 = or.run();

	

		nand.addWire(tel1);
		nand.addWire(tel2);
		tel3 = nand.run();
		System.out.println(tel3.getWire(0));

		
		
		 // Walks all eight combinations of the three one-bit inputs.
		 for (int i = 0; i < 2; i++) { for (int j = 0; j < 2; j++) { for (int k = 0; k< 2; k++){
         tel1.setwire(0,i);
         tel2.setwire(0,j);
         tel3.setwire(0,k);
         // The sum and the carry are written into teller[0] and teller[1].
         test.fullAdder(tel1,tel2,tel3,teller[0],teller[1]);
                 
		 }
     }
 }
		 
      
	}

	/**
	 * Carry is the OR of the three pairwise ANDs and sum is the XOR of the three inputs; for a = 1,
	 * b = 1 and cin = 0, cout becomes 1 and sum 0. Both are written into the caller's wires.
	 */
	public void fullAdder(MWire a,MWire b,MWire cin,MWire sum,MWire cout){
		MWire [] t1 = {a,b};
		MWire [] t2 = {a,cin};
		MWire [] t3 = {b,cin};
		MWire [] t4 = {new MAnd(t1).run(),new MAnd(t2).run(),new MAnd(t3).run()};
		MWire [] t5 = {a,b,cin};
		int[] carry=new MOr(t4).run().getWires();
		int[] bits=new MXor(t5).run().getWires();
		for (int j = 0; j < bits.length; j++) {
			sum.setwire(j, bits[j]);
			cout.setwire(j, carry[j]);
		}
		
	}
}
