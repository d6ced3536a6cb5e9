/*
 * Keeps the maze display in step with the guy's position. Each move clears all marks and puts a
 * GuyMark on the target cell. It then puts a clickable DirectionMark on each of the four side
 * neighbours that is not a WallCell.
 */
package org.zaltelor.MazeGuy;

import org.zaltelor.Cartographer.Map;

public class MazeController {
    
    private Map map;
    int guyx, guyy;
    
    public MazeController(Map map) {
        this.map = map;
        guyx = guyy = 0;
    }
    
    public void moveGuy(int x, int y) {
        map.clearMarks();
        map.addMark(x, y, new GuyMark());

        if (!(map.getCell(x - 1, y) instanceof WallCell)) map.addMark(x - 1, y, new DirectionMark(this));
        if (!(map.getCell(x + 1, y) instanceof WallCell)) map.addMark(x + 1, y, new DirectionMark(this));
        if (!(map.getCell(x, y - 1) instanceof WallCell)) map.addMark(x, y - 1, new DirectionMark(this));
        if (!(map.getCell(x, y + 1) instanceof WallCell)) map.addMark(x, y + 1, new DirectionMark(this));

        map.repaint();
    }
}
