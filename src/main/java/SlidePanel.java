/*
 * Provides the control strip for a dipole-array view, with five text fields, five sliders and
 * three buttons that write length, dipole count, phase delay, spacing and current into the shared
 * Antenna object and set the plot line thickness. Moving sliders 1–4 derives values from the
 * slider positions, writes rounded text, reads that text back into the model, clamps it, puts the
 * sliders back in line, and then asks the model to recompute and redraw. Update goes the other
 * way: it parses the text fields into the model and moves the sliders, with the updating flag
 * holding off the slider handler. The deg and rad buttons choose the unit for the phase through c1
 * and c2. Painting draws labels into an offscreen image, and the child components are painted on
 * top of it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SlidePanel
	extends Panel implements ActionListener,ChangeListener {

	Antenna ant;
	JSlider slider1,slider2,slider3,slider4,slider5;
	TextField text1,text2,text3,text4,text5;
	/**
	 * c1 means the phase field is in degrees and c2 means radians; the constructor and each unit
	 * button set one of them and clear the other.
	 */
	boolean c1,c2;
	/**
	 * Line thickness taken from slider5, starting at 2 to match that slider's initial value. It is
	 * passed to both radiation canvases and used for the sample line in drawCanvas.
	 */
	public int trace;
	/**
	 * Set to true whenever sliders 1–4 move and to false when Update is pressed.
	 */
	public boolean warning;

	private static final Color bgcolor = new Color(236,236,221);	
	/**
	 * Offscreen buffer. It is made at the panel's size on the first paint and reused after that.
	 */
	private Graphics buf;
	private Image im;

	public Button button1,bdeg,brad;
	public Panel pdeg,prad;
	
	Rectangle r;
	final int ScrollMin = 0;
	/**
	 * Slider1 runs from 0 to 3001, but its value is divided by 3000. Position 500 therefore gives
	 * a length of max/6, and only 3001 exceeds the maximum.
	 */
	final int ScrollMax = 3001;
	/**
	 * Position 180 is zero phase, and position p stands for p−180 degrees. For example, 270 gives
	 * 90°, or π/2 rad.
	 */
	final int ScrollFaseMax = 361;
	final int ScrollFaseMin = 0;
	/**
	 * Spacing is distanciamax·v/1000. For example, 500 gives half of distanciamax.
	 */
	final int ScrollMax2 = 1001;
	final int ScrollDipoleMin = 1;
	final int ScrollDipoleMax = 51;
	/**
	 * Phase in radians, recomputed from slider3 on every button press and used only to reformat
	 * the phase field when the unit changes.
	 */
	double fase = 0.0;
	// Set while Update writes the sliders, so their handler does not read the ones not yet written.
	boolean updating = false;
	
	/**
	 * Uses a null layout, with every position and size taken from the Antenna's scaled size
	 * fields.
	 */
	SlidePanel(Antenna ant){

		this.ant = ant;		
		setLayout(null);
		setBackground(bgcolor);
		
		trace=2;
		warning = false;

		c1 = true;
		c2 = false;
		
		text1 = new TextField("0.5",8);		
		text2 = new TextField("5",8);
		text3 = new TextField("0",8);
		text4 = new TextField("0.5",8);
		text5 = new TextField("1.0",8);
		text1.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
		text2.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
		text3.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
		text4.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
		text5.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
		add(text1);
		add(text2);
		add(text3);
		add(text4);
		add(text5);
	
		slider1 = new JSlider(JSlider.HORIZONTAL,ScrollMin,ScrollMax,500);	
		slider2 = new JSlider(JSlider.HORIZONTAL,ScrollDipoleMin,ScrollDipoleMax,5);
		slider3 = new JSlider(JSlider.HORIZONTAL,ScrollFaseMin,ScrollFaseMax,180);
		slider4 = new JSlider(JSlider.HORIZONTAL,ScrollMin,ScrollMax2,500);
		slider5 = new JSlider(JSlider.HORIZONTAL,1,11,2);

		button1 = new Button("Update");
		button1.setBackground(Color.white);
		button1.setFont(new Font("Sanserif",Font.PLAIN,ant.font12));

		slider1.addChangeListener(this);
		slider2.addChangeListener(this);		
		slider3.addChangeListener(this);
		slider4.addChangeListener(this);
		slider5.addChangeListener(this);
		
		add(slider1);
		add(slider2);
		add(slider3);
		add(slider4);
		add(slider5);

		button1.addActionListener(this);
		
		add(button1);

		int largodeslider = ant.s190;
		int altodeslider = ant.s15;
		int s10 = ant.s10;
		int titula = ant.s50;
		int titulotamano = ant.s20;
		int slide = ant.s14;

		
		int posicionxslider = ant.s25;
		int posicionyslider = ant.s28;	
		
		int posicionxtitulo = posicionxslider + largodeslider + s10;
		int posicionytitulo = posicionyslider - ant.s3;

		// On Mac each slider is moved right by s14 and made s28 narrower.
		if(ant.IsMac == true){
			slider1.setBounds(posicionxslider + slide, posicionyslider,
								(largodeslider - ant.s28), altodeslider);
		} else {		slider1.setBounds(posicionxslider, posicionyslider, largodeslider,altodeslider);	}

		text1.setBounds(posicionxtitulo, posicionytitulo,titula,titulotamano);
		// Black panel two pixels larger than the text field. It is added after the field, so AWT
		// places it beneath the field and it shows as a one-pixel frame.
		Panel p1 = new Panel();
		p1.setBackground(Color.black);
		add(p1);
		p1.setBounds(posicionxtitulo - 1, posicionytitulo - 1,titula + 2,titulotamano + 2);


		
		posicionxslider = ant.s25;
		posicionyslider = ant.s68;
		posicionxtitulo = posicionxslider + largodeslider + s10;
		posicionytitulo = posicionyslider - ant.s3;

		if(ant.IsMac == true){
			slider2.setBounds(posicionxslider + slide, posicionyslider,
								(largodeslider - ant.s28), altodeslider);
		} else {		slider2.setBounds(posicionxslider, posicionyslider, largodeslider, altodeslider);	}

		text2.setBounds(posicionxtitulo, posicionytitulo,titula,titulotamano);
		Panel p2 = new Panel();
		p2.setBackground(Color.black);
		add(p2);
		p2.setBounds(posicionxtitulo - 1, posicionytitulo - 1,titula + 2,titulotamano + 2);

		// The phase group sits above the deg and rad buttons. Each button has a frame panel four
		// pixels larger, red for the chosen unit and gray for the other.
		posicionxslider = ant.s550 + ant.s75;
		posicionyslider = ant.s50;
		posicionxtitulo = posicionxslider + largodeslider + s10;
		posicionytitulo = posicionyslider - ant.s3;

		bdeg = new Button("deg");
		bdeg.setFont(new Font("SanSerif",Font.BOLD,ant.font12));
		bdeg.setBounds(posicionxslider + largodeslider/2, posicionyslider - ant.s21, ant.s42, ant.s15);
		bdeg.setForeground(Color.red);
		bdeg.setBackground(Color.white);
		add(bdeg);

		pdeg = new Panel();
		pdeg.setBackground(Color.red);
		pdeg.setBounds(posicionxslider + largodeslider/2 - 2, posicionyslider - ant.s21 - 2, ant.s42 + 4, ant.s15 + 4);
		add(pdeg);
		
		brad = new Button("rad");
		brad.setFont(new Font("SanSerif",Font.BOLD,ant.font12));
		brad.setBounds(posicionxslider + largodeslider/2 + ant.s50, posicionyslider - ant.s21, ant.s42, ant.s15);
		brad.setForeground(Color.gray.brighter());
		brad.setBackground(Color.white);
		add(brad);

		prad = new Panel();
		prad.setBackground(Color.gray);
		prad.setBounds(posicionxslider + largodeslider/2 + ant.s50 - 2, posicionyslider - ant.s21 - 2, ant.s42 + 4, ant.s15 + 4);
		add(prad);

		bdeg.addActionListener(this);
		brad.addActionListener(this);



		if(ant.IsMac == true){
			slider3.setBounds(posicionxslider + slide, posicionyslider,
								(largodeslider - ant.s28), altodeslider);
		} else {		slider3.setBounds(posicionxslider, posicionyslider, largodeslider, altodeslider);	}

		text3.setBounds(posicionxtitulo, posicionytitulo,titula,titulotamano);
		Panel p3 = new Panel();
		p3.setBackground(Color.black);
		add(p3);
		p3.setBounds(posicionxtitulo - 1, posicionytitulo - 1,titula + 2,titulotamano + 2);

		// Spacing and current share one column. The current field has no slider and sits on the
		// second row.
		posicionxslider = ant.s300 + ant.s25;
		posicionyslider = ant.s28;
		int posicionyslider2 = ant.s68;
		posicionxtitulo = posicionxslider + largodeslider + s10;
		posicionytitulo = posicionyslider - ant.s3;

		int posicionytitulo2 = posicionyslider2 - ant.s3;				

		if(ant.IsMac == true){
			slider4.setBounds(posicionxslider + slide, posicionyslider,
								(largodeslider - ant.s28), altodeslider);
		} else {		slider4.setBounds(posicionxslider, posicionyslider, largodeslider, altodeslider);	}

		text4.setBounds(posicionxtitulo, posicionytitulo,titula,titulotamano);
		Panel p4 = new Panel();
		p4.setBackground(Color.black);
		add(p4);
		p4.setBounds(posicionxtitulo - 1, posicionytitulo - 1,titula + 2,titulotamano + 2);

		text5.setBounds(posicionxtitulo, posicionytitulo2,titula,titulotamano);
		Panel p5 = new Panel();
		p5.setBackground(Color.black);
		add(p5);
		p5.setBounds(posicionxtitulo - 1, posicionytitulo2 - 1,titula + 2,titulotamano + 2);		

		slider5.setBounds(ant.s900 + ant.s10, ant.s50, ant.s70, altodeslider);	
		
		button1.setBounds(ant.s1000 + ant.s10, posicionyslider + ant.s1, ant.s70, ant.s30);
		
		Panel p6 = new Panel();
		p6.setBackground(Color.black);
		add(p6);
		p6.setBounds(ant.s1000 + ant.s10 -1, posicionyslider + ant.s1 -1, ant.s70+2, + ant.s30+2);		

	}
	
	// the following methods gets called upon and does the drawing
	public void paint(Graphics g){
		// The whole canvas is redrawn into the buffer on each paint, and the buffer is then copied
		// to the screen.
		if(im == null){
			im = createImage(getSize().width,getSize().height);
			buf = im.getGraphics();		
			drawCanvas(buf);
		}
		else{drawCanvas(buf);}	
			g.drawImage(im,0,0,null);
			// The sliders are lightweight, so they are painted over the image here.
			super.paint(g);
			slider1.requestFocusInWindow();
			slider2.requestFocusInWindow();
			slider3.requestFocusInWindow();
			slider4.requestFocusInWindow();
			slider5.requestFocusInWindow();

	}	

	public void update(Graphics g){    paint(g);    }

	public void drawCanvas(Graphics g){
		
		// Bounds are read again on every draw. The image itself keeps its first size.
		r = this.getBounds();

		g.setColor(bgcolor);
		g.fillRect(0, 0, r.width - 1, r.height - 1);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		g.setColor(Color.blue);
		g.drawString("Dipole Length",ant.s10, ant.s20);
		g.drawString("Number of dipoles N", ant.s10, ant.s60);
		MaestroG.AttachSymbol3("Incremental Phase Delay  ", "\u03B4", g, ant.font12, ant.font15, ant.s600+ant.s30, ant.s20 );
		g.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		g.drawString("Dipole Spacing d", ant.s300+ant.s25, ant.s20);
		g.drawString("Maximum Dipole Current", ant.s300+ant.s25, ant.s80);

		g.setColor(Color.black);
		g.setFont(new Font("Serif", Font.BOLD, ant.font16));
		g.drawString(" \u03BB ",ant.s190 + ant.s90,ant.s42);
		g.drawString(" \u03BB ",ant.s190 + ant.s90,ant.s82);
		g.drawString(" \u03BB ",ant.s500 + ant.s80,ant.s42);

		g.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		g.drawString(" [A]",ant.s500 + ant.s80,ant.s80);


		g.draw3DRect(0,0, r.width-1,r.height-1, false); 

		// Sample line in the current thickness, with a color chosen by the plot mode; if neither
		// mode flag is set, no line is drawn.
		if(ant.rcons.c1){MaestroG.drawLineThick2(g, ant.s900+ant.s10, ant.s40, ant.s900+ant.s80, ant.s40, trace, Color.blue.darker());}
		else if(ant.rcons.c3){MaestroG.drawLineThick2(g, ant.s900+ant.s10, ant.s40, ant.s900+ant.s80, ant.s40, trace, Color.magenta.darker());}

	}


	public void stateChanged(ChangeEvent e) {

		// Sliders 1–4 are handled only when Update is not writing them. The current has no slider,
		// so it comes from the text field.
		if(!updating && ((e.getSource() == slider1)||(e.getSource() == slider2)||(e.getSource() == slider3)||(e.getSource() == slider4))){

			warning = true;
			repaint();
			double faseold = ant.fase;
			double l;
			// Only position 3001 trips this check, since 3001/3000 > 1. Calling setValue here
			// fires this handler again for position 3000.
			if(ant.dipolelengthmaxA * (double)slider1.getValue()/(double)(ScrollMax - 1) > ant.dipolelengthmaxA){
				l = ant.dipolelengthmaxA;
				slider1.setValue(ScrollMax - 1);
			} else {
			l = ant.dipolelengthmaxA * (double)slider1.getValue()/(double)(ScrollMax - 1); }
			ant.number_dipoles = slider2.getValue();
			// The model later takes spacing from the rounded text, not from d, so it holds the
			// value that is shown.
			double d = ant.distanciamax * (double)slider4.getValue()/(double)(ScrollMax2 - 1);

			text4.setText(String.valueOf(MaestroA.rounder(d, 4)));
			// A zero length becomes a tiny positive value before it is shown.
			if(l == 0.0){l = 0.0000000001;}
			text1.setText(String.valueOf(MaestroA.rounder(l, 4)));
			text2.setText(String.valueOf(ant.number_dipoles));
			// In radians the angle is rounded to 4 places and parsed back as is. In degrees it is
			// rounded to 2 places and converted back. For example, position 270 shows 1.5708, or
			// 90.0 with the model at π/2.
			if (c2){double f2 = ((double)slider3.getValue() - 180.0) * 2.0 * Math.PI/360.0;
				text3.setText(String.valueOf(MaestroA.rounder(f2, 4)));
				ant.fase = Double.valueOf(text3.getText()).doubleValue();
			}
			else if(c1){double f2 = (Math.PI * 2.0 * ((double)slider3.getValue() - 180.0)/360.0);
				text3.setText(String.valueOf(MaestroA.rounder(f2*180/Math.PI, 2)));
					ant.fase = Double.valueOf(text3.getText()).doubleValue() * Math.PI/180.0;
			}
			ant.dipolelengthA = Double.valueOf(text1.getText()).doubleValue();
			ant.dipolecurrentA = Double.valueOf(text5.getText()).doubleValue();

			ant.distancia = Double.valueOf(text4.getText()).doubleValue();
			// Length is clamped to [0, dipolelengthmaxA] and spacing to [0, 1], and any clamped
			// value is written back to its field.
			if(ant.dipolelengthA < 0.0){ant.dipolelengthA = 0.0; text1.setText(String.valueOf(0.0));}
			if(ant.dipolelengthA > ant.dipolelengthmaxA){
				ant.dipolelengthA = ant.dipolelengthmaxA; text1.setText(String.valueOf(ant.dipolelengthmaxA));
			}
			if(ant.distancia < 0.0){ant.distancia = 0.0; text4.setText(String.valueOf(ant.distancia));}
			if(ant.distancia > 1.0){ant.distancia = 1.0; text4.setText(String.valueOf(ant.distancia));}
			// Writing back uses ScrollMax (3001), not ScrollMax-1, so a rounded length lands back
			// on the position it came from. The maximum length would land on 3001 and re-enter
			// the clamp above, so it is capped at 3000, where the slider settles.
			slider1.setValue(Math.min(ScrollMax - 1, (int)((double)(ScrollMax)*ant.dipolelengthA/ant.dipolelengthmaxA)));
			slider2.setValue(ant.number_dipoles);

			// Position is (int)(361·fase/2π)+180, and the cast truncates toward zero. For example,
			// π/2 gives 90.25→90→270, and −π/2 gives −90→90.
			slider3.setValue((int)((double)(ScrollFaseMax)*ant.fase*0.5/Math.PI) + 180);
			// Spacing d = distanciamax·0.5 maps to 1001·0.5 = 500.5→500, the position it came
			// from.
			slider4.setValue((int)((double)(ScrollMax2)*ant.distancia/ant.distanciamax));

			// The radiation canvases are redrawn after UpdateRadiation, so they draw whatever it
			// computed.
			ant.dcan.redraw();
			ant.setThetaPlaneMaxima();
			ant.UpdateRadiation();
			
			ant.rcan1.redraw();
			ant.rcan2.redraw();
			ant.outpanel.repaint();
			// Once redrawing is done, a zero length is raised to a tiny positive value again for
			// later use.
			if(ant.dipolelengthA == 0.0){ant.dipolelengthA = 0.0000000001;}
		}
		
		// Thickness changes are handled even while updating is set, and they redraw only the plots
		// and this panel.
		if(e.getSource() == slider5){
			trace = slider5.getValue();
			ant.rcan1.thick_plot = trace;
			ant.rcan2.thick_plot = trace;

			ant.rcan1.redraw();
			ant.rcan2.redraw();
			repaint();
	}

	}

	public void actionPerformed(ActionEvent e){
		
		// Phase is taken from slider3, not from the field, so a typed phase that was never applied
		// is dropped when the unit changes. For example, slider 180 shows 0.
		fase = Math.PI * 2.0 * ((double)slider3.getValue() - 180.0)/360.0;
		if(e.getSource() == brad){
				c2 = true; c1 = false;
				text3.setText(String.valueOf(MaestroA.rounder(fase, 3)));
			} else {if(e.getSource() == bdeg){
				c1 = true; c2 = false;
				text3.setText(String.valueOf(MaestroA.rounder(fase*180/Math.PI, 2)));
			}
		}
				
		// Sets the unit flags again and colors the chosen button and its frame red.
		if(e.getSource() == bdeg){
			c1 = true; c2 = false;
			bdeg.setForeground(Color.red);
			brad.setForeground(Color.gray.brighter());
			pdeg.setBackground(Color.red);
			prad.setBackground(Color.gray.brighter());
			repaint();
			
		} else if (e.getSource() == brad){
				c2 = true; c1 = false;
				brad.setForeground(Color.red);
				bdeg.setForeground(Color.gray.brighter());
				pdeg.setBackground(Color.gray.brighter());
				prad.setBackground(Color.red);
				repaint();
			}
			
		if(e.getSource() == button1){
			warning = false;
			repaint();

			// Every field is parsed before the model is written, so a non-numeric entry throws
			// NumberFormatException here and leaves the model as it was.
			for(TextField t : new TextField[]{text1, text2, text3, text4, text5}){ Double.valueOf(t.getText()); }
			ant.dipolelengthA = Double.valueOf(text1.getText()).doubleValue();
			ant.dipolecurrentA = Double.valueOf(text5.getText()).doubleValue();
			// Text input for N is truncated toward zero and forced to at least 1.
			if((int)(Double.valueOf(text2.getText()).doubleValue()) < 1){ ant.number_dipoles = 1;}
			else { ant.number_dipoles = (int)(Double.valueOf(text2.getText()).doubleValue());}
			text2.setText("" + ant.number_dipoles);
			// The phase field is read in whichever unit is currently selected.
			if(c2){
				ant.fase = Double.valueOf(text3.getText()).doubleValue();}
			else {
				ant.fase = Double.valueOf(text3.getText()).doubleValue() * Math.PI/180.0;}
			ant.distancia = Double.valueOf(text4.getText()).doubleValue();
			if(ant.dipolelengthA < 0.0){ant.dipolelengthA = 0.0; text1.setText(String.valueOf(0.0));}
			if(ant.dipolelengthA > ant.dipolelengthmaxA){
				ant.dipolelengthA = ant.dipolelengthmaxA; text1.setText(String.valueOf(ant.dipolelengthmaxA));
			}
			if(ant.distancia < 0.0){ant.distancia = 0.0; text4.setText(String.valueOf(ant.distancia));}
			if(ant.distancia > 1.0){ant.distancia = 1.0; text4.setText(String.valueOf(ant.distancia));}
			// Held while the sliders are written, so that setValue events for sliders 1–4 do not
			// run stateChanged while the other sliders still hold their old positions.
			updating = true;
			// The top length maps to 3001 here. Because updating is set, the clamp in stateChanged
			// does not run.
			slider1.setValue((int)((double)(ScrollMax)*ant.dipolelengthA/ant.dipolelengthmaxA));
			slider2.setValue(ant.number_dipoles);

			// JSlider keeps values within its range, so a typed phase of 270° sits at the end of
			// slider3 (361) while the model keeps 270°. A count above 51 on slider2 behaves the
			// same way.
			slider3.setValue((int)((double)(ScrollFaseMax)*ant.fase*0.5/Math.PI) + 180);
			slider4.setValue((int)((double)(ScrollMax2)*ant.distancia/ant.distanciamax));
			updating = false;

			ant.dcan.redraw();
			ant.setThetaPlaneMaxima();
			ant.UpdateRadiation();
			
			ant.rcan1.redraw();
			ant.rcan2.redraw();
			ant.outpanel.repaint();
			// Once redrawing is done, a zero length is raised to a tiny positive value, as in
			// stateChanged.
			if(ant.dipolelengthA == 0.0){ant.dipolelengthA = 0.0000000001;}
		}
	}

}
