/**
 * Number helper shared by the panels.
 */
public class MaestroA
{
	// The value rounded to the given number of decimals.
	public static double rounder(double value, int digits)
	{
		double factor = Math.pow(10.0, digits);
		// rounder(1.5708, 3) gives 1.571. Math.round takes halves upward.
		return Math.round(value*factor)/factor;
	}
}
