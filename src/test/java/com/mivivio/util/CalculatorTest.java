/*
 * Checks Calculator's descriptive statistics on one eight-value set, given flat and as two
 * subgroups of four so both overloads must agree, then shape statistics on a skewed set, subgroup
 * splitting and short-term sigma.
 */
package com.mivivio.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CalculatorTest {

    // mean 5, squared deviations 32: population variance 4, sample variance 32/7
    private static final double[] FLAT = {2, 4, 4, 4, 5, 5, 7, 9};
    private static final double[][] GROUPS = {{2, 4, 4, 4}, {5, 5, 7, 9}};
    private static final double S = Math.sqrt(32d / 7d);

    @Test
    void descriptiveStatisticsFlatAndInSubgroups() {
        assertEquals(9d, Calculator.max(FLAT));
        assertEquals(2d, Calculator.min(GROUPS));
        assertEquals(40d, Calculator.sum(GROUPS));
        assertEquals(8, Calculator.count(GROUPS));
        assertEquals(5d, Calculator.average(FLAT));
        assertEquals(5d, Calculator.average(GROUPS));
        assertEquals(7d, Calculator.calculateR(FLAT));
        assertEquals(4d, Calculator.calcVarianceP(FLAT), 1e-12);
        assertEquals(4d, Calculator.calcVarianceP(GROUPS), 1e-12);
        assertEquals(32d / 7d, Calculator.calcVarianceS(GROUPS), 1e-12);
        assertEquals(2d, Calculator.calcStdDevP(FLAT), 1e-12);
        assertEquals(S, Calculator.longTermSigma(FLAT), 1e-12);
        // Converts between sample and population deviation for n = 8: sqrt(32/7) × sqrt(7/8) = 2,
        // and back.
        assertEquals(2d, Calculator.getStdDevP(S, 8), 1e-12);
        assertEquals(S, Calculator.getStdDevS(2d, 8), 1e-12);
        // The coefficient of variation is s / mean × 100; the two-argument form with 2 and 0 is
        // expected to give 0, as max is on an empty array.
        assertEquals(S / 5d * 100d, Calculator.CoefficientVariation(FLAT), 1e-12);
        assertEquals(0d, Calculator.CoefficientVariation(2d, 0d));
        assertEquals(0d, Calculator.max(new double[0]));
    }

    @Test
    void shapeOfOneValueApartFromThreeEqualOnes() {
        // {0,0,0,3}: deviations -0.75 three times and 2.25; s = 1.5, population sigma sqrt(1.6875)
        double[] data = {0, 0, 0, 3};
        // s = 1.5 gives Σ(d/s)³ = 3, and 4 / (3 × 2) × 3 = 2; the population form with m3 =
        // 2.53125 and m2 = 1.6875 gives 2/sqrt(3).
        assertEquals(2d, Calculator.Skewness(data), 1e-12);
        assertEquals(2d, Calculator.Skewness2(data), 1e-12);
        assertEquals(2d / Math.sqrt(3d), Calculator.SkewnessP(data), 1e-12);
        assertEquals(4d, Calculator.Kurtosis(data), 1e-12);
        // The subgroup overload flattens {{0,0},{0,3}} to the same four values and so expects the
        // same kurtosis.
        assertEquals(4d, Calculator.Kurtosis(new double[][]{{0, 0}, {0, 3}}), 1e-12);
        // Two values for skewness and three for kurtosis are too few and are expected to give NaN.
        assertTrue(Double.isNaN(Calculator.Skewness(new double[]{1, 2})));
        assertTrue(Double.isNaN(Calculator.Kurtosis(new double[]{1, 2, 3})));
    }

    @Test
    void subgroupsAndShortTermSigma() {
        // the ninth value does not fill a group of four and is dropped
        double[] withRest = {2, 4, 4, 4, 5, 5, 7, 9, 11};
        // Group size 4 from nine values yields two full groups, and toWhole joins them back into
        // the eight values.
        double[][] groups = Calculator.toGroupData(withRest, 4);
        assertEquals(2, groups.length);
        assertArrayEquals(GROUPS[1], groups[1]);
        assertArrayEquals(FLAT, Calculator.toWhole(groups));
        // ranges 2 and 4; standard deviations 1 and sqrt(11/3)
        assertEquals(3d, Calculator.averageR(groups), 1e-12);
        double sBar = (1d + Math.sqrt(11d / 3d)) / 2d;
        assertEquals(sBar, Calculator.averageS(groups), 1e-12);
        // For subgroups of four, d2 = 2.059 and c4 = 0.9213, so the short-term sigma is 3 / 2.059
        // by ranges and sBar / 0.9213 by deviations.
        assertEquals(3d / 2.059, Calculator.shortTremSigmaD2(groups), 1e-12);
        assertEquals(sBar / 0.9213, Calculator.shortTremSigmaC4(groups), 1e-12);
    }
}
