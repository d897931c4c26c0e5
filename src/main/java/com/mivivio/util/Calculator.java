/*
 * Static helpers compute descriptive statistics over a flat sample or over a two-dimensional array
 * of subgroup rows: extremes, sums, means, ranges, sample and population variance and standard
 * deviation, skewness, kurtosis, coefficient of variation, and counts of values outside
 * specification limits. The two-dimensional overloads either loop over every element directly or
 * flatten the rows through toWhole and reuse the one-dimensional code. The short-term sigma
 * methods combine per-row ranges or per-row standard deviations with a factor from
 * ControlChartFactor, chosen by the length of the first row. Many methods return 0 for null or
 * empty input, while toWhole and toGroupData return null and the skewness and kurtosis methods
 * return NaN when given too few values.
 */
package com.mivivio.util;

import com.mivivio.constants.ControlChartFactor;
import com.mivivio.constants.Controltype;


/**
 * <p>
 * Statistics calculator
 * </p>
 */
public class Calculator {



    /**
     * Seeds the running maximum with the first element, so data that is all negative still gives
     * its true maximum; null or empty input gives 0.
     */
    public static double max(double[] data) {
        double m = 0.0d;
        if (data == null || data.length < 1) return m;
        m = data[0];
        for (int i = 1; i < data.length; i++) {
            if (data[i] > m) {
                m = data[i];
            }
        }
        return m;
    }

    /**
     * Scans every element of every row, including rows of different lengths; the seed comes from
     * data[0][0], so the first row must hold at least one value.
     */
    public static double max(double[][] data) {
        double m = 0.0d;
        if (data == null || data.length < 1) return m;
        m = data[0][0];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                if (data[i][j] > m) {
                    m = data[i][j];
                }
            }
        }
        return m;

    }

    /**
     * Works like max, seeded with the first element; null or empty input gives 0.
     */
    public static double min(double[] data) {
        double m = 0.0d;
        if (data == null || data.length < 1) return m;
        m = data[0];
        for (int i = 1; i < data.length; i++) {
            if (data[i] < m) {
                m = data[i];
            }
        }
        return m;
    }

    /**
     * Seeded from data[0][0] like the two-dimensional max, so the first row must not be empty.
     */
    public static double min(double[][] data) {
        double m = 0.0d;
        if (data == null || data.length < 1) return m;
        m = data[0][0];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                if (data[i][j] < m) {
                    m = data[i][j];
                }
            }
        }
        return m;
    }

    public static double sum(double[] data) {
        if (data == null || data.length < 1) return 0d;
        double sum = data[0];
        for (int i = 1; i < data.length; i++) {
            sum += data[i];
        }
        return sum;
    }
    public static double sum(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        double sum = 0d;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                sum += data[i][j];
            }
        }
        return sum;
    }
    /**
     * Counts the elements one by one across rows, so jagged rows are totalled correctly:
     * {{1,2},{3}} gives 3.
     */
    public static int count(double[][] data) {
        if (data == null || data.length < 1) return 0;
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                sum++;
            }
        }
        return sum;
    }
    public static double average(double[] data) {
        if (data == null || data.length < 1) return 0d;
        return sum(data) / data.length;
    }
    public static double average(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        // Divides the grand total by the element count rather than the row count, so each value
        // has equal weight whatever its row length: {{1,2},{3}} gives 6 / 3 = 2.
        return sum(data) / count(data);
    }


    public static double calculateR(double[] data) {
        // The range of one row is max minus min; an empty row gives 0 - 0 = 0.
        return (max(data) - min(data));
    }

    public static double averageR(double[][] data) {
        // Returns the mean of the per-row ranges: rows {1,4} and {2,8} have ranges 3 and 6, which
        // gives 4.5.
        if (data == null || data.length < 1) return 0d;
        double sum = 0d;
        for (int i = 0; i < data.length; i++) {
            sum += calculateR(data[i]);
        }
        return sum / data.length;
    }

    //样本方差
    public static double calcVarianceS(double[] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            // Squaring removes the sign, so each term is just the squared deviation from the mean.
            sum += Math.pow(Math.abs(xbar - data[i]), 2);
        }
        // Divides by n - 1; with a single value this is 0.0 / 0, which yields NaN.
        return sum / (data.length - 1);
    }
    //样本方差
    public static double calcVarianceS(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                sum += Math.pow(Math.abs(xbar - data[i][j]), 2);
            }
        }
        // Uses the overall mean and the total element count across all rows, so the rows are
        // pooled into one sample.
        return sum / (count(data) - 1);
    }

    public static double calcVarianceP(double[] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += Math.pow(Math.abs(xbar - data[i]), 2);
        }
        // The population form divides by n: {1,2,3} gives (1 + 0 + 1) / 3 ≈ 0.667, against 1.0
        // from calcVarianceS.
        return sum / data.length;
    }

    public static double calcVarianceP(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                sum += Math.pow(Math.abs(xbar - data[i][j]), 2);
            }
        }
        return sum / count(data);
    }


    //样本标准差s
    public static double calcStdDevS(double[] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += Math.pow(Math.abs(xbar - data[i]), 2);
        }
        // This is the square root of the n - 1 variance, so {1,2,3} gives 1.0.
        return  Math.sqrt(sum / (data.length - 1));
    }

    //各组样本标准差的平均值
    public static double averageS(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        double sum = 0d;
        for (int i = 0; i < data.length; i++) {
            // Each row uses its own mean and its own sample standard deviation; a row with one
            // value gives NaN, and that NaN carries into the average.
            sum += calcStdDevS(data[i]);
        }
        return sum / data.length;
    }
    public static double calcStdDevP(double[] data) {
        if (data == null || data.length < 1) return 0d;
        double xbar = average(data);
        double sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += Math.pow(Math.abs(xbar - data[i]), 2);
        }
        return  Math.sqrt(sum / data.length);
    }

    /**
     * Get Std Dev P
     *  σ P标准偏差
     * @param samplesigma,样本标准偏差
     * @param samplecount,样本总数量
     * @return 返回σ P标准偏差
     */

    public static double getStdDevP(double samplesigma, long samplecount) {
        // Rescales a sample deviation to the population form, sqrt(s² · (n − 1) / n): s = 2 and n
        // = 5 give sqrt(16 / 5) ≈ 1.789.
        double sr = (Math.pow(samplesigma, 2) * (samplecount - 1));
        return Math.sqrt(sr / samplecount);
    }

    /**
     * Get Std Dev S
     *  s样本标准偏差
     * @param totalsigma,总体标准标差
     * @param samplecount,样本总数量
     * @return s样本标准偏差
     */
    public static double getStdDevS(double totalsigma, long samplecount) {
        // Inverts getStdDevP with sqrt(σ² · n / (n − 1)): σ² = 3.2 and n = 5 give sqrt(16 / 4) =
        // 2.
        double sr = Math.pow(totalsigma, 2) * (samplecount);
        return Math.sqrt(sr / (samplecount - 1));
    }


    //样本标准差
    public static double SampleSigma(double[] data) {
        return calcStdDevS(data);
    }
    //总体标准差，与样本标准差的算法是一样的
    public static double longTermSigma(double[] data) {
        return calcStdDevS(data);
    }

    //短期标准差
    //σ=averageR/d2
    public static double shortTremSigmaD2(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        // The factor is chosen by the first row's length, so every row is taken to have that size.
        int groupsize = data[0].length;
        double d2 = ControlChartFactor.getd2(groupsize);
        // Divides the mean of the row ranges by the d2 factor that ControlChartFactor returns for
        // that group size.
        return (averageR(data) / d2);
    }

    public static double shortTremSigmaC4(double[][] data) {
        if (data == null || data.length < 1) return 0d;
        int groupsize = data[0].length;
        double C4 = ControlChartFactor.getC4(groupsize);
        // Divides the mean of the row standard deviations by the C4 factor that ControlChartFactor
        // returns for the first row's length.
        return (averageS(data) / C4);
    }

    public static double[] toWhole(double[][] data) {
        if (data == null || data.length < 1) return null;
        // The first pass only counts elements to size the array; the second pass copies them row
        // by row, keeping row order.
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                count++;
            }
        }
        double[] whole = new double[count];
        int k = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                whole[k] = data[i][j];
                k++;
            }
        }
        return whole;
    }
    public static double[][] toGroupData(double[] data, int groupsize) {
        if (data == null || data.length < 1) return null;

        // Integer division drops a trailing partial group: 7 values with a group size of 3 give 2
        // groups, and the seventh value is left out; a group size of 0 throws ArithmeticException.
        int groupcount = data.length / groupsize;
        double[][] groupdata = new double[groupcount][groupsize];
        for (int i = 0; i < groupcount; i++) {
            for (int j = 0; j < groupsize; j++) {
                groupdata[i][j] = data[i * groupsize + j];
            }
        }
        return groupdata;
    }

    public static int OverNum(double[][] data, Double usl,Double lsl) {
        // Null or empty input makes toWhole return null, and the flat overload then returns 0.
        return OverNum(toWhole(data), usl, lsl);
    }

    public static int OverNum(double[] data, Double usl,Double lsl) {
        if (data == null || data.length < 1) return 0;
        int overnum = 0;
        int ctrl = 0;
        // The mode is set by which limits are non-null; with both null, ctrl stays 0, no branch
        // below matches, and the count is 0.
        if (usl != null && lsl != null) {
            ctrl = Controltype.BILATERAL;//双边
        }
        if (usl == null && lsl != null) {
            ctrl = Controltype.UNILATERAL_LOWER; //下单边
        }
        if (usl != null && lsl == null) {
            ctrl = Controltype.UNILATERAL_UPPER;//上单边
        }
        if (ctrl == Controltype.BILATERAL) {
            for (int i = 0; i < data.length; i++) {
                // A value equal to a limit counts as inside; both Double limits are unboxed here
                // and are known to be non-null in this branch.
                if (data[i] > usl || data[i] < lsl) {
                    overnum++;
                }
            }
            return overnum;
        }
        if (ctrl == Controltype.UNILATERAL_UPPER) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] > usl) {
                    overnum++;
                }
            }
            return overnum;
        }
        if (ctrl == Controltype.UNILATERAL_LOWER) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] < lsl) {
                    overnum++;
                }
            }
            return overnum;
        }

        return overnum;
    }

    public static double QualityRate(int samplesize, int overnum) {
        // Gives the share of values within the limits: 50 samples with 3 outside give 47 / 50 =
        // 0.94; a sample size of 0 gives 0.0 / 0, which is NaN.
        return (double) (samplesize - overnum) / samplesize;
    }

    public static double Skewness(double[][] data) {
        return Skewness(toWhole(data));
    }
    public static double SkewnessP(double[][] data) {
        return SkewnessP(toWhole(data));
    }




    /**
     * Computes the bias-corrected sample Skewness of the available values.
     * Returns <code>Double.NaN</code> when there are fewer than three values.
     * <p>
     *    结果值越接近0 说明正态分布越好
      */
    public static double Skewness(double[] data) {
        double skew = Double.NaN;
        // The length is read without a null check, so null input throws NullPointerException; n is
        // held as a double so the correction factors are computed in floating point.
        double n = data.length;
        if (n > 2.0d) {
            double m = average(data);
            double accum = 0.0d;
            double accum2 = 0.0d;
            for (int i = 0; i < n; i++) {
                final double d = data[i] - m;
                accum += d * d;
                accum2 += d;
            }
            // accum2, the sum of the deviations, is close to zero; subtracting its square over n
            // cancels rounding error in this two-pass n - 1 variance.
            final double variance = (accum - (accum2 * accum2 / n)) / (n - 1.0d);
            double accum3 = 0.0d;
            for (int i = 0; i < n; i++) {
                final double d = data[i] - m;
                accum3 += d * d * d;
            }
            // Divides the cube sum by s³, after which it is scaled by n / ((n − 1)(n − 2)):
            // {1,2,3} has deviations −1, 0 and 1, so both the cube sum and the skewness are 0.
            accum3 /= variance * Math.sqrt(variance);
            // Correction for bias
            skew = n / ((n-1)* (n-2)) * accum3;
        }

        return skew;
    }

    public static double Skewness2(double[] data) {
        double skew = Double.NaN;
        double n = data.length;
        if (n > 2.0d) {
            double m = average(data);
            //分母 std
            double std = calcStdDevS(data);
            // Uses the same adjusted estimator as Skewness, built from calcStdDevS and the cube of
            // each standardized deviation instead of a separate variance pass.
            double accum = n / ((n-1)* (n-2));
            double accum2 = 0.0d;
            for (int i = 0; i < n; i++) {
                final double d = data[i] - m;
                accum2 += Math.pow(d / std, 3);
            }
            skew = accum  * accum2;
        }
        return skew;
    }

    /**
     * Population Skewness
     */
    public static double SkewnessP(double[] data) {
        double skew = Double.NaN;
        double n = data.length;
        if (n > 2.0d) {
            double m = average(data);
            // The population version uses the n-divisor standard deviation and averages the cubed
            // z-values with no bias factor.
            double std = calcStdDevP(data);
            double accum2 = 0.0d;
            for (int i = 0; i < n; i++) {
                final double d = data[i] - m;
                accum2 +=  Math.pow(d / std, 3);
            }
            skew =  accum2 / n;
        }
        return skew;
    }


    /**
     * 峰度
     */
    public static double Kurtosis(double[][] data) {
        return Kurtosis(toWhole(data));
    }
    public static double Kurtosis(double[] data) {
        double kurt = Double.NaN;

        final double n = data.length;
        // At least four values are needed, because the correction terms divide by n − 3.
        if (n > 3d) {
            final double mean = average(data);
            final double stdDev = SampleSigma(data);
            double accum3 = 0.0d;
            for (int i = 0; i < n; i++) {
                accum3 += Math.pow(data[i] - mean, 4.0d);
            }
            // Divides the sum of fourth-power deviations by s⁴, using the n - 1 standard
            // deviation.
            accum3 /= Math.pow(stdDev, 4.0d);

            // Corrections for over or under estimation
            final double coefficientOne = (n * (n + 1)) /
                    ((n - 1) * (n - 2) * (n - 3));
            final double termTwo = (3 * Math.pow(n - 1, 2.0d)) /
                    ((n - 2) * (n - 3));

            // kurt = n(n+1)/((n−1)(n−2)(n−3)) · Σd⁴/s⁴ − 3(n−1)²/((n−2)(n−3)); for n = 4 the two
            // factors are 20 / 6 and 27 / 2.
            kurt = (coefficientOne * accum3) - termTwo;
        }
        return kurt;
    }

    /**
     * 变异系数
     *       COV = (s / M) * 100%
     *       s =标准方差 M=平均值
     */
    public static double CoefficientVariation(double sigma,double average) {
        // A zero mean returns 0 instead of dividing; otherwise sigma 2 with mean 40 gives 5.
        if (average == 0d) {
            return 0d;
        }
        return sigma / average * 100d;
    }


    /**
     * 变异系数
     */
    public static double CoefficientVariation(double[] data) {
        double sigma = calcStdDevS(data);
        double average = average(data);
        // Gives the sample standard deviation as a percentage of the mean; a zero mean here yields
        // Infinity or NaN from the division.
        return sigma / average * 100d;
    }

}
