import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Polar plot of a radiation pattern that Antenna.UpdateRadiation computed: the theta-plane
 * (rcan1, z axis up) or the phi-plane (rcan2, theta = 90 degrees, x axis right, y axis up).
 * It plots |E_theta| while rcons.c1 is set and S_av, the square, while rcons.c3 is set, both
 * relative to their largest value over the sphere.
 */
class RadiationCanvas extends Canvas
{
	Antenna ant;
	public int thick_plot;
	private boolean thetaplane;

	/** Back image for double buffering, made at the first paint */
	protected Image im;
	protected Graphics buf;

	public RadiationCanvas(Antenna ant, boolean thetaplane)
	{
		this.ant = ant;
		this.thetaplane = thetaplane;
		thick_plot = 2;
		setBackground(Color.white);
	}

	public void paint(Graphics g)
	{
		// Made here and not in the constructor, because createImage gives null until the canvas is
		// displayable.
		if (im == null)
		{
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawGraph(buf);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Overridden so AWT does not clear to the background before paint, which would flicker.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void redraw()
	{
		repaint();
	}

	public void drawGraph(Graphics g)
	{
		int w = getSize().width, h = getSize().height;
		// The centre sits s10 below the middle to leave room for the title.
		int cx = w/2, cy = h/2 + ant.s10;
		// The s40 margin keeps the axis arrows and letters inside the canvas.
		int radius = Math.min(w, h)/2 - ant.s40;

		g.setColor(Color.white);
		g.fill3DRect(0, 0, w - 1, h - 1, true);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// rings at a quarter of the largest value apart, spokes every 30 degrees
		g.setColor(Color.lightGray);
		for (int k = 1; k <= 4; k++)
		{
			int rk = radius*k/4;
			g.drawOval(cx - rk, cy - rk, 2*rk, 2*rk);
		}
		for (int a = 0; a < 360; a += 30)
		{
			g.drawLine(cx, cy, cx + (int)Math.round(radius*Math.cos(a*Math.PI/180)),
				cy - (int)Math.round(radius*Math.sin(a*Math.PI/180)));
		}

		g.setColor(Color.black);
		// The axis runs s10 past the outer ring so its arrow head stays clear of the plot.
		g.drawLine(cx, cy, cx, cy - radius - ant.s10);
		MaestroG.drawArrowScaled(cx, cy - radius - ant.s10, 1, ant.sfactor, g);
		g.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		if (thetaplane)
		{
			g.drawString("z", cx + ant.s6, cy - radius - ant.s6);
		}
		else
		{
			g.drawString("y", cx + ant.s6, cy - radius - ant.s6);
			g.drawLine(cx, cy, cx + radius + ant.s10, cy);
			MaestroG.drawArrowScaled(cx + radius + ant.s10, cy, 3, ant.sfactor, g);
			g.drawString("x", cx + radius + ant.s5, cy - ant.s6);
		}
		g.setColor(Color.red.darker());
		g.setFont(new Font("Serif", Font.BOLD, ant.font15));
		if (thetaplane) g.drawString("\u03B8-plane,  \u03C6 = " + (int)ant.phicons.phi + "\u00B0", ant.s10, ant.s20);
		else g.drawString("\u03C6-plane,  \u03B8 = 90\u00B0", ant.s10, ant.s20);

		// The theta-plane angle runs from z towards the phi direction on the right; the
		// phi-plane angle from x towards y.
		double[] pattern = thetaplane ? ant.thetaPattern : ant.phiPattern;
		Color c = ant.rcons.c1 ? Color.blue.darker() : Color.magenta.darker();
		int xold = 0, yold = 0;
		for (int i = 0; i <= 360; i++)
		{
			// S_av goes with |E|^2, so a relative field of 0.5 plots at 0.25.
			double v = ant.rcons.c1 ? pattern[i] : pattern[i]*pattern[i];
			double a = i*Math.PI/180;
			// Theta is measured from z, which points up, so sin gives the horizontal part and cos
			// the vertical part.
			double across = thetaplane ? Math.sin(a) : Math.cos(a);
			double up = thetaplane ? Math.cos(a) : Math.sin(a);
			int x = cx + (int)Math.round(radius*v*across);
			int y = cy - (int)Math.round(radius*v*up);
			// Point 0 only sets the start. Point 360 lands on it again and closes the curve.
			if (i > 0) MaestroG.drawLineThick2(g, xold, yold, x, y, thick_plot, c);
			xold = x;
			yold = y;
		}
	}
}
