package com.mivivio.distribution;

/**
 * <p>
 * Standard normal distribution
 * </p>
 */
public class NormalCalculator {

    // Acklam's coefficients for NormSInv
    private static final double[] A = {-39.69683028665376d, 220.9460984245205d, -275.9285104469687d, 138.3577518672690d,
            -30.66479806614716d, 2.506628277459239d};
    private static final double[] B = {-54.47609879822406d, 161.5858368580409d, -155.6989798598866d, 66.80131188771972d,
            -13.28068155288572d};
    private static final double[] C = {-0.007784894002430293d, -0.3223964580411365d, -2.400758277161838d, -2.549732539343734d,
            4.374664141464968d, 2.938163982698783d};
    private static final double[] D = {0.007784695709041462d, 0.3224671290700398d, 2.445134137142996d, 3.754408661907416d};

    /**
     * Lower-tail standard normal cumulative distribution Φ(z), by Hart's double precision
     * rational approximation (as given by West, 2004); keeps its relative accuracy in both tails.
     */
    public static double NormSDist(double z) {
        // Only the lower tail of |z| is approximated, and the sign is applied at the return.
        double x = Math.abs(z);
        double tail = 0d;
        // Beyond 37 the tail stays 0, so the result is exactly 0 or 1.
        if (x <= 37d) {
            double e = Math.exp(-x * x / 2d);
            // The boundary is 10/√2: the rational fit is used below it and the continued fraction
            // above it.
            if (x < 7.07106781186547d) {
                double num = ((((((0.0352624965998911d * x + 0.700383064443688d) * x + 6.37396220353165d) * x
                        + 33.912866078383d) * x + 112.079291497871d) * x + 221.213596169931d) * x + 220.206867912376d);
                double den = (((((((0.0883883476483184d * x + 1.75566716318264d) * x + 16.064177579207d) * x
                        + 86.7807322029461d) * x + 296.564248779674d) * x + 637.333633378831d) * x
                        + 793.826512519948d) * x + 440.413735824752d);
                tail = e * num / den;
            } else {
                // continued fraction for the far tail
                double cf = x + 1d / (x + 2d / (x + 3d / (x + 4d / (x + 0.65d))));
                // The constant is √(2π).
                tail = e / cf / 2.506628274631d;
            }
        }
        // At z = 0 the tail is 0.5 on either branch, so Φ(0) is exactly 0.5.
        return z > 0 ? 1d - tail : tail;
    }

    /**
     * Inverse of NormSDist, the lower-tail quantile for 0 &lt; p &lt; 1, by Acklam's rational
     * approximation (relative error below 1.15e-9); negative below 0.5.
     */
    public static double NormSInv(double p) {
        double plow = 0.02425d;
        // 0.02425 splits the central region from the two tails.
        if (p < plow || p > 1d - plow) {
            // tails: q from the smaller tail probability, the sign from the side
            double q = Math.sqrt(-2d * Math.log(Math.min(p, 1d - p)));
            double x = (((((C[0] * q + C[1]) * q + C[2]) * q + C[3]) * q + C[4]) * q + C[5])
                    / ((((D[0] * q + D[1]) * q + D[2]) * q + D[3]) * q + 1d);
            // The C/D fit gives the negative lower-tail quantile, so the upper tail takes its
            // mirror, -x.
            return p < plow ? x : -x;
        }
        // q keeps the sign of p - 0.5, so p = 0.5 returns 0.
        double q = p - 0.5d;
        double r = q * q;
        return (((((A[0] * r + A[1]) * r + A[2]) * r + A[3]) * r + A[4]) * r + A[5]) * q
                / (((((B[0] * r + B[1]) * r + B[2]) * r + B[3]) * r + B[4]) * r + 1d);
    }
}
