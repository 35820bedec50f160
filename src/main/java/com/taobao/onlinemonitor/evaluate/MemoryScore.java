/*
 * Rates memory by averaging two 0–10 bands, one for the capacity value and one for usage as a
 * whole percentage of capacity, rounded down.
 */
package com.taobao.onlinemonitor.evaluate;

import com.taobao.onlinemonitor.HardWareInfo;

public class MemoryScore implements CalScore {

	@Override
	public int getScore(HardWareInfo info) {
		// invalid values are reset on the fields themselves
		if (this.capacity <= 0)
			this.capacity = 48;
		if (this.usage <= 0)
			this.usage = 24;
		int capacity = this.capacity;
		int usage = this.usage;
		int capScore = 0;
		int useScore = 0;
		if(capacity>=220)
			capScore = 10;
		else if(capacity>=100)
			capScore = 9;
		else if(capacity>=80)
			capScore = 8;
		else if(capacity>=48)
			capScore = 6;
		else if(capacity>=24)
			capScore = 5;
		else if(capacity>=10)
			capScore = 2;
		else if(capacity>=5)
			capScore = 1;
		else
			capScore = 0;
		// Capacity is at least 1 here because non-positive values were replaced above, so this
		// cannot divide by zero; usage above capacity gives over 100 percent and the top band.
		int useRadio = 100 * usage / capacity;
		
		if(useRadio>=80)
			useScore = 10;
		else if(useRadio>=70)
			useScore = 9;
		else if(useRadio>=60)
			useScore = 8;
		else if(useRadio>=50)
			useScore = 7;
		else if(useRadio>=40)
			useScore = 6;
		else if(useRadio>=30)
			useScore = 5;
		else if(useRadio>=20)
			useScore = 4;
		else if(useRadio>=10)
			useScore = 3;
		else if(useRadio>=5)
			useScore = 2;
		else if(useRadio<=0)
			useScore = 0;
		else
			useScore = 1;
		// With the field defaults, capacity 48 scores 6 and usage 48 is 100 percent, scoring 10,
		// so the result is (10 + 6) / 2 = 8.
		return (useScore+capScore)/2;
	}
	public int capacity = 48;
	public int usage = 48; 
}
