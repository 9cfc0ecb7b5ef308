/*
 * Drives the window that Antenna.main builds, on the event thread, and checks the numbers and
 * plots against known dipole results. One static window is shared by every test. Tests may run in
 * any order, so each one that changes an input, the phi slider, the plotted quantity or the
 * thickness puts the default back before it ends.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs under Xvfb through the real window as Antenna.main builds it; every action runs on the
 * event thread, as a user's would.
 */
public class AntennaTest
{
	static Antenna ant;
	static SlidePanel sp;

	@BeforeClass
	public static void open() throws Exception
	{
		// main does not return the frame, so the test finds it among the open frames afterwards.
		EventQueue.invokeAndWait(() -> Antenna.main(new String[0]));
		for (Frame f : Frame.getFrames()) if (f instanceof Antenna) ant = (Antenna)f;
		sp = ant.slidepanel;
	}

	@AfterClass
	public static void close() throws Exception
	{
		EventQueue.invokeAndWait(() -> ant.dispose());
	}

	static void press(Button b)
	{
		// dispatchEvent runs the button's listeners at once, so the results can be read straight
		// after.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void choose(Checkbox box)
	{
		// itemStateChanged reads both boxes' states, and the dispatched event does not change
		// them. The state is therefore set first, and the group clears the other box.
		box.setState(true);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	}

	// Types length, N, spacing and current into SlidePanel's fields, phase 0 degrees, and
	// presses Update.
	static void update(String length, String n, String spacing, String current) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			press(sp.bdeg);
			sp.text1.setText(length);
			sp.text2.setText(n);
			sp.text3.setText("0");
			sp.text4.setText(spacing);
			sp.text5.setText(current);
			press(sp.button1);
		});
	}

	@Test
	public void mainShowsEveryPartWithResults() throws Exception
	{
		assertTrue(ant.isShowing());
		for (java.awt.Component c : new java.awt.Component[] {sp, ant.dcan, ant.outpanel, ant.rcan1,
				ant.rcan2, ant.rcons, ant.phicons, ant.binstructions})
			assertTrue(c.isShowing());
		assertTrue(ant.TotalP > 0 && ant.directivityAB > 0);
	}

	@Test
	public void updateGivesKnownDirectivityAndPower() throws Exception
	{
		// The test expects an N of 0 to come back as 1. A single half-wave dipole has the textbook
		// directivity of 1.64 and radiates 36.5 W at 1 A, which is 73 ohms times 1 squared over 2.
		update("0.5", "0", "0.5", "1");
		assertEquals("1", sp.text2.getText());
		assertEquals(1.64, ant.directivityAB, 0.0164);
		assertEquals(36.5, ant.TotalP, 0.365);
		update("1", "1", "0.5", "1");
		assertEquals(2.41, ant.directivityAB, 0.0241);
		// two fields changed at once both count
		update("0.5", "2", "0.5", "1");
		assertEquals(60.6, ant.TotalP, 0.606);
		update("0.5", "2", "0.5", "2");
		// Power goes with the square of the current, so 2 A gives four times the power at 1 A.
		assertEquals(4*60.6, ant.TotalP, 4*0.606);
	}

	@Test
	public void movingASliderRecomputes() throws Exception
	{
		update("0.5", "5", "0.5", "1");
		EventQueue.invokeAndWait(() -> sp.slider2.setValue(2));
		assertEquals(2, ant.number_dipoles);
		assertEquals("2", sp.text2.getText());
		assertEquals(60.6, ant.TotalP, 0.606);
	}

	@Test
	public void radButtonReformatsPhaseAndUpdateReadsRadians() throws Exception
	{
		update("0.5", "5", "0.5", "1");
		EventQueue.invokeAndWait(() -> sp.slider3.setValue(270));
		assertEquals("90.0", sp.text3.getText());
		EventQueue.invokeAndWait(() -> {
			press(sp.brad);
			// 90 degrees is pi/2, shown to three decimals. Update must then read this text as
			// radians.
			assertEquals("1.571", sp.text3.getText());
			press(sp.button1);
		});
		assertEquals(1.571, ant.fase, 1e-9);
		update("0.5", "5", "0.5", "1");
	}

	@Test
	public void instructionsButtonShowsPanelAndCloseHidesIt() throws Exception
	{
		EventQueue.invokeAndWait(() -> press(ant.binstructions));
		assertTrue(ant.instructions.isShowing());
		EventQueue.invokeAndWait(() -> press(ant.instructions.bclose));
		assertFalse(ant.instructions.isVisible());
	}

	@Test
	public void dipoleLengthAtItsTopSettles() throws Exception
	{
		update("3", "5", "0.5", "1");
		assertEquals(3.0, ant.dipolelengthA, 0.0);
		EventQueue.invokeAndWait(() -> {
			sp.slider1.setValue(1000);
			sp.slider1.setValue(sp.slider1.getMaximum());
		});
		assertEquals(3.0, ant.dipolelengthA, 0.0);
		assertEquals("3.0", sp.text1.getText());
		update("0.5", "5", "0.5", "1");
	}

	// Height over width of what the canvas draws in the trace colour.
	static double traceShape(RadiationCanvas c, Color trace)
	{
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Only pixels exactly in the trace colour count; the grid is light gray and never matches.
		c.drawGraph(im.getGraphics());
		int minx = im.getWidth(), maxx = 0, miny = im.getHeight(), maxy = 0;
		for (int x = 0; x < im.getWidth(); x++)
			for (int y = 0; y < im.getHeight(); y++)
				if (im.getRGB(x, y) == trace.getRGB())
				{
					minx = Math.min(minx, x); maxx = Math.max(maxx, x);
					miny = Math.min(miny, y); maxy = Math.max(maxy, y);
				}
		return (double)(maxy - miny)/(maxx - minx);
	}

	// The same for the theta-plane pattern raised to a power, from its largest value across.
	static double patternShape(int power)
	{
		double top = 0.0;
		for (int i = 0; i <= 360; i++)
			top = Math.max(top, Math.pow(ant.thetaPattern[i], power)*Math.abs(Math.cos(i*Math.PI/180)));
		// At phi 0 the array factor is the constant N, so the trace reaches the full radius at
		// theta 90 on both sides. Its width is two radii, and height over width equals this
		// largest |cos| share.
		return top;
	}

	@Test
	public void powerDensityChoicePlotsTheSquaredPattern() throws Exception
	{
		update("0.5", "5", "0.5", "1");
		EventQueue.invokeAndWait(() -> ant.phicons.slider1.setValue(0));
		assertEquals(patternShape(1), traceShape(ant.rcan1, Color.blue.darker()), 0.02);
		EventQueue.invokeAndWait(() -> choose(ant.rcons.powerChoice));
		assertTrue(ant.rcons.c3);
		assertFalse(ant.rcons.c1);
		assertEquals(patternShape(2), traceShape(ant.rcan1, Color.magenta.darker()), 0.02);
		EventQueue.invokeAndWait(() -> choose(ant.rcons.fieldChoice));
	}

	@Test
	public void phiSliderTurnsTheThetaPlaneOnly() throws Exception
	{
		update("0.5", "5", "0.5", "1");
		EventQueue.invokeAndWait(() -> ant.phicons.slider1.setValue(0));
		// the panel's own paint draws its slider
		BufferedImage im = new BufferedImage(ant.phicons.getWidth(), ant.phicons.getHeight(), BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> ant.phicons.paint(im.getGraphics()));
		// A new image is all black, so any other pixel shows that paint drew something.
		assertTrue(java.util.Arrays.stream(im.getRGB(0, 0, im.getWidth(), im.getHeight(), null, 0, im.getWidth()))
				.anyMatch(rgb -> (rgb & 0xffffff) != 0));
		double[] theta = ant.thetaPattern.clone(), phi = ant.phiPattern.clone();
		EventQueue.invokeAndWait(() -> ant.phicons.slider1.setValue(90));
		assertFalse(java.util.Arrays.equals(theta, ant.thetaPattern));
		// The phi-plane pattern is taken at theta 90 whatever the slider says, so it must stay bit
		// for bit the same.
		assertArrayEquals(phi, ant.phiPattern, 0.0);
		EventQueue.invokeAndWait(() -> ant.phicons.slider1.setValue(0));
	}

	@Test
	public void thicknessSliderSetsBothPlots() throws Exception
	{
		EventQueue.invokeAndWait(() -> sp.slider5.setValue(7));
		assertEquals(7, ant.rcan1.thick_plot);
		assertEquals(7, ant.rcan2.thick_plot);
		EventQueue.invokeAndWait(() -> sp.slider5.setValue(2));
	}
}
