import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a line of text with markup tokens: *bold* ... *end-bold*, *subscript* ... *end-subscript*
 * and *superscript* ... *end-superscript*. The tokens themselves are never drawn.
 */
public class STR
{
	/**
	 * Group 1 is "end-" or null, group 2 the kind of markup.
	 */
	private static final Pattern TOKEN = Pattern.compile("\\*(end-)?(bold|subscript|superscript)\\*");

	// Draws s from baseline (x, y) in g's font and colour; g's font is as before afterwards.
	public static void displayString(String s, Graphics g, int x, int y)
	{
		Font font = g.getFont();
		boolean bold = false;
		int shift = 0;
		Matcher token = TOKEN.matcher(s);
		int start = 0;
		while (true)
		{
			boolean found = token.find();
			// The text before this token, or the rest of s after the last token.
			String piece = s.substring(start, found ? token.start() : s.length());
			int style = bold ? font.getStyle() | Font.BOLD : font.getStyle();
			// Sub- and superscripts are drawn at two thirds of the size, with shifts taken from
			// the original size. At 14 pt that is 4 px down or 7 px up.
			g.setFont(font.deriveFont(style, shift == 0 ? font.getSize2D() : font.getSize2D()*2/3));
			g.drawString(piece, x, y + shift);
			x += g.getFontMetrics().stringWidth(piece);
			if (!found) break;
			boolean on = token.group(1) == null;
			if (token.group(2).equals("bold")) bold = on;
			else if (token.group(2).equals("subscript")) shift = on ? font.getSize()/3 : 0;
			else shift = on ? -font.getSize()/2 : 0;
			start = token.end();
		}
		// Put back so that later text is not left bold or small.
		g.setFont(font);
	}
}
