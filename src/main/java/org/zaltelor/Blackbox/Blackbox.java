/*
 * Starts the game on an 8 by 8 board with 4 hidden balls, either inside an applet or in a
 * standalone window that exits when closed.
 */
package org.zaltelor.Blackbox;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class Blackbox extends JApplet
{
    public void start()
    {
        // Clearing first keeps a restarted applet from stacking a second board on top of the
        // first.
        getContentPane().removeAll();
        getContentPane().add( new GameController(8, 8, 4) );
        getContentPane().validate();
    }

    public static void main(String[] args)
    {
        JFrame window = new JFrame("Blackbox");
        window.getContentPane().add(new GameController(8, 8, 4));
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.pack();
        window.setVisible(true);
    }

}
