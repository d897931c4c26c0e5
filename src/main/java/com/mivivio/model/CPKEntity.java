/*
 * Holds the results of a process capability analysis for one data set. These are the spec limits
 * and target, descriptive statistics, normality test results, capability indices with their
 * grades, and subgroup figures. The class computes nothing except that k tracks ca: setCa stores
 * the absolute value of ca into k, and getK falls back to the absolute value of ca when k is null.
 * Callers fill it through the setters. toString then writes the fields as a JSON-like string with
 * four decimals for the numbers.
 */
package com.mivivio.model;

public class CPKEntity {
	/**
	 * specval, usl and lsl are boxed, so a limit that was never set reads as null rather than 0.
	 */
	private Double specval; // 目标值
	private Double usl;// 规格上限
	private Double lsl ; // 规格下限
	private double average ; // 平均值
    private double max ; // 最大值
    private double min;  // 最小值
    private int samplesize;   // 数据样本数
    private double ad ; // ad检验值,默认是0.0D
    private double p; // P 默认0D
    private boolean isNormal ; // 是否服从正态分布,默认false
    /**
     * Boxed and may be null; a non-null value passed to setCa also sets k.
     */
    private Double ca  ; // 准确度
    
    private String caGrade;  //ca Grade or 评级
    /**
     * Normally the absolute value of ca: setCa(-0.2) makes k 0.2. setK can replace it, but a later
     * setCa with a non-null value overwrites that replacement.
     */
    private Double k; // 偏移
    private double shorttermSigma;// 内部 稳定
    private double cp ; // 短期能力
    private String cpGrade; // "字符串类型",cp Grade or 评级
	private String cpkGrade; // "字符串类型",cpk Grade or 评级
    private double cpk;// 短期总体
	private double longtermSigma; //外部 不稳定
    private double pp; // 长期能力
    private double ppk; // 长期总体
	/**
	 * Held as an int, unlike the String grades kept for ca, cp and cpk.
	 */
	private int ppkGrade; // ppk Grade or 评级
	/**
	 * Starts at 0 and changes only through setOvernum.
	 */
	private int overnum = 0; // 超规格
	private Double qualityrate; // 合格率
	private Double processfailurerate;//过程失效率
	private Double skewness; // 偏度
	private Double kurtosis; // 峰度
	/**
	 * Example: standard deviation 0.5 and mean 10 give cv 5, as CPKCalculator sets it in percent.
	 * The value is stored as supplied and is not computed here.
	 */
	private double cv; //变异系数：v = Standard Deviation / Mean
	
	public int getOvernum() {
		return overnum;
	}
	public void setOvernum(int overnum) {
		this.overnum = overnum;
	}
	public Double getQualityrate() {
		return qualityrate;
	}
	public void setQualityrate(Double qualityrate) {
		this.qualityrate = qualityrate;
	}
	public Double getSpecval() {
		return specval;
	}
	public void setSpecval(Double specval) {
		this.specval = specval;
	}
	public Double getUsl() {
		return usl;
	}
	public void setUsl(Double usl) {
		this.usl = usl;
	}
	public Double getLsl() {
		return lsl;
	}
	public void setLsl(Double lsl) {
		this.lsl = lsl;
	}
	public double getAverage() {
		return average;
	}
	public void setAverage(double average) {
		this.average = average;
	}
	public Double getCa() {
		return ca;
	}
	public void setCa(Double ca) {
		this.ca = ca;
		// A null ca leaves k at its earlier value instead of clearing it. For example, setCa(0.3)
		// then setCa(null) leaves ca null and k 0.3.
		if(ca != null) {
			this.k = Math.abs(ca);
		}
	}
	public double getShorttermSigma() {
		return shorttermSigma;
	}
	public void setShorttermSigma(double shorttermSigma) {
		this.shorttermSigma = shorttermSigma;
	}
	public double getCp() {
		return cp;
	}
	public void setCp(double cp) {
		this.cp = cp;
	}
	public String getCpGrade() {
		return cpGrade;
	}
	public void setCpGrade(String cpGrade) {
		this.cpGrade = cpGrade;
	}
	public double getCpk() {
		return cpk;
	}
	public void setCpk(double cpk) {
		this.cpk = cpk;
	}
	public double getLongtermSigma() {
		return longtermSigma;
	}
	public void setLongtermSigma(double longtermSigma) {
		this.longtermSigma = longtermSigma;
	}
	public double getP() {
		return p;
	}
	public void setP(double p) {
		this.p = p;
	}
	public double getPp() {
		return pp;
	}
	public void setPp(double pp) {
		this.pp = pp;
	}
	public double getPpk() {
		return ppk;
	}
	public void setPpk(double ppk) {
		this.ppk = ppk;
	}
	public int getSamplesize() {
		return samplesize;
	}
	public void setSamplesize(int samplesize) {
		this.samplesize = samplesize;
	}
	public double getMax() {
		return max;
	}
	public void setMax(double max) {
		this.max = max;
	}
	public double getMin() {
		return min;
	}
	public void setMin(double min) {
		this.min = min;
	}
	public boolean getIsNormal() {
		return isNormal;
	}
	public void setIsNormal(boolean isNormal) {
		this.isNormal = isNormal;
	}
	public String getCpkGrade() {
		return cpkGrade;
	}
	public void setCpkGrade(String cpkGrade) {
		this.cpkGrade = cpkGrade;
	}
	public int getPpkGrade() {
		return ppkGrade;
	}
	public void setPpkGrade(int ppkGrade) {
		this.ppkGrade = ppkGrade;
	}
	public double getAd() {
		return ad;
	}
	public void setAd(double ad) {
		this.ad = ad;
	}
	public Double getK() {
		// The fallback applies only when k is null and ca is present. After setK(null) with ca at
		// -0.1, it returns 0.1, but with both null it returns null. The k field itself is not
		// updated.
		if(k == null && ca != null) {
			return Math.abs(ca);
		}else {
			return k;
		}
	}
	public void setK(Double k) {
		this.k = k;
	}
	public double getCv() {
		return cv;
	}
	public void setCv(double cv) {
		this.cv = cv;
	}
	public Double getProcessfailurerate() {
		return processfailurerate;
	}
	public void setProcessfailurerate(Double processfailurerate) {
		this.processfailurerate = processfailurerate;
	}
	public Double getSkewness() {
		return skewness;
	}
	public void setSkewness(Double skewness) {
		this.skewness = skewness;
	}
	public Double getKurtosis() {
		return kurtosis;
	}
	public void setKurtosis(Double kurtosis) {
		this.kurtosis = kurtosis;
	}
	public String getCaGrade() {
		return caGrade;
	}
	public void setCaGrade(String caGrade) {
		this.caGrade = caGrade;
	}
	/**
	 * Writes the same field as setIsNormal, so either setter changes the value getIsNormal
	 * returns.
	 */
	public void setNormal(boolean isNormal) {
		this.isNormal = isNormal;
	}
	
	@Override
	public String toString(){
		// Placeholders and arguments are matched by position, so adding or moving a field means
		// changing both the format string and the argument list in step. Boxed fields that are
		// still null print as null. The last three values come from the grade getters rather than
		// the fields directly.
		return String.format(
        		"{\"ad\":%.4f, \"p\":%.4f, \"average\":%.4f, \"ca\":%.4f, \"cp\":%.4f, \"cpk\":%.4f, \"cv\":%.4f, \"isNormal\":%s, \"k\":%.4f, \"longtermSigma\":%.4f, \"lsl\":%.4f, \"max\":%.4f, \"min\":%.4f, \"overnum\":%s, \"p\":%.4f, \"pp\":%.4f, \"ppk\":%.4f, \"processfailurerate\":%.4f, \"qualityrate\":%.4f, \"samplesize\":%s, \"shorttermSigma\":%.4f, \"specval\":%.4f, \"usl\":%.4f, \"skewness\":%.4f, \"kurtosis\":%.4f, \"ca\":%s, \"CpGrade\":%s, \"CpkGrade\":%s}"
        		,
        		this.ad,
        		this.p,
        		this.average,
        		this.ca,
        		this.cp,
        		this.cpk,
        		this.cv,
        		this.isNormal,
        		this.k,
        		this.longtermSigma,
        		this.lsl,
        		this.max,
        		this.min,
        		this.overnum,
        		this.p,
        		this.pp,
        		this.ppk,
        		this.processfailurerate,
        		this.qualityrate,
        		this.samplesize,
        		this.shorttermSigma,
        		this.specval,
        		this.usl,
        		this.skewness,
        		this.kurtosis,
        		this.getCaGrade(),
        		this.getCpGrade(),
        		this.getCpkGrade()
        		);
	}
	
    /**
     * groupcount and groupsize are boxed and stay null until set, unlike samplesize, which
     * defaults to 0.
     */
    private Integer groupcount;   // 样本个数
    private Integer groupsize; // 组容量
    /**
     * RAverage and SAverage are boxed and stay null until set; they are not included in toString.
     */
    private Double RAverage;
    private Double SAverage;
	public Integer getGroupcount() {
		return groupcount;
	}
	public void setGroupcount(Integer groupcount) {
		this.groupcount = groupcount;
	}
	public Integer getGroupsize() {
		return groupsize;
	}
	public void setGroupsize(Integer groupsize) {
		this.groupsize = groupsize;
	}
	public Double getRAverage() {
		return RAverage;
	}
	public void setRAverage(Double rAverage) {
		// The parameter name differs in case from the field, so the assignment reaches the field
		// without this.
		RAverage = rAverage;
	}
	public Double getSAverage() {
		return SAverage;
	}
	public void setSAverage(Double sAverage) {
		SAverage = sAverage;
	}
	
}
