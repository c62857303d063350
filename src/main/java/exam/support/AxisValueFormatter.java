package exam.support;

/**
 * Turns an axis value into the label that gets drawn.
 */
public interface AxisValueFormatter {

	/**
	 * Called when a value from an axis is to be formatted
	 * before being drawn.
	 * 
	 * @param value the value to be formatted
	 */
	public String getFormattedValue(float value);
}
