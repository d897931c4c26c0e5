/*
 * Checks CPKCalculator on small data sets worked by hand: two-sided and one-sided limits, a limit
 * the mean has passed, empty input, subgroup and flat forms of the same data, the single formulas,
 * the out-of-limit count and the printed report.
 */
package com.mivivio.util;

import com.mivivio.model.CPKEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CPKCalculatorTest {

    // mean 4, sample standard deviation 1
    private static final double[] DATA = {3, 4, 5};

    @Test
    void twoSidedCapabilityWithGrades() {
        // tolerance 10 over 6 sigma; mean 0.5 off the target 4.5 of a half tolerance 5
        CPKEntity cpk = CPKCalculator.calculate(DATA, 9.5d, -0.5d, 4.5d);
        // Ca = |4 - 4.5| / 5 = 0.1, Cp = 10 / (6 × 1) and Cpk = Cp × (1 - Ca) = 1.5; Cp and Pp,
        // and Cpk and Ppk, are expected to agree for this flat input.
        assertEquals(0.1d, cpk.getCa(), 1e-12);
        assertEquals(10d / 6d, cpk.getCp(), 1e-12);
        assertEquals(10d / 6d, cpk.getPp(), 1e-12);
        assertEquals(1.5d, cpk.getCpk(), 1e-12);
        assertEquals(1.5d, cpk.getPpk(), 1e-12);
        assertEquals("A", cpk.getCaGrade());
        assertEquals("B", cpk.getCpGrade());
        assertEquals("A", cpk.getCpkGrade());
        // All three values lie inside -0.5 to 9.5, so none is over and the quality rate is 1.
        assertEquals(0, cpk.getOvernum());
        assertEquals(1d, cpk.getQualityrate());
        assertEquals(3, cpk.getSamplesize());
    }

    @Test
    void oneSidedAndEmptyCapability() {
        // With only the upper limit 7 there is no Ca, Ca grade or failure rate; Cp and Cpk both
        // become (7 - 4) / (3 × 1) = 1.
        CPKEntity upper = CPKCalculator.calculate(DATA, 7d, null, null);
        assertNull(upper.getCa());
        assertNull(upper.getCaGrade());
        assertNull(upper.getProcessfailurerate());
        assertEquals(1d, upper.getCp(), 1e-12);
        assertEquals(1d, upper.getCpk(), 1e-12);
        assertEquals("C", upper.getCpGrade());
        assertEquals("C", upper.getCpkGrade());

        // mean 4 beyond the upper limit 3: the indices turn negative
        CPKEntity beyond = CPKCalculator.calculate(DATA, 3d, null, null);
        assertEquals(-1d / 3d, beyond.getCp(), 1e-12);
        assertEquals(-1d / 3d, beyond.getCpk(), 1e-12);
        assertEquals("D", beyond.getCpkGrade());

        // An empty array is expected to give Cpk and Ppk of 0, grade D, sample size 0 and not
        // normal.
        CPKEntity empty = CPKCalculator.calculate(new double[0], 1d, null, 0d);
        assertEquals(0d, empty.getCpk());
        assertEquals(0d, empty.getPpk());
        assertEquals("D", empty.getCpkGrade());
        assertEquals(0, empty.getSamplesize());
        assertFalse(empty.getIsNormal());
    }

    @Test
    void subgroupFormsAgree() {
        double[][] groups = {{2, 4, 4, 4}, {5, 5, 7, 9}};
        // The flat call passes subgroup size 4, so both calls split the same eight values into the
        // same two groups.
        CPKEntity grouped = CPKCalculator.calculate(groups, 12d, 0d, 6d);
        CPKEntity flat = CPKCalculator.calculate(Calculator.toWhole(groups), 4, 12d, 0d, 6d);
        // Subgroup standard deviations 1 and sqrt(11/3), averaged and divided by c4 = 0.9213 for
        // size 4; the long-term sigma is the sample deviation of all eight values.
        double shortTerm = (1d + Math.sqrt(11d / 3d)) / 2d / 0.9213;
        assertEquals(shortTerm, grouped.getShorttermSigma(), 1e-12);
        assertEquals(Math.sqrt(32d / 7d), grouped.getLongtermSigma(), 1e-12);
        // Tolerance 12, centre 6 and mean 5 give Ca = 1 / 6; Ppk differs from Cpk because it uses
        // the larger long-term sigma.
        assertEquals(12d / (6d * shortTerm) * (1d - 1d / 6d), grouped.getCpk(), 1e-12);
        assertEquals(grouped.getCpk(), flat.getCpk(), 1e-12);
        assertEquals(grouped.getPpk(), flat.getPpk(), 1e-12);
        assertNotEquals(grouped.getCpk(), grouped.getPpk());
        assertEquals(2, flat.getGroupcount());
        // Ranges 2 and 4 average to 3.
        assertEquals(3d, flat.getRAverage(), 1e-12);
    }

    @Test
    void formulasOverNumAndQualityRate() {
        // |8 - 7| / ((10 - 4) / 2) = 1/3; no target, no accuracy.
        assertEquals(1d / 3d, CPKCalculator.calcAccuracy(10d, 4d, 7d, 8d), 1e-12);
        assertNull(CPKCalculator.calcAccuracy(10d, 4d, null, 8d));
        // (10 - 4) / (6 × 0.5) = 2; with only the lower limit, (8 - 4) / (3 × 0.5) = 8/3; a zero
        // sigma is expected to give 0.
        assertEquals(2d, CPKCalculator.calcPrecise(10d, 4d, 8d, 0.5d), 1e-12);
        assertEquals(8d / 3d, CPKCalculator.calcPrecise(null, 4d, 8d, 0.5d), 1e-12);
        assertEquals(0d, CPKCalculator.calcPrecise(10d, 4d, 8d, 0d));
        // min((10 - 8) / 1.5, (8 - 4) / 1.5) = 4/3.
        assertEquals(4d / 3d, CPKCalculator.calcCPK(10d, 4d, 8d, 0.5d), 1e-12);
        assertEquals(8d / 3d, CPKCalculator.calcCPK(null, 4d, 8d, 0.5d), 1e-12);
        // off-centre target: (1 - 2/3) * 2; without the target, min of the one-sided indices
        assertEquals(2d / 3d, CPKCalculator.calcCPKbyDeviation(10d, 4d, 6d, 8d, 0.5d), 1e-12);
        assertEquals(4d / 3d, CPKCalculator.calcCPKbyDeviation(10d, 4d, null, 8d, 0.5d), 1e-12);
        // Mean 11 lies past the upper limit 10, so (10 - 11) / 1.5 = -2/3.
        assertEquals(-2d / 3d, CPKCalculator.calcCPKbyDeviation(10d, 4d, null, 11d, 0.5d), 1e-12);
        assertEquals(8d / 3d, CPKCalculator.calcCPKbyDeviation(null, 4d, 6d, 8d, 0.5d), 1e-12);
        // 2 * (1 - Φ(3))
        assertEquals(0.0026998, CPKCalculator.calcProcessFailureRate(1d, 0d), 1e-7);

        double[] data = {1, 4, 5, 6, 11};
        // 1 and 11 lie outside 3 to 10; values equal to a limit, as with 11 and 1, are not
        // counted.
        assertEquals(2, Calculator.OverNum(data, 10d, 3d));
        assertEquals(1, Calculator.OverNum(new double[][]{data}, 10d, null));
        assertEquals(1, Calculator.OverNum(data, null, 3d));
        assertEquals(0, Calculator.OverNum(data, 11d, 1d));
        // (5 - 2) / 5 = 0.6.
        assertEquals(0.6d, Calculator.QualityRate(5, 2), 1e-12);
    }

    @Test
    void reportHoldsTheFiguresAndPrintsNullsAsNull() {
        String report = CPKCalculator.calculate(DATA, 7d, null, null).toString();
        // Figures print with four decimals and missing limits or Ca as null; grades close the
        // report without quotes.
        assertTrue(report.contains("\"average\":4.0000"));
        assertTrue(report.contains("\"cp\":1.0000"));
        assertTrue(report.contains("\"ca\":null"));
        assertTrue(report.contains("\"lsl\":null"));
        assertTrue(report.contains("\"samplesize\":3"));
        assertTrue(report.endsWith("\"CpGrade\":C, \"CpkGrade\":C}"));
    }
}
