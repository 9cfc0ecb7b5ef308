import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

/**
 * Drawing helpers shared by the panels: arrow heads, thick lines and labels with subscripts.
 */
public class MaestroG
{
	/**
	 * A filled arrow head in g's colour. (x, y) is the middle of its back and the tip lies
	 * 8 px * scale away: direction 1 up, 2 down, 3 right, 4 left, 6 down-left at 45 degrees.
	 */
	public static void drawArrowScaled(int x, int y, int direction, double scale, Graphics g)
	{
		double dx = 0.0, dy = 0.0;
		switch (direction)
		{
			case 1: dy = -1.0; break;
			case 2: dy = 1.0; break;
			case 3: dx = 1.0; break;
			case 4: dx = -1.0; break;
			// Screen y grows downward, so the unit vector (-0.707, 0.707) points down and to the
			// left.
			case 6: dx = -Math.sqrt(0.5); dy = Math.sqrt(0.5); break;
		}
		// At scale 1 the head is 8 px long and 8 px across its back.
		double length = 8*scale, half = 4*scale;
		Polygon head = new Polygon();
		head.addPoint((int)Math.round(x + length*dx), (int)Math.round(y + length*dy));
		// The back corners lie half a width either side of (x, y), at right angles to the
		// direction.
		head.addPoint((int)Math.round(x - half*dy), (int)Math.round(y + half*dx));
		head.addPoint((int)Math.round(x + half*dy), (int)Math.round(y - half*dx));
		g.fillPolygon(head);
	}

	// A line of the given thickness in c; g's colour and stroke are as before afterwards.
	public static void drawLineThick2(Graphics g, int x1, int y1, int x2, int y2, int thickness, Color c)
	{
		// g has to be a Graphics2D, which the graphics of AWT components and BufferedImages are.
		Graphics2D g2 = (Graphics2D)g;
		Stroke stroke = g2.getStroke();
		Color color = g.getColor();
		g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.setColor(c);
		g.drawLine(x1, y1, x2, y2);
		// Put back so that later lines are not drawn thick in c.
		g2.setStroke(stroke);
		g.setColor(color);
	}

	// text in Serif of that size from baseline (x, y), then sub smaller and lowered, then after.
	public static void subscripterS(String text, String sub, String after, Graphics g, int size, int x, int y)
	{
		x = textAndSub(text, sub, Font.PLAIN, g, size, x, y);
		// An empty sub has zero width, so after starts right where text ended.
		textAndSub(after, "", Font.PLAIN, g, size, x, y);
	}

	// As subscripterS, with the text in bold.
	public static void subscripter2(String text, String sub, String after, Graphics g, int size, int x, int y)
	{
		x = textAndSub(text, sub, Font.BOLD, g, size, x, y);
		textAndSub(after, "", Font.PLAIN, g, size, x, y);
	}

	// text, sub1 lowered, middle, sub2 lowered, then after.
	public static void subsubS(String text, String sub1, String middle, String sub2, String after,
			Graphics g, int size, int x, int y)
	{
		x = textAndSub(text, sub1, Font.PLAIN, g, size, x, y);
		x = textAndSub(middle, sub2, Font.PLAIN, g, size, x, y);
		textAndSub(after, "", Font.PLAIN, g, size, x, y);
	}

	// text in SanSerif bold of textSize, then the symbol straight after it in Serif of symbolSize.
	public static void AttachSymbol3(String text, String symbol, Graphics g, int textSize, int symbolSize, int x, int y)
	{
		g.setFont(new Font("SanSerif", Font.BOLD, textSize));
		g.drawString(text, x, y);
		// The symbol starts at the width measured in the bold SanSerif font just used.
		x += g.getFontMetrics().stringWidth(text);
		g.setFont(new Font("Serif", Font.PLAIN, symbolSize));
		g.drawString(symbol, x, y);
	}

	// Draws text, then sub two thirds the size and a third of the size lower; returns where the
	// next piece starts.
	private static int textAndSub(String text, String sub, int style, Graphics g, int size, int x, int y)
	{
		g.setFont(new Font("Serif", style, size));
		g.drawString(text, x, y);
		x += g.getFontMetrics().stringWidth(text);
		// Integer sizes: size 15 gives a 10-pt sub lowered 5 px.
		g.setFont(new Font("Serif", Font.PLAIN, size*2/3));
		g.drawString(sub, x, y + size/3);
		return x + g.getFontMetrics().stringWidth(sub);
	}
}
