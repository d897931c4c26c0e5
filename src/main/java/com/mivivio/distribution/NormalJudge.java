package com.mivivio.distribution;

import com.mivivio.constants.ValidateP;
import com.mivivio.model.ADTestForm;
import com.mivivio.util.Calculator;

import java.util.Arrays;

/**
 * <p>
 * Normality test
 * </p>
 */
public class NormalJudge {

    public static ADTestForm AnDartest(double[] data) {
        return AnDartest(data, ValidateP.acceptableP);
    }

    /**
     * Anderson-Darling test of normality, mean and standard deviation estimated from the data; the
     * P value by D'Agostino and Stephens (1986). Fewer than three values leave the form unfilled
     * but for alpha, so it reads as not normal.
     */
    public static ADTestForm AnDartest(double[] data, double alpha) {
        ADTestForm form = new ADTestForm();
        form.setAlpha(alpha);
        if (data == null || data.length < 3) return form;
        // The sort works on a copy, so the caller's array keeps its order.
        double[] x = data.clone();
        Arrays.sort(x);
        double n = x.length;
        double mean = Calculator.average(x);
        double s = Calculator.calcStdDevS(x);
        double sum = 0d;
        for (int i = 0; i < x.length; i++) {
            // ln(1 - Φ(z)) is taken as ln Φ(-z), which keeps its precision in the upper tail
            double lower = NormalCalculator.NormSDist((x[i] - mean) / s);
            // The i-th smallest value is paired with the i-th largest. With 0-based i, the weight
            // is 2i + 1.
            double upper = NormalCalculator.NormSDist((mean - x[x.length - 1 - i]) / s);
            sum += (2 * i + 1) * (Math.log(lower) + Math.log(upper));
        }
        double ad = -n - sum / n;
        // adjusted for the estimated mean and standard deviation
        double a = ad * (1d + 0.75d / n + 2.25d / (n * n));
        double p;
        // Each of the four exponential fits covers one band of the adjusted statistic.
        if (a >= 0.6d) {
            p = Math.exp(1.2937d - 5.709d * a + 0.0186d * a * a);
        } else if (a >= 0.34d) {
            p = Math.exp(0.9177d - 4.279d * a - 1.38d * a * a);
        } else if (a >= 0.2d) {
            p = 1d - Math.exp(-8.318d + 42.796d * a - 59.938d * a * a);
        } else {
            p = 1d - Math.exp(-13.436d + 101.14d * a - 223.73d * a * a);
        }
        form.setAD(ad);
        form.setP(p);
        // A P equal to alpha counts as not normal.
        form.setIsNormal(p > alpha);
        return form;
    }
}
