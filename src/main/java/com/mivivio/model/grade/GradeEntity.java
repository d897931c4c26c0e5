/*
 * Describes one grade band: a code, a description and handling text, plus an interval on a double
 * scale that testGrade checks a value against. A band is either bounded on both sides by min and
 * max, with a separate inclusion flag for each edge, or open-ended, where isLowest catches values
 * below min and isMost catches values above max. setMost and setLowest keep the two open-ended
 * flags from both being set to true through those setters. toString renders the three text fields
 * in a JSON-like shape.
 */
package com.mivivio.model.grade;

/**
 * grade entity class
 * 
 *
 */
public class GradeEntity {

	private String code;
	private String description;
	private String dealPrinciple;

	/**
	 * isMost marks a band open above max and isLowest marks one open below min; both start false.
	 */
	private boolean isMost = false;
	private boolean isLowest = false;
	private double max;
	private boolean isIncludeMax;
	private double min;
	private boolean isIncludeMin;

	public GradeEntity(String _code, String _des, String _principle, double _max, boolean _isIncludeMax, double _min,
			boolean _isIncludeMin) {
		this.code = _code;
		this.description = _des;
		this.dealPrinciple = _principle;
		this.max = _max;
		this.isIncludeMax = _isIncludeMax;
		this.min = _min;
		this.isIncludeMin = _isIncludeMin;
		this.isMost = false;
		this.isLowest = false;

	}

	/**
	 * Builds an open-ended band from one bound: true fills min and sets isLowest, false fills max
	 * and sets isMost, and the unused bound stays 0 with its include flag false.
	 */
	public GradeEntity(String _code, String _des, String _principle, double _value, boolean _isInclude,
			boolean isMinTrueorMaxFalse) {
		this.code = _code;
		this.description = _des;
		this.dealPrinciple = _principle;
		if (isMinTrueorMaxFalse) {
			this.min = _value;
			this.isIncludeMin = _isInclude;
			this.isLowest = true;
		} else {
			this.max = _value;
			this.isIncludeMax = _isInclude;
			this.isMost = true;
		}
	}

	/**
	 * @param _code
	 * @param _des
	 * @param _principle
	 * @param _max
	 * @param _isIncludeMax
	 * @param _min
	 * @param _isIncludeMin
	 * @param _isMost       the most max value
	 * @param _isLowest     the lowest min value
	 * 
	 *
	 */
	public GradeEntity(String _code, String _des, String _principle, double _max, boolean _isIncludeMax, double _min,
			boolean _isIncludeMin, boolean _isMost, boolean _isLowest) {
		this.code = _code;
		this.description = _des;
		this.dealPrinciple = _principle;
		this.max = _max;
		this.isIncludeMax = _isIncludeMax;
		this.min = _min;
		this.isIncludeMin = _isIncludeMin;
		this.isMost = _isMost;
		this.isLowest = _isLowest;

	}

	public boolean isMost() {
		return isMost;
	}

	/**
	 * Setting true clears isLowest, while setting false leaves isLowest as it was.
	 */
	public void setMost(boolean isMost) {
		this.isMost = isMost;
		if (isMost) {
			this.isLowest = !isMost;
		}
	}

	public boolean isLowest() {
		return isLowest;
	}

	/**
	 * Setting true clears isMost, while setting false leaves isMost as it was.
	 */
	public void setLowest(boolean isLowest) {
		this.isLowest = isLowest;
		if (isLowest) {
			isMost = !isLowest;
		}
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public boolean isIncludeMax() {
		return isIncludeMax;
	}

	public void setIncludeMax(boolean isIncludeMax) {
		this.isIncludeMax = isIncludeMax;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public boolean isIncludeMin() {
		return isIncludeMin;
	}

	public void setIncludeMin(boolean isIncludeMin) {
		this.isIncludeMin = isIncludeMin;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String _code) {
		this.code = _code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String desc) {
		this.description = desc;
	}

	public String getDealPrinciple() {
		return dealPrinciple;
	}

	public void setDealPrinciple(String value) {
		this.dealPrinciple = value;
	}

	/**
	 * 
	 * @param value
	 * @return true when valure is matched with this grade class
	 */
	public boolean testGrade(double value) {
		// Open-ended bands ignore their other bound; a lowest band with min 1.0 matches 0.5, and
		// matches 1.0 only if isIncludeMin is set.
		if (this.isLowest && value < this.min) {
			return true;
		}

		if (this.isMost && value > this.max) {
			return true;
		}

		// Bounded band matches strictly inside (min, max); equality at either edge is left to the
		// include flags below, so with min 1.0 and max 1.33 both included, both edges match.
		if (!this.isLowest && !isMost && value > this.min && value < this.max) {
			return true;
		}

		if (this.isIncludeMin && value == this.min) {
			return true;
		}
		if (this.isIncludeMax && value == this.max) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// Each field goes in through %s with no quotes around it, so a null field prints as null.
		return String.format("{\"code\":%s, \"description\":%s, \"dealPrinciple\":%s}", this.code, this.description,
				this.dealPrinciple);
	}

}
