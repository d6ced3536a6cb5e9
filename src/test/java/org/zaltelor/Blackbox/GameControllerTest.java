/*
 * Plays Black Box rounds on an 8 by 8 GameController, where box cells run from 1 to 8 and the edge
 * cells sit at 0 and 9. balls() replaces the hidden balls with a known layout, so the ray paths
 * can be traced by hand. Rays are fired in two ways: by clicking edge cells through Cells.click,
 * which changes their status and colour, or by calling exitLocation directly. A round ends through
 * the finish button and the status label.
 */
package org.zaltelor.Blackbox;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;
import org.zaltelor.Cartographer.Cells;
import org.zaltelor.Cartographer.Map;
import org.zaltelor.Cartographer.MapPoint;

public class GameControllerTest {
  /**
   * JUnit builds a fresh instance for each test, so every test starts with a new controller and
   * map.
   */
  GameController game = new GameController(8, 8, 4);
  Map map = game.getMap();

  /** Empties the box, then hides balls at the given map cells (x, y pairs). */
  void balls(int... xy) {
    // Every box cell is cleared first, so only the listed balls can stop or bend a ray.
    for(int x = 1; x <= 8; ++x)
      for(int y = 1; y <= 8; ++y) ((PuzzleCell)map.getCell(x, y)).setBall(false);
    // The arguments are read in pairs: balls(3, 3, 6, 2) hides balls at (3,3) and (6,2), so the
    // count must be even.
    for(int i = 0; i < xy.length; i += 2) ((PuzzleCell)map.getCell(xy[i], xy[i + 1])).setBall(true);
  }

  EdgeCell edge(int x, int y) { return (EdgeCell)map.getCell(x, y); }

  /**
   * This only asks where a ray would leave; no edge cell changes status or colour.
   */
  MapPoint exit(int x, int y) { return game.exitLocation(new MapPoint(x, y)); }

  @Test
  public void clickedEdgeCellsShowWhatTheRayDid() {
    balls(3, 3, 6, 2, 1, 7);
    // The ray runs down column 3 with no ball diagonally ahead, so it reaches the ball at (3,3).
    Cells.click(map, 3, 0);
    assertEquals(EdgeCell.Status.HIT, edge(3, 0).getStatus());
    // At (5,1) the ball at (6,2) is diagonally ahead, so the ray turns west along row 1 and leaves
    // at (0,1). Both ends get the first colour.
    Cells.click(map, 5, 0);   // turned west by the ball at (6,2)
    assertEquals(GameController.colors[0], edge(5, 0).getColor());
    assertEquals(GameController.colors[0], edge(0, 1).getColor());
    assertEquals(EdgeCell.Status.USED, edge(0, 1).getStatus());
    Cells.click(map, 0, 8);   // the ball at (1,7) is beside the entrance
    assertEquals(EdgeCell.Status.RETURN, edge(0, 8).getStatus());
    assertEquals(Color.GRAY, edge(0, 8).getColor());
    // A USED edge fires nothing, and the RETURN ray at (0,8) took no colour either, so the next
    // ray still gets colors[1].
    Cells.click(map, 0, 1);   // used: no ray, no colour spent
    Cells.click(map, 8, 0);   // straight through
    assertEquals(GameController.colors[1], edge(8, 0).getColor());
    assertEquals(GameController.colors[1], edge(8, 9).getColor());
  }

  @Test
  public void raysTurnAwayFromDiagonalBallsAndBackFromTwo() {
    balls(4, 4);
    // At (5,3) the ball at (4,4) is diagonally ahead, so the ray turns east along row 3. The
    // reverse ray from (9,3) comes back to (5,0).
    assertEquals(new MapPoint(9, 3), exit(5, 0));
    assertEquals(new MapPoint(0, 5), exit(3, 9));
    assertEquals(new MapPoint(3, 9), exit(0, 5));
    assertEquals(new MapPoint(5, 0), exit(9, 3));
    // (-1, -1) is what exitLocation returns for a ray that strikes a ball, here straight up column
    // 4.
    assertEquals(new MapPoint(-1, -1), exit(4, 9));
    balls(2, 3, 4, 3);
    // At (3,2) there is a ball diagonally ahead on both sides, so the ray reverses and leaves
    // where it entered.
    assertEquals(new MapPoint(3, 0), exit(3, 0));
  }

  @Test
  public void guessesAreMarkedJudgedAndScored() {
    balls(3, 3, 6, 2, 1, 7, 8, 8);
    // The one ray enters at (5,0) and leaves at (0,1). Those two edge cells make up the score of 2
    // in the status text.
    Cells.click(map, 5, 0);   // its exit counts too
    Cells.click(map, 2, 2);
    Cells.click(map, 2, 2);   // unmarked again
    Cells.click(map, 3, 3);
    Cells.click(map, 4, 4);
    game.finish.doClick();
    assertEquals("Wrong with a score of 2. Play again?", game.statuslabel.getText());
    assertEquals("New game?", game.finish.getText());
    // The expected colours at the cell centre after judging are: a marked ball is white, a marked
    // empty cell is yellow, a missed ball is red, and an unmarked empty cell is gray.
    assertEquals(Color.WHITE, Cells.colorAt(map, 3, 3, 32, 32));
    assertEquals(Color.YELLOW, Cells.colorAt(map, 4, 4, 32, 32));
    assertEquals(Color.RED, Cells.colorAt(map, 8, 8, 32, 32));
    assertEquals(Color.GRAY, Cells.colorAt(map, 2, 2, 32, 32));
    // Once the round is over, playing is false, so PuzzleCell.mouseClicked ignores the click.
    Cells.click(map, 2, 2);   // the round is over
    assertFalse(map.getCell(2, 2).isRevealed());

    // The second press starts a new game with a new Map, so the map field now points at the old
    // map and the test reads getMap() again.
    game.finish.doClick();
    assertNotSame(map, game.getMap());
    assertEquals("Am I right?", game.finish.getText());
    assertEquals(EdgeCell.Status.NEW, ((EdgeCell)game.getMap().getCell(5, 0)).getStatus());
  }

  @Test
  public void markingEveryBallIsCorrect() {
    // All four balls are marked and no ray is fired, which gives a correct result with a score of
    // 0.
    balls(3, 3, 6, 2, 1, 7, 8, 8);
    Cells.click(map, 3, 3);
    Cells.click(map, 6, 2);
    Cells.click(map, 1, 7);
    Cells.click(map, 8, 8);
    game.finish.doClick();
    assertEquals("Correct with a score of 0. Play again?", game.statuslabel.getText());
  }
}
