/*
 * Holds one static, non-final double, acceptableP, set to 0.05.
 */
package com.mivivio.constants;

public class ValidateP {
    public static double acceptableP = 0.05;
}
