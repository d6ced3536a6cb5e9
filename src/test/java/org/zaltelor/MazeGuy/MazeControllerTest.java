/*
 * Walks the maze guy by clicking the direction marks placed around him, with a wall in column 3.
 */
package org.zaltelor.MazeGuy;

import static org.junit.Assert.*;

import java.awt.Dimension;

import org.junit.Test;
import org.zaltelor.Cartographer.Cells;
import org.zaltelor.Cartographer.Map;

public class MazeControllerTest {
    /**
     * The maze as MazeGuy.start builds it; a click on a circle moves the guy.
     */
    @Test
    public void guyWalksOntoClickedCirclesButNotIntoWalls() {
        Map map = new Map(10, 10, new ClearCell(), new Dimension(32, 32));
        MazeController controller = new MazeController(map);
        // Column 3 becomes a wall from y = 0 to 6.
        for (int y = 0; y != 7; y++) map.putCell(3, y, new WallCell());
        controller.moveGuy(6, 6);
        assertTrue(map.getMark(6, 6) instanceof GuyMark);
        // After the move, direction marks appear on open neighbours such as (5,6) to the west and
        // (6,7) to the south.
        assertTrue(map.getMark(5, 6) instanceof DirectionMark);
        assertTrue(map.getMark(6, 7) instanceof DirectionMark);

        Cells.click(map, 5, 6);
        Cells.click(map, 4, 6);
        assertTrue(map.getMark(4, 6) instanceof GuyMark);
        assertTrue(map.getMark(5, 6) instanceof DirectionMark);
        assertTrue(map.getMark(4, 5) instanceof DirectionMark);
        // No mark is offered on the wall at (3,6), and the guy's old square is cleared.
        assertNull(map.getMark(3, 6));
        assertNull(map.getMark(6, 6));
    }
}
