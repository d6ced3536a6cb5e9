package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Base class for all MapMark's.
 * <p>
 * A mark lies on top of a MapCell. Its CellComponent paints it after the cell and
 * hands it every mouse event before the cell, by the same mouse<EventName>(int,int,int)
 * convention that MapCell uses.
 * </p>
 * Defaults to drawing a white frame.
 */

public class MapMark implements Serializable {
  /**
   * A pointer to the JComponent that is drawing the mark, set only during a paint or event.
   */
  private volatile CellComponent component;

  /**
   * the size of the mark, set by Map
   */
  private Dimension size;

  public MapMark() {
    super();
  }

  /**
   * Just paints a white frame inside the edges of the mark.
   */
  public void paintComponent(Graphics g) {
    g.setColor(Color.WHITE);
    g.drawRect(size.width/8,size.height/8,size.width*3/4,size.height*3/4);
  }

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseEntered(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseClicked(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseMoved(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseExited(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseDragged(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mousePressed(int x,int y,int b) {}

  /**
   * the int values represent x, y, and mouse button.
   */
  public void mouseReleased(int x,int y,int b) {}

  public Dimension getSize() {
    return size;
  }

  public void setSize(Dimension size) {
    this.size = size;
  }

  public void setComponent(CellComponent component) {
    this.component = component;
  }
}
