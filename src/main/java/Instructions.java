/*
 * Builds a help panel that paints an introduction, two bulleted columns of items and a framed
 * credit block, with a bordered close button near the lower right. The constructor scales a bullet
 * image once and places the button; each paint redraws everything into an off-screen image and
 * then copies that image to the screen. Every size, offset and font size comes from the scaled
 * fields of the Antenna passed in, so the whole layout grows with its scale. Text with bold,
 * subscript or superscript markers goes through STR.displayString, and plain headings use
 * drawString.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel 
{
	private static final Color bgcolor=new Color(255,255,245);	
	/**
	 * Off-screen image and its Graphics stay null until the first paint, which sizes the image to
	 * the panel at that moment; later paints reuse both.
	 */
	private Image im;
	private Graphics buf ;
	public Button bclose;
	Antenna ant;
	private BufferedImage bullet;
  
  public Instructions(Antenna ant)
  {
	  
    this.ant = ant;
    // A null layout keeps the button and its two frame panels at the absolute bounds set below.
    setLayout(null);
    // This must run after ant is assigned, because the scaling reads ant.sfactor.
    getImages();
    setBackground(bgcolor);
    bclose = new Button("CLOSE");
    bclose.setBackground(new Color(240,240,255));
    bclose.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));
    add(bclose);
    int x=ant.s500 + ant.s50;
    int y=ant.s300+ ant.s40;
    int w=ant.s70;
    int h=ant.s27;
    bclose.setBounds(x, y, w, h);
    // Two panels, each one pixel larger on every side, form a light grey and then a black border
    // behind the button. AWT draws components added earlier on top, so the button, added first,
    // stays visible.
    Panel pan1 = new Panel(); pan1.setBackground(Color.lightGray);
    add(pan1); pan1.setBounds(x-1, y-1, w+2, h+2);
    Panel pan2 = new Panel(); pan2.setBackground(Color.black);
    add(pan2); pan2.setBounds(x-2, y-2, w+4, h+4);
  }
  
	private void getImages() {
		try {
			// Loads bullet.png next to this class and copies it with bilinear scaling into a new
			// image sized by ant.sfactor. For example, a 16 by 16 source with sfactor 1.5 becomes
			// 24 by 24. The target type has no alpha channel.
			BufferedImage source = ImageIO.read(this.getClass().getResource("bullet.png"));
				int width = (int) (ant.sfactor * source.getWidth()); 
				int height = (int) (ant.sfactor * source.getHeight()); 
				bullet = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
				Graphics2D g2 = bullet.createGraphics(); 
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				    g2.drawImage(source,0, 0, width, height, 0, 0,source.getWidth(), source.getHeight(), null);
					g2.dispose();	
		} catch (IOException e) { e.printStackTrace(); }
	}


  public void paint(Graphics g)
  {
    // The first paint creates the buffer; later paints draw into the same buffer again.
    if(im==null)
      {
  				im = createImage(getSize().width, getSize().height);
			        buf = im.getGraphics();
			       	drawCanvas(buf);
      }
    else
      drawCanvas(buf);
    // Copying the finished buffer in one call keeps a half-drawn frame off the screen.
    g.drawImage(im,0,0,null);
  }

  /**
   * Calling paint directly skips AWT's default background clear before painting, which avoids
   * flicker.
   */
  public void update(Graphics g)
  {
    paint(g);
  }
 
  /**
   * Wipes the visible panel at once, then queues a repaint that brings back the full contents
   * through paint.
   */
  public void clear() 
  {
    Graphics g = getGraphics();
    g.clearRect(0, 0, getSize().width, getSize().height );
    g.dispose();
    this.repaint();
  }
  
  public void drawCanvas(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		int ss50 = ant.s50;
		int ss40 = ant.s40;
		int ss300 = ant.s300;
		int ss20 = ant.s20;

	 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	 g.clearRect(0, 0, getSize().width-1 , getSize().height-1);
	 g.setColor(Color.black);
	 int y_start;
	 int itab=0;
	 g.setFont(new Font("SanSerif",Font.BOLD,ant.font16));
	 g.drawString("Instructions",ss50,ss40); 
	  g.setFont(new Font("SanSerif",Font.PLAIN,ant.font14)); 
	 STR.displayString("This module displays the far-field radiation patterns of  *bold*E*end-bold* and *bold*S*end-bold**subscript*av*end-subscript*", 
			 g,ss300,ss40);
	 STR.displayString("in elevation (θ-plane) and azimuth (φ-plane) for an array of identical,", 
			 g,ss300,ss40+ss20);
	 STR.displayString("equally spaced, vertically oriented, dipole antennas.", 
			 g,ss300,ss40+2*ss20);
	 // Both columns start six rows below the title. y_start1 keeps that row so the right column
	 // can restart at it, for example 40 + 6*20 = 160 when s40 = 40 and s20 = 20.
	 y_start=ss40+6*ss20;
	 int y_start1=y_start;
	 g.setColor(Color.red);
	 g.setFont(new Font("SanSerif",Font.BOLD,ant.font15));
	 g.drawString("Input",ss50,y_start); 
	 
	 g.setColor(Color.black);
	 g.setFont(new Font("SanSerif",Font.PLAIN,ant.font14));
	 itab=ss50;

	 // The first item sits one and a half rows below the heading. With s20 = 20, the integer steps
	 // give 160 + 300/10 = 190.
	 y_start=y_start+15*ss20/10;
	 // Each bullet's bottom edge rests on the text baseline, and the text starts at the bullet's
	 // right edge.
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Dipole length: 0 to 3 λ",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Inter-element spacing d: 0 to 1 λ",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Number of dipoles: 1 to 50",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Incremental phase delay δ: -180° to 180°",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Current amplitude",g, itab+bullet.getWidth(),y_start);
	 
	 
	
	 y_start=y_start1;
	 g.setColor(Color.red);
	 g.setFont(new Font("SanSerif",Font.BOLD,ant.font15));
	 itab=ss50+ant.s400;
	 g.drawString("Displayed Information",itab,y_start); 
	 
	 g.setColor(Color.black);
	 g.setFont(new Font("SanSerif",Font.PLAIN,ant.font14));
	 y_start=y_start+15*ss20/10;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Maximum directivity",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Total radiated power",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 g.drawImage(bullet, itab, y_start-bullet.getHeight(), this);
	 STR.displayString(" Radiation patterns for E*subscript*θ*end-subscript*",g, itab+bullet.getWidth(),y_start);
	 y_start=y_start+ss20;
	 // This continuation line has no bullet; it starts at itab, and its leading spaces push it
	 // under the text of the item above.
	 STR.displayString("   and S*subscript*av*end-subscript* (power density)",g,itab,y_start);
	 drawCopyRight(g);
}


public void drawCopyRight(Graphics g) {
    int ss20, copy_x, copy_y;
    FontMetrics fm;
    int total_x;

    ss20 = ant.s20; 
    copy_x = 0;
    // The credit block is anchored s70 above the panel's bottom edge, so it follows the panel
    // height and not the content above it.
    copy_y = getSize().height-ant.s70; 

    g.setColor(Color.black);
    g.setFont(new Font("SanSerif", Font.PLAIN, ant.font14));
    fm = g.getFontMetrics();
    g.drawString("Application Design: Alex Sample", copy_x+ant.s15, copy_y+ss20);
    STR.displayString( "Interactive Java*superscript*TM*end-superscript* platform:  www.wavelab.example",g,copy_x+ant.s15, copy_y+2*ss20);
    // Width comes from the text without markers, plus 15 and s10, and sets where the frame's right
    // edge falls.
    total_x =15+fm.stringWidth("Interactive JavaTM platform:  www.wavelab.example")
            +ant.s10;
    g.drawString("All Rights Reserved", copy_x+ant.s15, copy_y+3*ss20);
    // Draws an L-shaped frame: a rule across the top from the left edge, then a vertical line down
    // to four rows below the anchor.
    g.drawLine(copy_x, copy_y+ant.s5, copy_x+total_x+ant.s10, copy_y+ant.s5);
    g.drawLine(copy_x+total_x+ant.s10, copy_y+ant.s5, copy_x+total_x+ant.s10, copy_y+4*ss20);
 }

}
