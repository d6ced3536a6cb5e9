/*
 * Applet demo on a 10 by 10 square map, with a wall down column 3 from row 0 to 6 that leaves rows
 * 7 to 9 open.
 */
package org.zaltelor.MazeGuy;

import java.awt.Dimension;

import javax.swing.JApplet;

import org.zaltelor.Cartographer.Map;

public class MazeGuy extends JApplet {
    
    private Map map;
    
    public void start() {
        map = new Map(10, 10, new ClearCell(), new Dimension(32, 32));
		MazeController controller = new MazeController(map);
		for (int y = 0; y != 7; y++) map.putCell(3, y, new WallCell());
        controller.moveGuy(6, 6);
        getContentPane().removeAll();
        getContentPane().add(map);
        getContentPane().validate();
    }
}
