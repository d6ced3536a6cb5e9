/*
 * Green circle marking a cell the guy may enter; clicking it tells the shared MazeController to
 * move the guy to that cell.
 */
package org.zaltelor.MazeGuy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import org.zaltelor.Cartographer.MapMark;

public class DirectionMark extends MapMark {
    
    private MazeController controller;
    
    public DirectionMark(MazeController controller) {
        super();
        this.controller = controller;
    }

    public void mouseClicked(int x, int y, int button) {
        super.mouseClicked(x, y, button);
        controller.moveGuy(x, y);
    }

    public void paintComponent(Graphics g) {
        g.setColor(Color.GREEN);
        Rectangle bounds = new Rectangle(getSize());
        // A 32 by 32 mark gives a 16-pixel circle at (8,8).
        g.drawOval(bounds.width / 4, bounds.height / 4, bounds.width / 2, bounds.height / 2);
    }
}
