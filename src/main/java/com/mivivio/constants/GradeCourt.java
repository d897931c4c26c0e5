/*
 * Builds three grade tables, for Ca, Cp and CPK, once inside a lazily created shared instance.
 * Each table is a GradeJudge filled with GradeEntity rows in the private constructor. Callers go
 * through getInstance, then either map a computed value to its row or fetch a row by its grade
 * code. Each row carries a code, a readable range text, an action text and the numeric bounds
 * passed to GradeEntity.
 */
package com.mivivio.constants;

import com.mivivio.model.grade.GradeEntity;
import com.mivivio.model.grade.GradeJudge;

public class GradeCourt {
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static GradeCourt _court = null;
    /**
     * Set only in the private constructor; no other member replaces these tables.
     */
    private GradeJudge          CaGrades,CpGrades,CPKGrades;

    /**
     * The first call builds the tables, and every later call returns that same instance.
     */
    public static GradeCourt getInstance(){
        if(_court==null) _court=new GradeCourt();
        return _court;
    }
    private GradeCourt(){
        CaGrades=new GradeJudge();
        CpGrades=new GradeJudge();
        CPKGrades=new GradeJudge();
        // Ca rows run from A to D. Their range texts are written on the magnitude |Ca|, so A
        // covers 0 to 12.5%.
        CaGrades.AddGrade(new GradeEntity("A","0≤|Ca|≤12.5%","维持现状",0.125,true,0.0,true));
        CaGrades.AddGrade(new GradeEntity("B","12.5%<|Ca|≤25%","改进为A级",0.25,true,0.125,false));
        CaGrades.AddGrade(new GradeEntity("C","25%<|Ca|≤50%","立即检讨改善",0.5,true,0.25,false));
        CaGrades.AddGrade(new GradeEntity("D","|Ca|>50%","采取紧急措施，全面检讨必要时停工生产",0.5,false,false));

        // Cp rows run from A+ down to D, with A+ above 2 and D below 1.0.
        CpGrades.AddGrade(new GradeEntity("A+","2<Cp","无缺点考虑降低成本",2.0,false,false));
        CpGrades.AddGrade(new GradeEntity("A","1.67<Cp≤2","维持现状",2.0,true,1.67,false));
        CpGrades.AddGrade(new GradeEntity("B","1.33<Cp≤1.67","有缺点发生",1.67,true,1.33,false));
        CpGrades.AddGrade(new GradeEntity("C","1.0≤Cp≤1.33","立即检讨改善",1.33,true,1.0,true));
        CpGrades.AddGrade(new GradeEntity("D","Cp<1.0","采取紧急措施，进行品质改善，并研讨规格 ",1.0,false,true));

        // CPK bounds sit lower than Cp's: A+ starts above 1.67 and D below 0.67.
        CPKGrades.AddGrade(new GradeEntity("A+","1.67<CPK","能力过剩,无缺点考虑降低成本",1.67,false,false));
        CPKGrades.AddGrade(new GradeEntity("A","1.33<CPK≤1.67","能力充分,维持现状",1.67,true,1.33,false));
        CPKGrades.AddGrade(new GradeEntity("B","1.0<CPK≤1.33","能力尚可,但有缺点发生",1.33,true,1.0,false));
        CPKGrades.AddGrade(new GradeEntity("C","0.67≤CPK≤1.00","能力不足,立即检讨改善",1.0,true,0.67,true));
        CPKGrades.AddGrade(new GradeEntity("D","CPK<0.67","能力严重不足,采取紧急措施，进行品质改善，并研讨规格 ",0.67,false,true));

    }
    /**
     * Passes the raw value unchanged to the Ca table's Judge.
     */
    public GradeEntity CaGradeJudge(double value){
       return CaGrades.Judge(value);
    }
    public GradeEntity CpGradeJudge(double value){
        return CpGrades.Judge(value);
    }
    public GradeEntity CPKGradeJudge(double value){
        return CPKGrades.Judge(value);
    }
    /**
     * These overloads take a grade code such as "A+" instead of a computed value.
     */
    public GradeEntity CaGradeJudge(String gradecode){
        return CaGrades.getGrade(gradecode);
    }
    public GradeEntity CpGradeJudge(String gradecode){
        return CpGrades.getGrade(gradecode);
    }
    public GradeEntity CPKGradeJudge(String gradecode){
        return CPKGrades.getGrade(gradecode);
    }
}
