/*
 * Exercises Map: cells stored as copies, coordinates outside the map ignored, marks added, moved
 * and cleared with repaints, resizing and layout, and clicks handed to the mark before the cell.
 * Painting and clicks are driven through Cells, with no window shown.
 */
package org.zaltelor.Cartographer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

import org.junit.Test;

public class MapTest {
  /**
   * The static list records the order in which HeardMark and HeardCell hear clicks. It is cleared
   * at the start of the click test so that earlier entries don't count.
   */
  static List<String> heard = new ArrayList<String>();

  public static class HeardMark extends MapMark {
    public void mouseClicked(int x,int y,int b) { heard.add("mark "+x+","+y); }
  }

  public static class HeardCell extends MapCell {
    public void mouseClicked(int x,int y,int b) { heard.add("cell "+x+","+y); }
  }

  /**
   * The Cartographer Tester's map, built as its main builds it.
   */
  @Test
  public void testerMapShowsItsCellsAndMarks() {
    MapCell cell = new ColorCell(Color.BLUE,Color.GREEN);
    ((ColorCell)cell).setDrawdot(true);
    // The map fills every slot with copies of the cell. Setting the background to red afterwards
    // only shows at (3,5), which is put after the change, and (0,0) stays blue.
    Map map = new Map(10,10,cell,new Dimension(48,48));
    ((ColorCell)cell).setBackground(Color.RED);
    map.putCell(3,5,cell);
    map.putCell(2,2,new MapCell());
    ((ColorCell)map.getCell(4,2)).setDrawdot(false);
    map.addMark(4,4,new MapMark());
    map.addMark(4,8,new StringMark("Foo",Color.WHITE));
    ((ColorCell)map.getCell(4,8)).setDrawdot(false);

    assertEquals(Color.BLUE,Cells.colorAt(map,0,0,0,0));
    assertEquals(Color.GREEN,Cells.colorAt(map,0,0,24,24));
    assertEquals(Color.RED,Cells.colorAt(map,3,5,0,0));
    assertEquals(Color.GRAY,Cells.colorAt(map,2,2,24,24));
    assertEquals(Color.BLUE,Cells.colorAt(map,4,2,24,24));
    // The default MapMark frame is inset by 48/8 = 6 pixels, so (6,24) lies on its left side.
    assertEquals(Color.WHITE,Cells.colorAt(map,4,4,6,24));
    boolean text = false;
    // The string's exact pixels aren't fixed, so the whole of row 24 is scanned for any white
    // pixel.
    for (int x=0;x!=48;x++) text |= Cells.colorAt(map,4,8,x,24).equals(Color.WHITE);
    assertTrue(text);
  }

  @Test
  public void cellsAreClonedAndOutOfBoundsIsIgnored() {
    ColorCell cell = new ColorCell(Color.BLUE,Color.GREEN);
    // Valid coordinates are x from 0 to 2 and y from 0 to 1. Putting at (3,0) and marking at
    // (-1,0) change nothing, and the getters return null there.
    Map map = new Map(3,2,cell,new Dimension(8,8));
    assertNotSame(map.getCell(0,0),map.getCell(1,0));
    cell.setBackground(Color.RED);
    map.putCell(2,1,cell);
    assertEquals(Color.BLUE,((ColorCell)map.getCell(0,0)).getBackground());
    assertEquals(Color.RED,((ColorCell)map.getCell(2,1)).getBackground());
    assertNotSame(cell,map.getCell(2,1));
    map.putCell(3,0,cell);
    map.addMark(-1,0,new MapMark());
    assertNull(map.getCell(3,0));
    assertNull(map.getMark(-1,0));
  }

  @Test
  public void marksMoveAndRepaintAtOnce() {
    final List<JComponent> dirty = new ArrayList<JComponent>();
    // The global RepaintManager is swapped for one that records dirtied components. The finally
    // block sets null again so later tests get the default manager.
    RepaintManager.setCurrentManager(new RepaintManager() {
      public void addDirtyRegion(JComponent c,int x,int y,int w,int h) { dirty.add(c); }
    });
    try {
      Map map = new Map(4,3,new ColorCell(Color.BLUE,Color.GREEN),new Dimension(8,8));
      MapMark north = new StringMark("N",Color.WHITE);
      map.addMark(1,1,north);
      assertSame(north,map.getMark(new Point(1,1)));
      assertTrue(dirty.contains(map.getComponent(1,1)));
      // The mark leaves (1,1), and its new component is repainted at once without any layout pass.
      map.moveMark(1,1,3,2);
      assertNull(map.getMark(1,1));
      assertSame(north,map.getMark(3,2));
      assertTrue(dirty.contains(map.getComponent(3,2)));
      map.moveMark(3,2,3,2);
      assertSame(north,map.getMark(3,2));
      map.addMark(0,0,new MapMark());
      map.removeMark(0,0);
      assertNull(map.getMark(0,0));
      map.clearMarks();
      assertNull(map.getMark(3,2));
      // clearMarks empties the component's own mark reference as well as the map's lookup.
      assertNull(map.getComponent(3,2).getMark());
    } finally {
      RepaintManager.setCurrentManager(null);
    }
  }

  @Test
  public void resizingKeepsCellsAndMarksAndLaysTheGridOutAgain() {
    Map map = new Map(2,2,new ColorCell(Color.BLUE,Color.GREEN),new Dimension(8,8));
    MapMark mark = new MapMark();
    map.addMark(1,1,mark);
    map.setMapWidth(4);
    // (3,1) can only be filled because the width grew to 4. The old cells and the mark at (1,1)
    // survive the resize.
    map.putCell(3,1,new MapCell());
    assertTrue(map.getCell(1,1) instanceof ColorCell);
    assertFalse(map.getCell(3,1) instanceof ColorCell);
    assertSame(mark,map.getComponent(1,1).getMark());
    map.setCellsize(new Dimension(16,16));
    // Nothing lays the map out on screen, so it is sized and laid out by hand. Column 3 then
    // starts at 3*16 = 48, and row 1 at 16.
    map.setSize(map.getPreferredSize());
    map.doLayout();
    assertEquals(new Rectangle(48,16,16,16),map.getComponent(3,1).getBounds());
  }

  @Test
  public void clicksReachTheMarkThenTheCell() {
    heard.clear();
    // The HeardCell template is copied into each slot, and the copies still record clicks. A plain
    // MapMark ignores the click at (0,1), but the cell under it still hears it.
    Map map = new Map(2,2,new HeardCell(),new Dimension(8,8));
    map.addMark(1,0,new HeardMark());
    map.addMark(0,1,new MapMark());
    Cells.click(map,1,0);
    Cells.click(map,0,1);
    assertEquals("[mark 1,0, cell 1,0, cell 0,1]",heard.toString());
  }
}
