package com.mivivio.model.grade;

import java.util.HashMap;
import java.util.Map;

/**
 * grade judge class
 * 
 *
 */
public class GradeJudge {

	private Map<String, GradeEntity> grades;

	public GradeJudge() {
		this.grades = new HashMap<String, GradeEntity>();
	}

	/**
	 * Grades are keyed by code, so adding a second grade with the same code replaces the first.
	 */
	public void AddGrade(GradeEntity grade) {
		this.grades.put(grade.getCode(), grade);
	}

	public GradeEntity getGrade(String gradecode) {
		if (this.grades.containsKey(gradecode)) {
			return this.grades.get(gradecode);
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
		for (GradeEntity entry : this.grades.values()) {
			if (entry.testGrade(value)) {
				return entry;
			}
		}
		return null;
	}

}
