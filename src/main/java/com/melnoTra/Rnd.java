/*
 * Wraps java.util.Random to draw values between two bounds, returning 0 when the range is empty or
 * reversed.
 */
package com.melnoTra;

import java.util.Random;

public class Rnd {

	
	Random _rnd;
	
	public Rnd()
	{
		_rnd = new Random();
	}
	
	// entre el rango ambos contados
	public float getFloat(float num1,float num2)
	{
		float res = 0;
		
        float dif=num2-num1;
        // Equal or reversed bounds skip the draw and return 0, not num1.
        if(dif>0){
        	
            res = _rnd.nextFloat() * dif;
            while (res > dif)
            	res = _rnd.nextFloat() * dif;

            res+=num1;
        }
        return res;		
	}
	
	// entre el rango ambos contados
	public int getInt(int num1,int num2)
	{
		int res = 0;
        // For example, getInt(1,3) gives dif 3, nextInt yields 0..2, and adding 1 gives 1..3 with
        // both ends included.
        int dif = num2 + 1 - num1;
        if (dif > 0)
        {
            res = _rnd.nextInt(dif);
            res += num1;
        }
        return res;
	}
	
}
