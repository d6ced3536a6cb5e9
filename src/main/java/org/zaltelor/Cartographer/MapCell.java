package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Base class for all MapCell's.
 * <p>
 * Defaults to drawing a gray background.  A CellComponent draws the cell and
 * intercepts its mouse events. It will invoke some particular mouse handler method
 * on the MapCell. The convention for the name of these functions is
 * mouse<EventName>, e.g. mouseClicked, mouseEntered, etc.
 * </p>
 * The following signature for the above mentioned handlers should be used:
 * <code>// the int values represent x, y, and mouse button.
 * void mouseClicked(int,int,int);</code>
 */

public class MapCell implements Serializable, Cloneable {
  /**
   * A pointer to the JComponent that is responsible for drawing the cell.
   */
  private volatile CellComponent component;

  /**
   * If true, the cell should be drawn as revealed.
   */
  private boolean revealed;

  /**
   * the size of the cell
   */
  private Dimension size;

  /**
   * Object.clone makes a shallow copy. Clones share size, component and any subclass objects such
   * as colors or images. Since the class is Cloneable, the catch never runs here.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException exc) {
      exc.printStackTrace();
      return null;
    }
  }

  /**
   * size stays null until Map calls setSize.
   */
  public MapCell(boolean revealed) {
    super();

    this.revealed = revealed;
  }

  /**
   * The default cell is revealed; the boolean constructor lets subclasses start hidden.
   */
  public MapCell() {
    revealed =true;
  }

  /**
   * Just paints a Rectangle filling the CellComponent.  Draws a gray background.
   */
  public void paintComponent(Graphics g) {
    // This fills the clip, the part of the component that is being painted.
    Rectangle d = g.getClipBounds();
    g.setColor(Color.GRAY);
    g.fillRect(d.x,d.y,d.width,d.height);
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

  /**
   * Mouse handlers must stay public with (int,int,int) parameters, because CellComponent finds
   * them by reflection by name. A renamed or re-signatured handler is silently skipped.
   */
  public boolean isRevealed() {
    return revealed;
  }

  public void setRevealed(boolean revealed) {
    this.revealed = revealed;
  }

  public Dimension getSize() {
    return size;
  }

  public void setSize(Dimension size) {
    this.size = size;
  }

  /**
   * This is non-null only while CellComponent is painting or dispatching an event to this cell.
   */
  public CellComponent getComponent() {
    return component;
  }

  public void setComponent(CellComponent component) {
    this.component = component;
  }
}
