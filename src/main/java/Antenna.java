import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The main window and the one model object: the inputs that SlidePanel sets, the results that
 * OutPanel shows and the patterns that the two radiation plots draw. Every size the panels use
 * comes from the scale fields here.
 */
public class Antenna extends Frame implements ActionListener
{
	// 1.0 on a 1280x1024 screen or larger, less on a smaller one so the whole window fits.
	public double sfactor = screenScale();
	public boolean IsMac = System.getProperty("os.name").toLowerCase().startsWith("mac");

	/**
	 * The casts truncate, so at sfactor 0.75 font12 is 9 (from 9.0) and font13 is 9 (from 9.75). A
	 * size can therefore shrink a step more than the scale alone suggests.
	 */
	public int font9 = (int)(9*sfactor), font10 = (int)(10*sfactor), font11 = (int)(11*sfactor),
		font12 = (int)(12*sfactor), font13 = (int)(13*sfactor), font14 = (int)(14*sfactor),
		font15 = (int)(15*sfactor), font16 = (int)(16*sfactor);

	/**
	 * Each one is truncated on its own, so sums such as s300 + s20 can fall a pixel short of a
	 * single scaled 320. At 0.75, s5 is 3 and s15 is 11, and together they make 14 rather than 15.
	 */
	public int s1 = (int)(1*sfactor), s2 = (int)(2*sfactor), s3 = (int)(3*sfactor), s4 = (int)(4*sfactor),
		s5 = (int)(5*sfactor), s6 = (int)(6*sfactor), s7 = (int)(7*sfactor), s8 = (int)(8*sfactor),
		s9 = (int)(9*sfactor), s10 = (int)(10*sfactor), s12 = (int)(12*sfactor), s14 = (int)(14*sfactor),
		s15 = (int)(15*sfactor), s16 = (int)(16*sfactor), s18 = (int)(18*sfactor), s20 = (int)(20*sfactor),
		s21 = (int)(21*sfactor), s22 = (int)(22*sfactor), s25 = (int)(25*sfactor), s27 = (int)(27*sfactor),
		s28 = (int)(28*sfactor), s30 = (int)(30*sfactor), s32 = (int)(32*sfactor), s33 = (int)(33*sfactor),
		s35 = (int)(35*sfactor), s40 = (int)(40*sfactor), s42 = (int)(42*sfactor), s48 = (int)(48*sfactor),
		s49 = (int)(49*sfactor), s50 = (int)(50*sfactor), s58 = (int)(58*sfactor), s60 = (int)(60*sfactor),
		s68 = (int)(68*sfactor), s70 = (int)(70*sfactor), s75 = (int)(75*sfactor), s80 = (int)(80*sfactor),
		s82 = (int)(82*sfactor), s87 = (int)(87*sfactor), s90 = (int)(90*sfactor), s96 = (int)(96*sfactor),
		s100 = (int)(100*sfactor), s120 = (int)(120*sfactor), s165 = (int)(165*sfactor),
		s190 = (int)(190*sfactor), s200 = (int)(200*sfactor), s300 = (int)(300*sfactor),
		s400 = (int)(400*sfactor), s500 = (int)(500*sfactor), s550 = (int)(550*sfactor),
		s600 = (int)(600*sfactor), s900 = (int)(900*sfactor), s1000 = (int)(1000*sfactor);

	// Inputs, in wavelengths, radians and amperes, starting where SlidePanel's fields start.
	public double dipolelengthA = 0.5, dipolelengthmaxA = 3.0;
	public int number_dipoles = 5, number_dipoles_max = 50;
	public double distancia = 0.5, distanciamax = 1.0;
	public double fase = 0.0, dipolecurrentA = 1.0;
	/**
	 * Starts equal to the screen scale rather than at a fixed value.
	 */
	public double scalingA = sfactor;

	// Results: directivity, radiated power in W, the largest |E|R over the sphere in V, and the
	// two patterns relative to it, one value a degree from 0 to 360.
	public double directivityAB, TotalP, Emax;
	/**
	 * 361 entries, so index 360 repeats the direction of index 0 and a plot through all of them
	 * closes its curve.
	 */
	public double[] thetaPattern = new double[361], phiPattern = new double[361];

	public SlidePanel slidepanel;
	public DrawCanvas dcan;
	public OutPanel outpanel;
	public RadiationCanvas rcan1, rcan2;
	public RadiationControls rcons;
	public PhiControls phicons;
	public Instructions instructions;
	public Button binstructions;

	public Antenna()
	{
		super("Linear Array of Dipoles");
		Panel main = new Panel(null);
		main.setBackground(Color.lightGray);
		// At scale 1 this is 1140 x 555, wide enough for the two 400-px plots beside the 300-px
		// left column.
		main.setPreferredSize(new Dimension(s1000 + s120 + s20, s500 + s50 + s5));
		add(main);

		rcons = new RadiationControls(this);
		rcan1 = new RadiationCanvas(this, true);
		rcan2 = new RadiationCanvas(this, false);
		phicons = new PhiControls(this);
		slidepanel = new SlidePanel(this);
		dcan = new DrawCanvas(this);
		outpanel = new OutPanel(this);
		instructions = new Instructions(this);
		binstructions = new Button("Instructions");
		binstructions.setFont(new Font("SanSerif", Font.PLAIN, font12));
		binstructions.setBackground(Color.white);

		// AWT draws earlier-added components on top, so the Instructions panel comes first to
		// cover the plots while it is shown.
		main.add(instructions);
		// Width s810 reaches from the left plot's edge to past the right plot's end, so the panel
		// hides both.
		instructions.setBounds(s300 + s20, s120, s400 + s400 + s10, s400);
		instructions.setVisible(false);
		main.add(slidepanel);
		slidepanel.setBounds(s10, s10, s1000 + s120, s100);
		main.add(dcan);
		dcan.setBounds(s10, s120, s300, s200 + s60);
		main.add(outpanel);
		outpanel.setBounds(s10, s300 + s90, s300, s50);
		main.add(rcons);
		rcons.setBounds(s10, s400 + s50, s300, s50);
		main.add(binstructions);
		binstructions.setBounds(s10, s500 + s10, s120, s30);
		main.add(rcan1);
		rcan1.setBounds(s300 + s20, s120, s400, s400);
		main.add(phicons);
		phicons.setBounds(s300 + s20, s500 + s25, s400, s20);
		main.add(rcan2);
		rcan2.setBounds(s600 + s120 + s10, s120, s400, s400);

		binstructions.addActionListener(this);
		instructions.bclose.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});

		// Must run before UpdateRadiation, which divides by Emax. UpdateRadiation also reads
		// phicons.phi, so phicons has to be built first.
		setThetaPlaneMaxima();
		UpdateRadiation();
		// main has no layout manager, so pack sizes the frame from main's preferred size alone.
		pack();
	}

	private static double screenScale()
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// A 1024x768 screen gives min(0.8, 0.75) = 0.75. Screens at least 1280x1024 give 1.0, so
		// the layout never grows.
		return Math.min(1.0, Math.min(screen.width/1280.0, screen.height/1024.0));
	}

	// The Instructions button shows the panel; its CLOSE button hides it again.
	public void actionPerformed(ActionEvent e)
	{
		// Any other source, that is the CLOSE button, hides it.
		instructions.setVisible(e.getSource() == binstructions);
	}

	// Element factor of one dipole of length dipolelengthA; 0 along the dipole's axis.
	double elementFactor(double theta)
	{
		double st = Math.sin(theta);
		// At theta 0 and pi the fraction is 0/0, so the known limit of 0 is returned instead of
		// NaN.
		if (Math.abs(st) < 1e-12) return 0.0;
		return (Math.cos(Math.PI*dipolelengthA*Math.cos(theta)) - Math.cos(Math.PI*dipolelengthA))/st;
	}

	// |AF| of the N dipoles; N where sin(psi/2) = 0.
	double arrayFactor(double psi)
	{
		double den = Math.sin(psi/2);
		// When psi is a multiple of 2 pi the ratio is 0/0, with limit N. Broadside at phase 0
		// along theta 90, phi 0 gives psi 0 and so N.
		if (Math.abs(den) < 1e-9) return number_dipoles;
		return Math.abs(Math.sin(number_dipoles*psi/2)/den);
	}

	// |E_theta| R in volts. A theta past 180 degrees gives the field on the plane's other side
	// (phi + 180), since sin(theta) and sin(phi) both change sign there.
	double field(double theta, double phi)
	{
		double st = Math.sin(theta);
		// 60 is 120 pi/(2 pi), the free-space impedance over 2 pi, so a 1 A half-wave dipole gives
		// 60 V broadside.
		return 60*dipolecurrentA*Math.abs(elementFactor(theta))
			*arrayFactor(2*Math.PI*distancia*st*Math.sin(phi) + fase);
	}

	/**
	 * Scans the whole sphere at quarter-degree steps (fine enough for 50 dipoles 1 wavelength
	 * apart) for the largest field, which both plots are drawn relative to, and integrates
	 * S_av R^2 = (|E|R)^2/(240 pi) over it for the total power and the directivity.
	 */
	public void setThetaPlaneMaxima()
	{
		// 720 steps over pi and 1440 over 2 pi both make 0.25-degree steps.
		int nt = 720, np = 1440;
		double dt = Math.PI/nt, dp = 2*Math.PI/np;
		double[] sinphi = new double[np];
		// Computed once and reused for all 719 rings.
		for (int j = 0; j < np; j++) sinphi[j] = Math.sin(j*dp);
		double max = 0.0, sum = 0.0;
		// The poles are skipped. Their element factor and sin(theta) weight are both 0, so they
		// add nothing.
		for (int i = 1; i < nt; i++)
		{
			double theta = i*dt, st = Math.sin(theta);
			double e0 = 60*dipolecurrentA*Math.abs(elementFactor(theta));
			double kd = 2*Math.PI*distancia*st;
			double ring = 0.0;
			for (int j = 0; j < np; j++)
			{
				double e = e0*arrayFactor(kd*sinphi[j] + fase);
				if (e > max) max = e;
				ring += e*e;
			}
			// sin(theta) dtheta dphi is the solid-angle element.
			sum += ring*st;
		}
		Emax = max;
		// A 1 A half-wave dipole comes out near 36.5 W.
		TotalP = sum*dt*dp/(240*Math.PI);
		// D = 4 pi U_max/P with U_max = Emax^2/(240 pi). A half-wave dipole gives about 1.64.
		directivityAB = 4*Math.PI*max*max/(240*Math.PI)/TotalP;
	}

	/**
	 * Fills the theta-plane pattern at the phi of PhiControls and the phi-plane pattern
	 * (theta = 90 degrees), relative to the largest field that setThetaPlaneMaxima found.
	 */
	public void UpdateRadiation()
	{
		// Degrees from the slider, turned into radians.
		double phi = phicons.phi*Math.PI/180;
		for (int i = 0; i <= 360; i++)
		{
			double a = i*Math.PI/180;
			// A zero current makes Emax 0. The patterns are then all 0 instead of NaN.
			thetaPattern[i] = Emax > 0 ? field(a, phi)/Emax : 0.0;
			phiPattern[i] = Emax > 0 ? field(Math.PI/2, a)/Emax : 0.0;
		}
	}

	public static void main(String[] args)
	{
		new Antenna().setVisible(true);
	}
}
