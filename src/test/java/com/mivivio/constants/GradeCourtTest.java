/*
 * Checks the grades the shared GradeCourt instance gives for Ca, Cp and CPK, both from a measured
 * value and from a grade code, where the code lookup returns the band's description.
 */
package com.mivivio.constants;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GradeCourtTest {

    /**
     * One instance from getInstance serves every test in the class.
     */
    private final GradeCourt court = GradeCourt.getInstance();

    @Test
    void gradesByValueAndByCode() {
        assertEquals("A", court.CaGradeJudge(0.125).getCode());
        assertEquals("C", court.CaGradeJudge(0.3).getCode());
        assertEquals("D", court.CaGradeJudge(0.6).getCode());
        // Cp 2.5 lies above 2 and grades A+, while 0.99 falls just under 1 and grades D.
        assertEquals("A+", court.CpGradeJudge(2.5).getCode());
        assertEquals("D", court.CpGradeJudge(0.99).getCode());
        assertEquals("B", court.CPKGradeJudge(1.2).getCode());
        assertEquals("1.33<CPK≤1.67", court.CPKGradeJudge("A").getDescription());
        assertEquals("2<Cp", court.CpGradeJudge("A+").getDescription());
        assertEquals("|Ca|>50%", court.CaGradeJudge("D").getDescription());
        // "E" is not a Cp grade code, so the lookup is expected to return null.
        assertNull(court.CpGradeJudge("E"));
    }

    @Test
    void lowerBoundsOfTheCBandsAreIncluded() {
        // Values on a band edge are expected to grade C for both edges: Cp 1.0 and 1.33, CPK 0.67
        // and 1.0.
        assertEquals("C", court.CpGradeJudge(1.0).getCode());
        assertEquals("C", court.CpGradeJudge(1.33).getCode());
        assertEquals("C", court.CPKGradeJudge(0.67).getCode());
        assertEquals("C", court.CPKGradeJudge(1.0).getCode());
    }
}
