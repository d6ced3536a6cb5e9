package org.zaltelor.Cartographer;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;

/**
 * A class that bridges MapCell and JComponent objects.
 * CellComponent objects are owned by Map objects.
 * <p>
 * CellComponent attaches a MapMark to the MapCell.
 * </p><p>
 * CellComponent relays all mouse events to the mark and its
 * parent MapCell
 * </p><p>
 * CellComponent calls the paint method of the mark.
 * </p>
 * @see org.zaltelor.Cartographer.MapCell
 * @see org.zaltelor.Cartographer.MapMark
 */

public class CellComponent extends JComponent implements MouseInputListener {
  /**
   * The MapCell this component delegates mouse events to and draws.
   */
  MapCell cell;

  /**
   * The x location of this CellComponent in its parent Map.
   */
  int x;

  /**
   * The y location of this CellComponent in its parent Map.
   */
  int y;

  /**
   * A pointer back to the parent Map.
   */
  Map map;

  /**
   * A MapMark object belonging to this component.
   */
  MapMark mark;

  /**
   * x and y are grid coordinates, not pixels, and they are what every mouse handler receives.
   */
  public CellComponent(Map map,MapCell cell,int x,int y) {
    super();

    this.map = map;
    this.cell = cell;
    this.mark = null;
    // The size comes from the Map, so every component in a grid starts at the same preferred size.
    setPreferredSize(map.getCellsize());
    this.x=x;
    this.y=y;
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  /**
   * Delegates the paint func from the JComponent to the MapCell and
   * its mark
   */
  public void paintComponent(Graphics g) {
    // The cell and mark hold this component only for the length of the call, so their paint code
    // can reach it; the pointer is cleared afterwards.
    cell.setComponent(this);
    cell.paintComponent(g);
    if (mark != null) {
      // The mark is painted after the cell, so it draws on top of the cell's background.
      mark.setComponent(this);
      mark.paintComponent(g);
      mark.setComponent(null);
    }
    cell.setComponent(null);
  }

  /**
   * Delegates all MouseEvent's to this cell's MapMark and MapCell.
   * 
   * A little cludgy, but gets the job done.
   */
  private void handleMouseEvent(String eventtype,MouseEvent event) {
    /* Get the java.lang.reflect.Method object that corresponds to the 
     * MouseInputListener callback.  We then relay all mouse events to the
     * current MapMark that lies on top of this MapCell 
     */

    cell.setComponent(this);
    // Handlers are found by name with an (int,int,int) signature: grid x, grid y and button. A
    // handler with any other signature is never called.
    Class argtypes[] = { Integer.TYPE, Integer.TYPE, Integer.TYPE };
    Object args[] = { new Integer(x), new Integer(y), new Integer(event.getButton()) };

    try {
      if (mark != null) {
        mark.setComponent(this);
        // The mark sees each event before the cell. getMethod finds only public handlers, and any
        // exception from lookup or from the handler is discarded.
        mark.getClass().getMethod(eventtype, argtypes).invoke(mark, args);
        mark.setComponent(null);
      }
      cell.getClass().getMethod(eventtype, argtypes).invoke(cell, args);
    } catch (Exception e) {}

    cell.setComponent(null);
    // grab the keyboard focus on any mouse event
    if (map.isFocusable()) { map.requestFocus(); }
  }

  /**
   * Several methods that we need to handle for java.awt.event.MouseListener/java.awt.event.MouseMotionListener
   */
  public void mouseClicked(MouseEvent event) { handleMouseEvent("mouseClicked",event); }
  public void mouseReleased(MouseEvent event) { handleMouseEvent("mouseReleased",event); }
  public void mouseExited(MouseEvent event) { handleMouseEvent("mouseExited",event); }
  public void mouseDragged(MouseEvent event) { handleMouseEvent("mouseDragged",event); }
  public void mouseMoved(MouseEvent event) { handleMouseEvent("mouseMoved",event); }
  public void mousePressed(MouseEvent event) { handleMouseEvent("mousePressed",event); }
  public void mouseEntered(MouseEvent event) { handleMouseEvent("mouseEntered",event); }

  public MapMark getMark() {
    return mark;
  }

  /**
   * Repaints, so a mark that is put, moved or cleared shows at once.
   */
  public void setMark(MapMark mark) {
    this.mark = mark;
    repaint();
  }
}
