/*
 * Shows the array's maximum directivity and total radiated power as two labelled lines, reading
 * both values from the Antenna object. Each paint redraws into an off-screen image made on the
 * first paint and then copies it to the screen, so new values show only after a repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.RenderingHints;

public class OutPanel extends Panel
{
  Antenna ant;
	
	private static final Color bgcolor=new Color(236,236,221);
	private Image im;
	private Graphics buf ;
  
  
	/**
	 * Refreshed at every drawCanvas call; only its width and height are used.
	 */
	Rectangle r;

 
  OutPanel(Antenna ant) 
  {
	this.ant = ant;
    this.setBackground(bgcolor); 
  }

    public void paint(Graphics g)
  	{
  		if(im==null)
      	{
        	im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		}
		else {
			drawCanvas(buf);
		}
	 	g.drawImage(im,0,0,null);
   }

    /**
     * Calling paint directly skips AWT's background clear before painting.
     */
    public void update(Graphics g){
	 	paint(g);
    }
   

	public void drawCanvas(Graphics g){
  
	r = this.getBounds();
	g.setColor(bgcolor);
 	// The buffer is reused, so filling it first covers the old numbers before the new ones are
 	// drawn.
 	g.fillRect( 0, 0, r.width-1, r.height-1 );
	g.setColor(Color.black);
	g.draw3DRect(0,0,getSize().width-1,getSize().height-1,true);
	g.setFont(new Font("Sanserif",Font.BOLD,ant.font12));
	((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	g.setColor(Color.blue);
	g.drawString("Maximum Directivity", ant.s10 ,ant.s20);
	g.setColor(Color.red);
	g.drawString("Total Radiated Power ", ant.s10 ,ant.s35);
	g.setColor(Color.black);
	g.setFont(new Font("Sanserif",Font.PLAIN,ant.font12));
	// Both values pass through MaestroA.rounder with 4 as the second argument; the power line adds
	// a watt unit.
	g.drawString( ""+MaestroA.rounder(ant.directivityAB,4 ), ant.s165 ,ant.s20);
	g.drawString( ""+MaestroA.rounder(ant.TotalP,4) +" [ W ]", ant.s165 ,ant.s35);
  }
  
  
}
