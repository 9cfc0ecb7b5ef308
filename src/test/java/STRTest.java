/*
 * Draws a marked-up line through a logging DebugGraphics and joins the strings it logs. The test
 * then checks that no token text was drawn and that the font is as before.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class STRTest
{
	@Test
	public void markupTokensNeverReachTheScreen()
	{
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		DebugGraphics.setLogStream(new PrintStream(log, true));
		Graphics image = new BufferedImage(600, 40, BufferedImage.TYPE_INT_RGB).getGraphics();
		image.setFont(new Font("SanSerif", Font.PLAIN, 14));
		DebugGraphics g = new DebugGraphics(image);
		g.setDebugOptions(DebugGraphics.LOG_OPTION);
		STR.displayString("patterns of *bold*E*end-bold* and *bold*S*end-bold**subscript*av*end-subscript* Java*superscript*TM*end-superscript*", g, 10, 30);

		StringBuilder drawn = new StringBuilder();
		// Adjacent tokens such as end-bold then subscript draw an empty piece. The empty piece
		// adds nothing to the joined text.
		Matcher m = Pattern.compile("Drawing string: \"(.*)\" at").matcher(log.toString());
		while (m.find()) drawn.append(m.group(1));
		assertEquals("patterns of E and Sav JavaTM", drawn.toString());
		assertEquals(image.getFont(), g.getFont());
	}
}
