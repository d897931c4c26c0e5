package com.mivivio.model.grade;

import java.util.HashMap;
import java.util.Map;

/**
 * grade judge class
 * 
 *
 */
public class GradeJudge {

	private Map<String, GradeEntity> CaGrades;

	public GradeJudge() {
		this.CaGrades = new HashMap<String, GradeEntity>();
	}

	/**
	 * Grades are keyed by code, so adding a second grade with the same code replaces the first.
	 */
	public void AddGrade(GradeEntity grade) {
		this.CaGrades.put(grade.getCode(), grade);
	}

	public GradeEntity getGrade(String gradecode) {
		if (this.CaGrades.containsKey(gradecode)) {
			return this.CaGrades.get(gradecode);
		}
		return null;
	}

	/**
	 * 
	 * @param value
	 * @return the first grade entity matching the value, or null
	 */
	public GradeEntity Judge(double value) {
		// HashMap values come in no defined order, so when bands overlap the grade returned is not
		// predictable; bands must not overlap for a stable result.
		for (GradeEntity entry : this.CaGrades.values()) {
			if (entry.testGrade(value)) {
				return entry;
			}
		}
		return null;
	}

}
