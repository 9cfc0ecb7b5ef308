import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Choice of the quantity both radiation plots draw: |E_theta| (c1) or S_av (c3).
 */
class RadiationControls extends Panel implements ItemListener
{
	Antenna ant;
	public boolean c1, c3;
	Checkbox fieldChoice, powerChoice;

	public RadiationControls(Antenna ant)
	{
		this.ant = ant;
		setLayout(null);
		setBackground(new Color(236,236,221));
		// Starts matching the box that is checked at first.
		c1 = true;
		c3 = false;

		// In one group the two act as radio buttons, so at most one is checked.
		CheckboxGroup group = new CheckboxGroup();
		fieldChoice = new Checkbox("Electric field  |E\u03B8|", group, true);
		powerChoice = new Checkbox("Power density  Sav", group, false);
		fieldChoice.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		powerChoice.setFont(new Font("SanSerif", Font.BOLD, ant.font12));
		fieldChoice.setForeground(Color.blue.darker());
		powerChoice.setForeground(Color.magenta.darker());
		add(fieldChoice);
		add(powerChoice);
		fieldChoice.setBounds(ant.s10, ant.s3, ant.s200 + ant.s80, ant.s20);
		powerChoice.setBounds(ant.s10, ant.s25, ant.s200 + ant.s80, ant.s20);
		fieldChoice.addItemListener(this);
		powerChoice.addItemListener(this);
	}

	// Whichever box was chosen sets its flag and clears the other; the plots and SlidePanel's
	// trace sample take the new quantity and colour.
	public void itemStateChanged(ItemEvent e)
	{
		// Both flags are read from the boxes, not from the event, so they stay opposite whichever
		// box fired.
		c1 = fieldChoice.getState();
		c3 = powerChoice.getState();
		ant.rcan1.redraw();
		ant.rcan2.redraw();
		ant.slidepanel.repaint();
	}
}
