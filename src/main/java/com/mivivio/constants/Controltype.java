/*
 * Static integer codes 1 to 3 for bilateral, upper-only and lower-only control.
 */
package com.mivivio.constants;

public class Controltype {
    //双边
    public static int BILATERAL = 1;
    //单边上
    public static int UNILATERAL_UPPER = 2;
    //单边下
    public static int UNILATERAL_LOWER = 3;
}
