/*
 * Draws a clickable arrow cell on the border of the board. The first click, while the status is
 * NEW, asks the controller to trace a ray from this cell and keeps the status it returns. Painting
 * fills the cell black and rotates the graphics by edge so the arrow's tip points into the board.
 * Once the status is HIT, an X is drawn in place of the arrow.
 */
package org.zaltelor.Blackbox;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import org.zaltelor.Cartographer.MapCell;
import org.zaltelor.Cartographer.MapPoint;

public class EdgeCell extends MapCell
{
  /**
   * NEW until clicked; revealClue then yields RETURN, HIT or USED, and setExit marks an exit cell
   * USED.
   */
  enum Status { RETURN, HIT, NEW, USED };

  private GameController controller;
  private GameController.Direction edge;
  private Color color;
  private Status status;

  public EdgeCell(GameController controller, GameController.Direction edge)
  {
    this.controller = controller;
    this.edge = edge;
    this.status = Status.NEW;
    this.color = Color.WHITE;
  }

  public void mouseClicked(int x, int y, int button)
  {
    // Only a NEW cell fires a ray, so each edge cell gives at most one clue; clicks on any other
    // status are ignored.
    if(status == Status.NEW) {
      status = controller.revealClue(new MapPoint(x, y));
      if(status == Status.RETURN) {
        // Reversing the edge turns the drawn arrow to point out of the board, showing that the ray
        // came back where it entered.
        edge = edge.reverse();
        color = Color.GRAY;
      }
      getComponent().repaint();
    }
  }
  
  public void paintComponent(Graphics graph)
  {
    Graphics2D g = (Graphics2D)graph;
    Dimension size = getSize();
    g.setColor(Color.BLACK);
    g.fillRect(0, 0, (int)size.getWidth(), (int)size.getHeight());
    g.setColor(color); 
    // The stroke width is one eighth of the cell width, e.g. 8 pixels for a 64-pixel cell.
    g.setStroke(new BasicStroke((int)size.getWidth()/8, 
                                BasicStroke.CAP_ROUND, 
                                BasicStroke.JOIN_MITER));
    // The SOUTH drawing has its tip at the top edge; each other edge moves the origin and rotates
    // so the same lines point inward from its own side.
    switch (edge)
    {
      case NORTH: g.translate(size.getWidth(), size.getHeight());
                  g.rotate(Math.PI); break;
      case SOUTH: /* do nothing... */ break;
      case EAST: g.translate(0.0, size.getWidth());
                 g.rotate(3.0*Math.PI/2.0); break;
      case WEST: g.translate(size.getHeight(), 0.0);
                 g.rotate(Math.PI/2.0); break;
    }

    if(status != Status.HIT) {
      g.drawLine((int)size.getWidth()/2, 0, 0, (int)size.getHeight()/2);
      g.drawLine((int)size.getWidth()/2, 0, (int)size.getWidth(), (int)size.getHeight()/2);
      g.drawLine((int)size.getWidth()/2, 0, (int)size.getWidth()/2, (int)size.getHeight());
    }
    else {
      g.drawLine(0, 0, (int)size.getWidth(), (int)size.getHeight());
      g.drawLine((int)size.getWidth(), 0, 0, (int)size.getHeight());
    }
  }

  public Color getColor() { return color; }
  public void setColor(Color color) { this.color = color; }
  public void setColor(double r, double g, double b) { color =
                                                       new Color((float)r,
                                                                 (float)g,
                                                                 (float)b); }
  public Status getStatus() { return status; }
  public void setStatus(Status status) { this.status = status; }
  
  /**
   * Marking the exit USED also stops it from firing a ray of its own when clicked later.
   */
  public void setExit(Color color)
  {
      setColor(color);
      setStatus(Status.USED);
  }

}
