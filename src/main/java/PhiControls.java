import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// I N P U T    &   P A R A M E T E R   C O N T R O L S  

class PhiControls extends Panel implements  ChangeListener
  {
	 Antenna ant;
	 JSlider slider1;
     final int ScrollMin = 0;
     final int ScrollMax = 361;
    	
	public double phi; 	

	public PhiControls(Antenna ant)
	  {
		this.ant = ant;
		setBackground( Color.white ); 
	    setLayout(null);
        slider1 = new JSlider(ScrollMin, ScrollMax);
        slider1.setValue(0);  
        slider1.addChangeListener(this);
        this.add(slider1);
        int h=ant.s15;
        int w=ant.s400-2;
	    // On Mac the slider is inset by s14 on each side.
	    if(ant.IsMac) slider1.setBounds(1+ant.s14,1, w-ant.s28, h);
	    else slider1.setBounds(1,1, w, h);
        slider1.setBackground(Color.white);

		phi=0;
	}

    /**
     * The lightweight slider is painted by the container's own paint; requesting focus on each
     * paint lets the arrow keys move the slider.
     */
    public void paint(Graphics g) 
      {
         super.paint(g);
         slider1.requestFocusInWindow();
      }
 
    public void capSlider() 
      {
	    // the slider range ends at 361; keep the value at 360 at most
	    if (slider1.getValue() > 360) slider1.setValue(360);
	   }
     
	
	public void stateChanged(ChangeEvent e) 
	   {
        // phi is capped at 360 before the slider is reset. setValue(360) inside capSlider fires a
        // nested stateChanged that recalculates with 360.
        if (slider1.getValue() > 360) 
        	  {phi= 360;}          
        else { phi =  slider1.getValue();}   
        capSlider(); 
        // Radiation must be recomputed before both canvases redraw, so they show the new phi.
        ant.UpdateRadiation(); 
        ant.rcan1.redraw();
        ant.rcan2.redraw();  
       }


  }
