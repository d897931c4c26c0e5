/*
 * Checks the normal distribution function and its inverse against table values and a round trip,
 * then the Anderson-Darling normality test against published figures and its short-input case.
 */
package com.mivivio.distribution;

import com.mivivio.model.ADTestForm;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NormalDistributionTest {

    @Test
    void distributionAndItsInverse() {
        assertEquals(0.021692, 1d - NormalCalculator.NormSDist(2.02), 1e-6);
        assertEquals(0.5d, NormalCalculator.NormSDist(0d), 1e-15);
        // 0.025 lies just above the 0.02425 cut-off and takes the central formula of NormSInv;
        // 0.005 and 0.995 take the tail formula and differ only in sign.
        assertEquals(-1.959964, NormalCalculator.NormSInv(0.025), 1e-6);
        assertEquals(-2.575829, NormalCalculator.NormSInv(0.005), 1e-6);
        assertEquals(2.575829, NormalCalculator.NormSInv(0.995), 1e-6);
        // z = -8.5 is beyond 7.07 and goes through the continued-fraction branch of NormSDist and
        // the tail branch of NormSInv; the others use the central ones.
        for (double z : new double[]{-8.5, -3.1, -0.7, 0.3, 1.9, 5.2}) {
            assertEquals(z, NormalCalculator.NormSInv(NormalCalculator.NormSDist(z)), 1e-7);
        }
    }

    // A² 0.7212, P 0.0536 (D'Agostino and Stephens)
    private static final double[] VALUES = {2.4029, 2.3249, 2.3047, 2.5263, 2.5909, 2.3578, 2.5821, 2.44,
            2.4934, 2.584, 2.5346, 2.5114, 2.5624, 2.5841, 2.3223, 2.4569, 2.4059, 2.4965, 2.3274, 2.5973,
            2.4958, 2.5434, 2.3094, 2.5677, 2.5611, 2.3522, 2.4986, 2.4339, 2.4589, 2.4441};

    @Test
    void andersonDarlingTest() {
        ADTestForm form = NormalJudge.AnDartest(VALUES);
        assertEquals(0.7212, form.getAD(), 5e-5);
        assertEquals(0.0536, form.getP(), 5e-5);
        // With the default alpha of 0.05 the P value 0.0536 passes; at alpha 0.1 the same data
        // read as not normal.
        assertEquals(0.05, form.getAlpha());
        assertTrue(form.getIsNormal());
        assertFalse(NormalJudge.AnDartest(VALUES, 0.1).getIsNormal());
    }

    @Test
    void tooShortInputIsLeftUnfilled() {
        // Two values are below the three the test needs, so AD and P stay 0 and isNormal is false,
        // while alpha is still stored.
        ADTestForm form = NormalJudge.AnDartest(new double[]{1, 2}, 0.01);
        assertEquals(0d, form.getAD());
        assertEquals(0d, form.getP());
        assertEquals(0.01, form.getAlpha());
        assertFalse(form.getIsNormal());
    }
}
