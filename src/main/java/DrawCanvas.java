/*
 * Draws an antenna-array illustration on an AWT canvas and switches between two views each time
 * the canvas is clicked. paint renders into an off-screen image through drawGraph and then copies
 * that image to the screen in one step. drawGraph reads every size, font size and array parameter
 * from the shared Antenna object on each call, so changes there appear at the next repaint. With
 * IsFocusOn set it draws a row of dipoles with a spacing dimension, the current along one dipole
 * and a list of assumptions. Otherwise it draws a coordinate sketch with angles, element labels
 * and, for certain phase and spacing values, a pattern name. The mouse handlers flip the view on a
 * click and show a hint line while the pointer is over the canvas.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// Draw area for Maestro

class DrawCanvas extends Canvas implements MouseListener
{

/** Antenna object */
	Antenna ant;
	
	/**
	 * Bounds of the canvas, refreshed at the start of every drawGraph; its width and height place
	 * most of what is drawn.
	 */
	Rectangle r;
	
   /** Back image for double buffering */
   protected Image im;
   protected Graphics buf;

   /**
    * Background given to the canvas itself; the drawn image covers it with a white raised
    * rectangle.
    */
   private Color bgcolor = new Color(236,236,221);

   /**
    * Fonts are rebuilt on every drawGraph from the ant font sizes, so they track any change to
    * those sizes.
    */
   private Font labfont0,labfont,labfontS,labfont2,labfont4,labfont3,labfontIT,labfontITB;

   /**
    * Anchor points for the coordinate view: x[0] is the origin column, x[1] and x[2] bound the
    * horizontal axis and y[1] is the vertical middle.
    */
   private int[] x,y;
	

	private Font symbfont,symbfont2;
    
   /**
    * IsFocusOn selects the detail view; IsMouseOver adds the click hint at the top of either view.
    */
   private boolean IsFocusOn,IsMouseOver;



/** Canvas constructor */
   public DrawCanvas(Antenna ant)
   {
   	super();
   	this.ant = ant; 
      setBackground(bgcolor); 

		IsFocusOn = false;
		IsMouseOver = false;

		x = new int[5];
		y = new int[5];

      // The canvas listens to its own mouse events, which is how clicks and hovering reach the
      // handlers below.
      addMouseListener(this);

   }
    
  public void paint(Graphics g)
  {
      // The back image is made lazily on the first paint, at the canvas size at that moment; later
      // paints reuse it, so it keeps that first size.
      if( im == null )
      {
          im = createImage(getSize().width, getSize().height);
          buf = im.getGraphics();

			drawGraph(buf);
      }
    
      // Every paint redraws the whole buffer before copying it, so the screen never shows a partly
      // drawn frame.
      drawGraph(buf);
      g.drawImage(im, 0, 0, null);
   }

   
   
   public void update( Graphics g )
   {
      // Calling paint directly skips the background clearing that the default update does, which
      // would otherwise flash before the buffered image is copied.
      paint( g );
   }


   public void drawGraph(Graphics g)
   {
          
        int xoffset;

      
	    labfont0 = new Font("SanSerif",Font.PLAIN,ant.font9);
	    labfont = new Font("SanSerif",Font.PLAIN,ant.font10);
	    labfontS = new Font("Serif",Font.PLAIN,ant.font11);
       	labfont2 = new Font("SanSerif",Font.PLAIN,ant.font11);
       	labfont4 = new Font("Serif",Font.PLAIN,ant.font14);
       	labfont3 = new Font("SanSerif", Font.PLAIN, ant.font12);
       	labfontIT = new Font("Serif", Font.ITALIC, ant.font14);
       	labfontITB = new Font("Serif", Font.BOLD + Font.ITALIC, ant.font16);

       symbfont = new Font("Serif",Font.PLAIN,ant.font12);
       symbfont2 = new Font("Serif",Font.PLAIN,ant.font14);


      r = getBounds();

		g.setColor(Color.white);
      	// The white raised rectangle covers the whole area and erases the previous frame left in
      	// the reused buffer.
      	g.fill3DRect(0, 0, r.width-1, r.height-1, true);
		Graphics2D g2g =(Graphics2D) g; 


		
		if (IsFocusOn)
		{
			g.setColor(Color.black);

			double index,sep;
			int size;

			// Up to 20 dipoles share a width split into 20 slots; above that the width is split by
			// number_dipoles_max. For example, with width 420 and s20 of 20, sep is 20 and five
			// dipoles give size 100.
			if (ant.number_dipoles<21)
			{

				// spacing for up to 20 dipoles
				sep = (r.width - ant.s20) / 20;
				size = (int)(sep*ant.number_dipoles);
			}
			else
			{
				sep = (r.width - ant.s20) / (ant.number_dipoles_max);
				size = (int)(sep*ant.number_dipoles);
			}



         final int xscale=ant.s15;
         final int yscale=ant.s20;

          	
		   for (int i=0;i<ant.number_dipoles;i++) 
		    {
		    	// Centres the row: with width 420, sep 20, size 100 and s6 of 6, dipole 0 sits at
		    	// 20+210-50-6 = 174 and dipole 4 at 254.
		    	index = (i+1)*(int)sep + r.width/2-size/2 - ant.s6;
            int xx = (int)index;
		    	
			// Each dipole is two vertical strokes with a gap between 0.88 and 0.92 of the height;
			// the first is red and thickened to its left, the last green and thickened to its
			// right, the rest single gray strokes.
			if (i==0)
			{
			    g.setColor(Color.red);

          	    g.drawLine(xx, (int)(r.height*0.88)-xscale, xx, (int)(r.height*0.82)-xscale);
             g.drawLine(xx, (int)(r.height*0.92)-xscale, xx, (int)(r.height*0.98)-xscale);
          	    g.drawLine(xx-1, (int)(r.height*0.88)-xscale, xx-1 , (int)(r.height*0.82)-xscale);
             g.drawLine(xx-1, (int)(r.height*0.92)-xscale, xx-1, (int)(r.height*0.98)-xscale);
             }
			else if (i == (ant.number_dipoles-1))
			{
		    	g.setColor(Color.green);

         g.drawLine(xx, (int)(r.height*0.88)-xscale, xx, (int)(r.height*0.82)-xscale);
          	 g.drawLine(xx, (int)(r.height*0.92)-xscale, xx, (int)(r.height*0.98)-xscale);
          	 g.drawLine(xx+1, (int)(r.height*0.88)-xscale, xx+1, (int)(r.height*0.82)-xscale);
          	 g.drawLine(xx+1, (int)(r.height*0.92)-xscale, xx+1, (int)(r.height*0.98)-xscale);
         }
			else 
			{
		    	g.setColor(Color.gray);

          	    g.drawLine(xx, (int)(r.height*0.88)-xscale, xx, (int)(r.height*0.82)-xscale);
          	    g.drawLine(xx, (int)(r.height*0.92)-xscale, xx, (int)(r.height*0.98)-xscale);
			}
			
			g.setColor(Color.black);
		   g.setFont(labfont0);

			   if ((i == 0) || (i == (ant.number_dipoles-1))) /* only 1st and last */
			   {

						// Only the first and last dipoles get an index; indices from 9 up have two
						// digits and are shifted further left. A single dipole is both first and
						// last and is labelled 0 by the last branch.
						if ((i == (ant.number_dipoles-1)) && (i > 8))
							g.drawString(i+"", xx - ant.s4, (int)(r.height*0.92)+ant.s14);
						else if ((i == (ant.number_dipoles-1)) && (i <= 8) && (i != 0))
							g.drawString(i+"", xx - ant.s1, (int)(r.height*0.92)+ant.s14);
						else if (i == 0)
							g.drawString(i+"", xx-ant.s2, (int)(r.height*0.92)+ant.s14);

			   
			   	
			   }

		    }      
          	      
       // indi1 and indi2 are the ends of the black line joining the elements at the middle of the
       // feed gap; altigual2 is the height of the spacing dimension above them.
       int indi1=r.width/2 - size/2 - ant.s8 + (int)sep;
       int indi2=r.width/2 + size/2 - ant.s4;
       int altigual=((int)(r.height*0.88)+(int)(r.height*0.92))/2-xscale;
		   int altigual2=(int)(r.height*0.82)-yscale;

	  	    g.setColor(Color.black);
          	    g.drawLine(indi1, altigual, indi2, altigual);

       g.setColor(Color.blue);
       // The dimension shows the total span: "d" for two dipoles, "2 d" for three and "(N-1) d"
       // for four or more; with fewer than two nothing is drawn.
       if (ant.number_dipoles<4)
		{
		    if (ant.number_dipoles==2 || ant.number_dipoles==3)
			{

				 // distance d
				g.drawLine(indi1+ant.s1,altigual2,indi2-ant.s1,altigual2);
				g.drawLine(indi1+ant.s1,altigual2+ant.s3,indi1+ant.s1,altigual2-ant.s3);
				g.drawLine(indi2,altigual2+ant.s3,indi2,altigual2-ant.s3);
				MaestroG.drawArrowScaled(indi1-ant.s8,altigual2, 3, ant.sfactor,g);
				MaestroG.drawArrowScaled(indi2+ant.s9,altigual2, 4, ant.sfactor,g);
				g.setFont(labfontS);
		 
				if (ant.number_dipoles==2){ 
					g.drawString("d", (indi1+indi2)/2-ant.s2,altigual2-ant.s3);
				} else {
					g.drawString("2 d", (indi1+indi2)/2-ant.s6,altigual2-ant.s3);
				}

			}
		}
		else
		{
			 
			 // distance (N-1)d	--- N should be > 3
			g.drawLine(indi1+ant.s1,altigual2,indi2-ant.s1,altigual2);
			g.drawLine(indi1+ant.s1,altigual2+ant.s3,indi1+ant.s1,altigual2-ant.s3);
			g.drawLine(indi2,altigual2+ant.s3,indi2,altigual2-ant.s3);
			MaestroG.drawArrowScaled(indi1-ant.s8,altigual2, 3, ant.sfactor, g);
			MaestroG.drawArrowScaled(indi2+ant.s9,altigual2, 4, ant.sfactor, g);
			g.setFont(labfontS);
			g.drawString(""+(ant.number_dipoles-1)+" d", (indi1+indi2)/2-ant.s6,altigual2-ant.s3);

		}

       g.setColor(Color.black);

       // Dipole length 
       
       int halfLength;

       // The drawn half length is proportional to dipolelengthA, reaching 0.3 of the height at the
       // maximum; for height 400, length 0.5 and maximum 1.5 it is 40 px.
       halfLength=(int)(r.height*0.3*ant.dipolelengthA/ant.dipolelengthmaxA);
       g.setColor(Color.blue);

       xoffset = 5; // horizontal offset of the current plot

	   g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_ON);


       // Below 0.05 no curve is drawn; a short horizontal baseline of length s50 marks the current
       // instead.
       if (ant.dipolelengthA>=0.05)
       {
          // Draws the standing-wave current along the dipole, segment by segment. The value is
          // sin(pi*L) at the centre (i = 0) and sin(0) = 0 at both tips (|i| = halfLength). The
          // amplitude is 50*scalingA px.
          for (int i=-halfLength; i < halfLength; i++)
		  { 
            // y0 steps one pixel per pass from the upper tip to the lower tip, and each pass joins
            // the curve values at |i| and |i+1|.
            int y0 = (int)(r.height*0.35 + i);	
          	// With dipolelengthA 0.5 the argument is pi/2 times (1 - |i|/halfLength), so the curve
          	// sits 50*scalingA px right of the axis at the centre and returns to the axis at the
          	// tips.
          	g.drawLine((int)(r.width*0.25+50*ant.scalingA*Math.sin(Math.PI*ant.dipolelengthA-2*Math.PI * Math.abs(i) * ant.dipolelengthA  / (2.0*halfLength))) - xoffset, 
		y0 - 1, 
		(int)(r.width*0.25+50*ant.scalingA*Math.sin(Math.PI*ant.dipolelengthA-2*Math.PI * Math.abs(i+1) * ant.dipolelengthA  / (2.0*halfLength))) - xoffset,
		y0 );  
          }
       }
       else
       {
				int x1 =  (int)(r.width*0.25)- xoffset;
				int x2 = x1 + ant.s50 - xoffset;
				int y0 = (int) (r.height*0.35);
			    g.drawLine(x1,y0,x2,y0);       
       }
       
       g.setColor(Color.black);

       	// ll and ll2 are the lower and upper ends of the dipole; the black vertical line at ii is
       	// its axis.
       	int ll=(int)(r.height*0.35+halfLength);
       	int ll2=(int)(r.height*0.35-halfLength-2);
       	int ii=(int) (r.width*0.25)- xoffset;
       	int ii2=(int) (r.width*0.1) - xoffset;
       g.drawLine(ii,ll2,ii,ll); 
		g.setColor( Color.red.darker() );
  		
		g.setFont( labfontITB );
		// The "l" label and the capped vertical bar beside it mark the dipole length from ll2 to
		// ll.
		g.drawString("l",(int)(r.width*0.25)+ant.s50 + ant.s8,  (ll2+ll)/2 + ant.s4);

       g.drawLine( (int) (r.width*0.25)+ ant.s50 , ll2, (int) (r.width*0.25)+ ant.s50, ll);
       g.drawLine( (int) (r.width*0.25)+ ant.s50 - ant.s3 , ll2,  (int) (r.width*0.25)+ ant.s50 + ant.s3 , ll2);
       g.drawLine( (int) (r.width*0.25)+ ant.s50 - ant.s3 , ll,  (int) (r.width*0.25)+ ant.s50 + ant.s3, ll);
       
		// From length 0.5 upward the arrowheads sit inside the caps; for shorter dipoles they are
		// placed beyond each cap with the opposite direction codes.
		if (ant.dipolelengthA >= 0.5) {
			MaestroG.drawArrowScaled( (int) (r.width*0.25)+ ant.s50,ll2+ant.s9,1, ant.sfactor,g);
			MaestroG.drawArrowScaled( (int) (r.width*0.25)+ ant.s50,ll-ant.s9,2, ant.sfactor,g);
		} else {
			MaestroG.drawArrowScaled( (int) (r.width*0.25)+ ant.s50,ll2-ant.s9,2, ant.sfactor,g);
			MaestroG.drawArrowScaled( (int) (r.width*0.25)+ ant.s50,ll+ant.s9,1, ant.sfactor,g);
		}

	    g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                     RenderingHints.VALUE_ANTIALIAS_ON);

       g.setColor(Color.black);

	g.setFont(labfont);
	g.drawString("Dipole",ii2-ant.s10,ll2+ ant.s2);
	g.drawString("current",ii2-ant.s10,ll2+ ant.s12);

	g.setFont(labfont2);

      // The assumptions list starts at 55% of the width; new items are ds apart and continuation
      // lines d5 apart.
      int xx5=(int) (r.width*0.55);
      int y5=ant.s30;
      int d5=ant.s12; 

      int ds=ant.s16;
     
      g.setColor(Color.red);
      g.drawString("Assumptions",xx5,y5);                   
	   g.setColor(Color.blue);
      y5+=ds;
      g.drawString("-  Far Field",xx5,y5);                     
      y5+=ds;
      g.drawString("-  Identical Dipoles",xx5,y5);       
      y5+=ds;
      g.drawString("-  Uniform spacing d",xx5,y5);      
      y5+=ds;
      g.drawString("-  Uniform incremental",xx5,y5);      
      y5+=d5;
      g.drawString("    phase delay between",xx5,y5);      
	g.drawString("    dipoles",xx5,y5+d5);


	// The hint text is underlined from mid-width to near the right edge.
	if (IsMouseOver)
	{
		g.setFont(labfont);
		g.setColor(new Color(150,0,0));
		g.drawString("Click to show coordinates",r.width/2,ant.s12);
		g.drawLine(r.width/2,ant.s16,r.width-ant.s10,ant.s16);
	}

       }
       else
       {
               // The origin sits s30 left of centre at mid-height; x[2] lies s50 from the right
               // edge and sets where the horizontal axis ends.
               x[0] = getSize().width/2 - ant.s30;
               x[1] = x[0] - ant.s7;
               x[2] = getSize().width-ant.s50;

               y[0] = getSize().height - ant.s20;
               y[1] = getSize().height/2;

					g.setFont(symbfont2);


				Color l2;


			l2 = new Color(210,210,210);
  

		String delta,fi,theta;
		// Greek delta, phi and theta written as Unicode escapes so the source stays ASCII.
		delta = "\u03B4";
		fi = "\u03C6";
		theta = "\u03B8";


       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

	g.setColor(Color.black);


	// element current
	MaestroG.subsubS("I","i"," = I","0"," exp[ j ( i "+delta+" ) ]",g,ant.font15,x[0]+ant.s10,ant.s50);


	// theta
  	int mi,ma;
      int xp=x[0] ;
      int yp=y[1];
	int zx1,zy1;

	//filling cyan circle
	int startAngle=28;
	int arcAngle=62;

	zx1 = xp - ant.s15 ;
	zy1 = yp - ant.s15;
	mi = 2 * ant.s15;	
	ma = 2 * ant.s15;

       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

	g.setColor(Color.cyan);
      g.fillArc( zx1,zy1, mi,ma,startAngle,arcAngle);

	g.setColor(Color.black);
      g.drawArc( zx1,zy1, mi,ma,startAngle,arcAngle);

       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
	g.setColor(Color.blue);

	g.setFont(new Font("Serif",Font.PLAIN,ant.font15));
	g.drawString(theta,x[0]+ant.s5,y[1]-ant.s16);

	g.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));


	// phi
	g.setColor(Color.black);

	// fill yellow arc
	int startAngle2=225;
	int arcAngle2=87;

	zx1 = xp - ant.s15 ;
	zy1 = yp - ant.s15;
	mi = 2 * ant.s15;	
	ma = 2 * ant.s15;

       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

       g.setColor(Color.yellow);
      g.fillArc( zx1,zy1, mi,ma,startAngle2,arcAngle2);
	g.setColor(Color.black);
      g.drawArc( zx1,zy1, mi,ma,startAngle2,arcAngle2);

	      g.setColor(Color.blue);
	g.setFont(new Font("Serif",Font.PLAIN,ant.font15));
	g.drawString(fi,x[0]-ant.s14,y[1]+ant.s25);
	
	g.setFont(new Font("SanSerif",Font.PLAIN,ant.font12));


	// Elements stand at s20, s40, s60, s80 and s100 right of the origin, each as two thick strokes
	// around a feed gap; the last, at s100, is red and labelled N-1.
	int dc=ant.s4;
	int sep1=ant.s20;
	MaestroG.drawLineThick2(g,x[0]+sep1,y[1]-ant.s5,x[0]+sep1,y[1]-ant.s35,dc,Color.lightGray);
	MaestroG.drawLineThick2(g,x[0]+sep1,y[1]+ant.s5,x[0]+sep1,y[1]+ant.s35,dc,Color.lightGray);
	
	int sep2=ant.s40;
	MaestroG.drawLineThick2(g,x[0]+sep2,y[1]-ant.s5,x[0]+sep2,y[1]-ant.s35,dc,Color.lightGray);
	MaestroG.drawLineThick2(g,x[0]+sep2,y[1]+ant.s5,x[0]+sep2,y[1]+ant.s35,dc,Color.lightGray);
	
	int sep3=ant.s60;
	MaestroG.drawLineThick2(g,x[0]+sep3,y[1]-ant.s5,x[0]+sep3,y[1]-ant.s35,dc,Color.lightGray);
	MaestroG.drawLineThick2(g,x[0]+sep3,y[1]+ant.s5,x[0]+sep3,y[1]+ant.s35,dc,Color.lightGray);
	
	int sep4=ant.s80;
	MaestroG.drawLineThick2(g,x[0]+sep4,y[1]-ant.s5,x[0]+sep4,y[1]-ant.s35,dc,Color.lightGray);
	MaestroG.drawLineThick2(g,x[0]+sep4,y[1]+ant.s5,x[0]+sep4,y[1]+ant.s35,dc,Color.lightGray);
	
	int sep5=ant.s100;
	MaestroG.drawLineThick2(g,x[0]+sep5,y[1]-ant.s5,x[0]+sep5,y[1]-ant.s35,dc,Color.red);
	MaestroG.drawLineThick2(g,x[0]+sep5,y[1]+ant.s5,x[0]+sep5,y[1]+ant.s35,dc,Color.red);



	      g.setColor(Color.black);

	  	      g.drawLine(x[0]+ant.s8+sep5,y[1]-ant.s2,x[0]+ant.s8+sep5,y[1]-ant.s15);

	     MaestroG.drawArrowScaled(x[0]+ant.s8+sep5,y[1]-ant.s15, 1, ant.sfactor,g);

		
	g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);

      MaestroG.subscripterS ("I","N-1","",g,ant.font12,x[0]+ant.s15+sep5,y[1]-ant.s10);


	g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
       MaestroG.subscripterS ("I","0","",g,ant.font12,x[0]-ant.s21,y[1]-ant.s10);

	g.setColor(Color.black);

	// z points up from the origin, y runs along the horizontal axis to the right and x runs
	// down-left at 45 degrees, with both offsets equal to s87.
	g.drawLine(x[0],ant.s20,x[0],y[1]+ant.s25);
	MaestroG.drawArrowScaled(x[0],ant.s20, 1, ant.sfactor,g);

	
	g.setColor(l2);
	g.drawLine(x[0],y[1],x[0],y[1]+ant.s15);

     	g.setColor(Color.black);

	g.setFont( new Font("SanSerif",Font.BOLD,ant.font12) ); 
	g.drawString("z",x[0]-ant.s12,ant.s20);

	g.drawLine(x[1]-ant.s15,y[1],x[2]+ant.s30,y[1]);
	

	MaestroG.drawArrowScaled(x[2]+ant.s30,y[1], 3, ant.sfactor,g);
	g.drawString("y",x[2]+ant.s30,y[1]+ant.s16);		

	int ejex=ant.s87;
	g.drawLine(x[0],y[1],x[0]-ejex,y[1]+ejex);

	g.drawString("x",x[0]-(ejex-ant.s12),y[1]+ejex);
	
	MaestroG.drawArrowScaled(x[0]-ejex+ant.s5,y[1]+ejex-ant.s5, 6, ant.sfactor,g);



	// drawing elements

	g.setColor(Color.black);
	// R joins the origin to the observation point at (s50, -s30), marked by the green dot; the
	// gray lines drop from that point to the axis plane.
	g.drawLine(x[0],y[1],x[0]+ant.s50,y[1]-ant.s30);

	g.setColor(Color.blue);


       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

	MaestroG.subscripter2 ("R","","",g,ant.font13,x[0]+ant.s25,y[1]-ant.s22);


	g.drawLine(x[0]+ant.s50,y[1]-ant.s30,x[0]+ant.s50,y[1]+ant.s70);
	g.setColor(Color.gray);
	g.drawLine(x[0]+ant.s50,y[1]+ant.s70,x[0]-ant.s70,y[1]+ant.s70);

	g.drawLine(x[0]+ant.s50,y[1]+ant.s70,x[0]+ant.s120,y[1]);

	
	g.setColor(Color.black);
	g.drawLine(x[0]+ant.s50,y[1]+ant.s70,x[0],y[1]);

       g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);

	g.setColor(Color.green);

	g.fillOval(x[0]+ant.s48,y[1]-ant.s32,ant.s5,ant.s5);

	g.setColor(Color.black);
	g.drawOval(x[0]+ant.s48,y[1]-ant.s32,ant.s5,ant.s5);



	// Antialiasing is switched off for the thick element strokes at the origin and back on before
	// the labels.
	g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_OFF);

	Color ona = new Color (175,200,0);
	g.setColor(ona);
	MaestroG.drawLineThick2(g,x[0],y[1]-ant.s5,x[0],y[1]-ant.s35,dc,Color.green.darker());
	MaestroG.drawLineThick2(g,x[0],y[1]+ant.s5,x[0],y[1]+ant.s14,dc,ona);
	MaestroG.drawLineThick2(g,x[0],y[1]+ant.s16,x[0],y[1]+ant.s35,dc,Color.green.darker());

	g.setColor(Color.black);

	      g.drawLine(x[0]-ant.s7,y[1]-ant.s2,x[0]-ant.s7,y[1]-ant.s15);

	     MaestroG.drawArrowScaled(x[0]-ant.s7,y[1]-ant.s15, 1, ant.sfactor,g);

	g2g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);

	g.setFont(labfont4);
	g.setColor(Color.black);
	g.drawString("0",x[0]-ant.s2,y[1]+ant.s49);
	g.drawString("1",x[0]+ant.s18,y[1]+ant.s49);
	g.drawString("i",x[0]+ant.s58,y[1]+ant.s49);
	
	g.setColor(Color.black);
	g.drawString("N-1",x[0]+ant.s96,y[1]+ant.s49);

	g.setColor(new Color(150,0,0));

	g.setFont(new Font("SanSerif",Font.BOLD,ant.font14));

// The title uses exact equality on fase and distancia, so it appears only for those precise pairs;
// for example fase 0 with distancia 0.5 gives the broadside title, and any other pair shows no
// title.
if (((ant.fase == 0) || (ant.fase == 2*Math.PI) ) && (ant.distancia == 0.5))

     g.drawString("Broadside Pattern", ant.s50, ant.s200+ant.s40);

else if (((ant.fase == Math.PI) || (ant.fase == -Math.PI)) && (ant.distancia == 0.5))

     g.drawString("Endfire Pattern", ant.s50, ant.s200+ant.s40);

else if (((ant.fase == Math.PI/2) || (ant.fase == -Math.PI/2)) && (ant.distancia == 0.25))

     g.drawString("Cardioid Pattern", ant.s50, ant.s200+ant.s40);

else if (((ant.fase == 0) || (ant.fase == 2*Math.PI) ) && (ant.distancia == 1))

     g.drawString("Combined Broadside-Endfire Pattern", ant.s30, ant.s200+ant.s40);


	if (IsMouseOver)
	{
		g.setFont(labfont);
		g.setColor(new Color(150,0,0));
		g.drawString("Click to show details",r.width/2,ant.s12);
		g.drawLine(r.width/2,ant.s16,r.width-ant.s33,ant.s16);
	}
       }
    }    

   public void redraw()
   {
       // Only schedules a repaint; the drawing happens later through update and paint.
       repaint();
   }

  public void mouseClicked(MouseEvent event)
  {

		// Each click flips between the detail view and the coordinate view and schedules a redraw.
		if (IsFocusOn) // toggle the detail view
		{
			IsFocusOn = false;
			repaint();
		}
		else
		{	
			IsFocusOn = true;
			repaint();
		} 	
  }

  /**
   * Press and release do nothing but must exist to satisfy MouseListener.
   */
  public void mousePressed(MouseEvent event) {
  }

  public void mouseReleased(MouseEvent event)
  {
  }

  public void mouseEntered(MouseEvent event) {
  	// Entering and leaving set the hover flag so the next redraw adds or removes the click hint.
  	IsMouseOver = true;
  	repaint();
  }

  public void mouseExited(MouseEvent event) {
  	IsMouseOver = false;
  	repaint();
  }

} // end class
