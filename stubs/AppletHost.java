/*
 * Stand-in for a browser's applet host, which these machines don't have. It creates the applet
 * named on the command line, puts it in a window, calls init() and start() as a host does and
 * shows the window; closing the window ends the program.
 *
 * Usage: AppletHost <applet class> [width height]
 */
import java.applet.Applet;

import javax.swing.JFrame;

public class AppletHost {
  public static void main(String args[]) throws Exception {
    Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    JFrame window = new JFrame(args[0]);
    window.getContentPane().add(applet);
    applet.init();
    applet.start();
    if (args.length >= 3) {
      window.setSize(Integer.parseInt(args[1]),Integer.parseInt(args[2]));
    } else {
      window.pack();
    }
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.setVisible(true);
  }
}
