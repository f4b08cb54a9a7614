/*
 * Static BigDecimal helpers whose results come back as double.
 */
package com.solranex.neighbors.util;

import java.math.BigDecimal;

public class DecimalMath {
	
	public static double round(double value, int scale){
		// Dividing by one with a scale rounds half up, and valueOf starts from the double's
		// shortest decimal string, so round(2.345, 2) gives 2.35.
		return BigDecimal.valueOf(value).divide(new BigDecimal(1), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	public static double add(BigDecimal x, BigDecimal y) {
        return x.add(y).doubleValue();
    }

    public static double multiply(BigDecimal x, BigDecimal y) {
        return x.multiply(y).doubleValue();
    }
}
