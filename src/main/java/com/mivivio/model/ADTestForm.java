/*
 * Carries the result of an Anderson-Darling normality test: the statistic, its P value, the
 * significance level and the normal or not-normal verdict. The accessors only store and return
 * values, with no logic.
 */
package com.mivivio.model;

import com.mivivio.constants.ValidateP;

public class ADTestForm {
	/**
     * P 值
     */
    private double P = 0.0D;
    /**
     * 是否服从
     */
    private boolean isNormal = false;
    /**
     * 显著性水平
     */
    private double alpha = ValidateP.acceptableP;
    /**
     * Anderson-Darling检验值AD
     */
    private double ad=0.0D;

    public boolean getIsNormal(){
        return this.isNormal;
    }
    public void setAlpha(double alpha){
        this.alpha = alpha;
    }
    public void setIsNormal(boolean isNormal){
        this.isNormal = isNormal;
    }
    public double getAlpha(){
        return this.alpha;
    }
    public void setAD(double ad){
        this.ad = ad;
    }
    public double getAD(){
        return this.ad;
    }
    public void setP(double p){
        this.P = p;
    }
    public double getP(){
        return this.P;
    }
}
