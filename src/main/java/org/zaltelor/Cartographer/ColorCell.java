package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A simple cell that can toggle two colors and display an optional dot.
 *
 * Will display a solid background with a dot in the middle.
 * The dot can be toggled, and the background and dot colors can be changed.
 */
public class ColorCell extends MapCell {
  /**
   * the background color of the cell
   */
  private Color background;

  /**
   * the dot color of the cell
   */
  private Color foreground;

  /**
   * flag indicating if the dot should be drawn or not
   */
  private boolean drawdot;

  public ColorCell(boolean revealed,Color background,Color foreground,boolean drawdot) {
    super(revealed);
    this.background = background;
    this.drawdot = drawdot;
    this.foreground = foreground;
  }

  /**
   * Gray on gray with no dot; revealed is true by way of MapCell().
   */
  public ColorCell() {
    background = Color.GRAY;
    foreground = Color.GRAY;
    drawdot = false;
  }

  /**
   * The cell starts revealed and with drawdot false, because the field default applies.
   */
  public ColorCell(Color background,Color foreground) {
    this.background = background;
    this.foreground = foreground;
  }

  /**
   * Just paints a simple selection of Color's.
   *
   * If the revealed flag is true, paints a solid background color and, if drawdot is
   * set, a dot a quarter of the cell size in the middle in the foreground color.
   */
  public void paintComponent(Graphics g) {
    // The base class fills the area with gray first, so an unrevealed cell shows gray.
    super.paintComponent(g);
    if (isRevealed()) {
      // This uses the size set by Map through setSize, not the component's real bounds.
      Rectangle d = new Rectangle(getSize());
      // clear the background
      g.setColor(background);
      g.fillRect(0,0,d.width,d.height);
      if (drawdot) {
        g.setColor(foreground);
        // For 48x48 the dot is at 48/8*3=18 and is 12 wide, so it spans 18..30 around centre 24.
        // Integer division shifts odd sizes: for 50 the dot is still 18..30.
        g.fillOval(d.width/8*3,d.height/8*3,d.width/4,d.height/4);
      }
    }
  }

  public Color getBackground() {
    return background;
  }

  public boolean isDrawdot() {
    return drawdot;
  }

  public Color getForeground() {
    return foreground;
  }

  public void setBackground(Color background) {
    this.background = background;
  }

  public void setDrawdot(boolean drawdot) {
    this.drawdot = drawdot;
  }

  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }
}
