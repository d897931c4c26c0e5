package com.mivivio.util;

import com.mivivio.constants.GradeCourt;
import com.mivivio.distribution.NormalCalculator;
import com.mivivio.distribution.NormalJudge;
import com.mivivio.model.ADTestForm;
import com.mivivio.model.CPKEntity;

/**
 * centre process capability class
 * 
 *
 */
public class CPKCalculator {

	/**
	 * calculate Cp,Pp and Cpk,Ppk
	 * 
	 * @param allData
	 * @param usl
	 * @param lsl
	 * @param specval
	 * @return
	 */
	public static CPKEntity calculate(double[] allData, Double usl, Double lsl, Double specval) {

		// average
		double averageX = Calculator.average(allData);
		// long term sigma
		double longTerm = Calculator.longTermSigma(allData);

		// Without subgroups only long-term sigma exists, so it serves as both sigma arguments and
		// Cp equals Pp, Cpk equals Ppk.
		CPKEntity cpkmode = calculate(usl, lsl, specval, averageX, longTerm, longTerm);

		ADTestForm adtestform = NormalJudge.AnDartest(allData);
		cpkmode.setAd(adtestform.getAD());
		cpkmode.setP(adtestform.getP());
		cpkmode.setIsNormal(adtestform.getIsNormal());

		cpkmode.setSkewness(Calculator.Skewness(allData));
		cpkmode.setKurtosis(Calculator.Kurtosis(allData));

		cpkmode.setSamplesize(allData.length);
		cpkmode.setMax(Calculator.max(allData));
		cpkmode.setMin(Calculator.min(allData));
		cpkmode.setOvernum(Calculator.OverNum(allData, usl, lsl));
		cpkmode.setQualityrate(Calculator.QualityRate(cpkmode.getSamplesize(), cpkmode.getOvernum()));

		return cpkmode;

	}

	/**
	 * calculate Cp ,Cpk, group size > 1
	 * 
	 * @param allData
	 * @param usl
	 * @param lsl
	 * @param specval
	 * @return
	 */
	public static CPKEntity calculate(double[][] allData, Double usl, Double lsl, Double specval) {

		// avereage
		double averageX = Calculator.average(allData);
		// short term sigma by C4
		double shortTerm = Calculator.shortTremSigmaC4(allData);

		// Subgroups are flattened so long-term sigma, the normality test and shape statistics use
		// every single value.
		double[] data = Calculator.toWhole(allData);
		// long term sigma
		double longTerm = Calculator.longTermSigma(data);

		CPKEntity cpkmode = calculate(usl, lsl, specval, averageX, shortTerm, longTerm);
		// Group size is read from the first row only, so rows are expected to share one length and
		// allData must not be empty.
		cpkmode.setGroupsize(allData[0].length);
		cpkmode.setGroupcount(allData.length);

		cpkmode.setRAverage(Calculator.averageR(allData));
		cpkmode.setSAverage(Calculator.averageS(allData));

		ADTestForm adtestform = NormalJudge.AnDartest(data);
		cpkmode.setAd(adtestform.getAD());
		cpkmode.setP(adtestform.getP());
		cpkmode.setIsNormal(adtestform.getIsNormal());

		cpkmode.setSkewness(Calculator.Skewness(data));
		cpkmode.setKurtosis(Calculator.Kurtosis(data));

		cpkmode.setSamplesize(Calculator.count(allData));
		cpkmode.setMax(Calculator.max(allData));
		cpkmode.setMin(Calculator.min(allData));
		cpkmode.setOvernum(Calculator.OverNum(allData, usl, lsl));
		cpkmode.setQualityrate(Calculator.QualityRate(cpkmode.getSamplesize(), cpkmode.getOvernum()));

		return cpkmode;

	}

	/**
	 * calculate Cp ,Cpk, group size > 1
	 * 
	 * @param allData
	 * @param groupsize
	 * @param usl
	 * @param lsl
	 * @param specval
	 * @return
	 */
	public static CPKEntity calculate(double[] allData, int groupsize, Double usl, Double lsl, Double specval) {

		// avereage
		double averageX = Calculator.average(allData);
		// long term sigma
		double longTerm = Calculator.longTermSigma(allData);

		double[][] data = Calculator.toGroupData(allData, groupsize);
		// short term sigma
		double shortTerm = Calculator.shortTremSigmaC4(data);

		CPKEntity cpkmode = calculate(usl, lsl, specval, averageX, shortTerm, longTerm);
		cpkmode.setGroupsize(groupsize);
		cpkmode.setGroupcount(data.length);

		cpkmode.setRAverage(Calculator.averageR(data));
		cpkmode.setSAverage(Calculator.averageS(data));

		ADTestForm adtestform = NormalJudge.AnDartest(allData);
		cpkmode.setAd(adtestform.getAD());
		cpkmode.setP(adtestform.getP());
		cpkmode.setIsNormal(adtestform.getIsNormal());

		cpkmode.setSkewness(Calculator.Skewness(data));
		cpkmode.setKurtosis(Calculator.Kurtosis(data));

		cpkmode.setSamplesize(allData.length);
		cpkmode.setMax(Calculator.max(allData));
		cpkmode.setMin(Calculator.min(allData));
		cpkmode.setOvernum(Calculator.OverNum(allData, usl, lsl));
		cpkmode.setQualityrate(Calculator.QualityRate(cpkmode.getSamplesize(), cpkmode.getOvernum()));

		return cpkmode;
	}

	/**
	 * calculate Pp and Ppk at least
	 * 
	 * @param usl              upperspecificationLimit
	 * @param lsl              lowerspecificationLimit
	 * @param specval          specification value
	 * @param averageX         average
	 * @param shortTermSigma   sigma value.[optimal]
	 * @param longTermSigma    long term sigma value
	 * @return CPKEntity's object
	 */
	private static CPKEntity calculate(Double usl, Double lsl, Double specval, double averageX, double shortTermSigma,
			double longTermSigma) {

		CPKEntity cpkobj = new CPKEntity();
		cpkobj.setAverage(averageX);
		cpkobj.setUsl(usl);
		cpkobj.setLsl(lsl);
		cpkobj.setSpecval(specval);
		cpkobj.setShorttermSigma(shortTermSigma);
		cpkobj.setLongtermSigma(longTermSigma);

		cpkobj.setCa(calcAccuracy(usl, lsl, specval, averageX));
		cpkobj.setCp(calcPrecise(usl, lsl, averageX, shortTermSigma));
		cpkobj.setPp(calcPrecise(usl, lsl, averageX, longTermSigma));

		cpkobj.setCpk(calcCPKbyDeviation(usl, lsl, specval, averageX, shortTermSigma));
		cpkobj.setPpk(calcCPKbyDeviation(usl, lsl, specval, averageX, longTermSigma));

		cpkobj.setCv(Calculator.CoefficientVariation(longTermSigma, averageX));

		// getK is read before any setter for it in this method, so this branch depends on what
		// CPKEntity derives K from; a Cp of 0 (zero sigma) is skipped.
		if (cpkobj.getK() != null && cpkobj.getCp() != 0d) {
			cpkobj.setProcessfailurerate(calcProcessFailureRate(cpkobj.getCp(), cpkobj.getK()));
		}

		if (cpkobj.getCa() != null) {
			// CaGradeJudge is dereferenced without a null check, so a Ca value no Ca band matches
			// throws NullPointerException.
			cpkobj.setCaGrade(GradeCourt.getInstance().CaGradeJudge(cpkobj.getCa()).getCode());
		}

		cpkobj.setCpGrade(GradeCourt.getInstance().CpGradeJudge(cpkobj.getCp()).getCode());
		cpkobj.setCpkGrade(GradeCourt.getInstance().CPKGradeJudge(cpkobj.getCpk()).getCode());

		return cpkobj;
	}

	/**
	 * Ca (x*-&Tau;)/(u/2)
	 * 
	 * @param usl
	 * @param lsl
	 * @param specval
	 * @param averageX
	 * @return
	 */
	public static Double calcAccuracy(Double usl, Double lsl, Double specval, double averageX) {
		if (usl != null && lsl != null && specval != null) {
			// Ca is the mean's distance from target as a fraction of half the tolerance; with usl
			// 10, lsl 4, spec 7 and mean 8, Ca = 1 / 3 = 0.333.
			return Math.abs(averageX - specval) / ((usl - lsl) / 2d);
		} else {
			return null;
		}
	}

	/**
	 * Cp formular Cp(PP) = (USL - LSL) / (6*Sigma population)
	 * 
	 * @param usl
	 * @param lsl
	 * @return
	 */
	public static Double calcPrecise(Double usl, Double lsl, double averageX, double sigma) {
		// Zero sigma (all values equal) yields 0 instead of dividing by zero.
		if (sigma == 0) {
			return 0d;
		} else {
			if (usl != null && lsl != null) {
				// Two-sided: tolerance over six sigma; usl 10, lsl 4, sigma 0.5 gives 6 / 3 = 2.0.
				return (usl - lsl) / (sigma * 6d);
			} else if (usl != null || lsl != null) {
				// One-sided limits fall back to that side's index from calcCPK, distance from mean over
				// three sigma, so the result depends on the mean and is negative once the mean passes
				// the limit.
				return calcCPK(usl, lsl, averageX, sigma);
			} else {
				// Both limits null returns null, which setCp receives as is.
				return null;
			}
		}
	}

	/**
	 * PCK,PPK, CPmin = min(PCU, PCL)
	 * 
	 * @param usl
	 * @param lsl
	 * @param averageX
	 * @param sigma
	 * @return
	 */
	public static Double calcCPK(Double usl, Double lsl, double averageX, double sigma) {
		if (sigma == 0) {
			return 0d;
		} else {

			double cpu = 0d;
			double cpl = 0d;

			if (usl != null) {
				// A mean beyond a limit gives a negative index on that side.
				cpu = (usl - averageX) / (3 * sigma);
			}
			if (lsl != null) {
				cpl = (averageX - lsl) / (3 * sigma);
			}

			// With only one limit set, the other side's 0 is skipped instead of winning the min.
			if (lsl == null) {
				return cpu;
			}
			if (usl == null) {
				return cpl;
			}
			return Math.min(cpu, cpl);
		}

	}

	/**
	 * CPK ⇦ (1-K)Cp
	 * 
	 * @param usl
	 * @param lsl
	 * @param specval
	 * @param averageX
	 * @param sigma
	 * @return
	 */
	public static Double calcCPKbyDeviation(Double usl, Double lsl, Double specval, double averageX, double sigma) {

		if (sigma == 0) {
			return 0d;
		} else {

			if (usl != null && lsl != null) {
				Double k = calcAccuracy(usl, lsl, specval, averageX);
				Double precise = calcPrecise(usl, lsl, averageX, sigma);
				if (k != null && precise != null) {
					// Cpk = (1 - Ca)·Cp; with Ca 0.333 and Cp 2.0 this gives 1.333. Ca above 1
					// (mean outside the limits) makes it negative.
					return (1 - k) * precise;
				} else {
					// Reached when specval is null, so Ca is unavailable and the min of the two
					// one-sided indices is used instead.
					return calcCPK(usl, lsl, averageX, sigma);
				}

			} else {
				return calcCPK(usl, lsl, averageX, sigma);
			}
		}
	}

	/**
	 * process failure rate from Cp and k
	 * 
	 * @param cp
	 * @param k
	 * @return
	 */
	public static double calcProcessFailureRate(double cp, double k) {

		// Expected fraction outside the limits: the normal tail beyond 3Cp(1-k) plus the tail
		// beyond 3Cp(1+k); Cp 1, k 0 gives 2·(1 - Φ(3)) ≈ 0.0027.
		return 2 - NormalCalculator.NormSDist(3 * cp * (1 - k)) - NormalCalculator.NormSDist(3 * cp * (1 + k));
	}

}
