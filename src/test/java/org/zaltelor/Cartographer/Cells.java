package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Test helper: clicks and paints the cells of a map the way Swing does.
 */
public class Cells {
  public static void click(Map map,int x,int y) {
    CellComponent c = map.getComponent(x,y);
    c.mouseClicked(new MouseEvent(c,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false,MouseEvent.BUTTON1));
  }

  /**
   * The colour of pixel (px,py) in cell (x,y) as its component paints it.
   */
  public static Color colorAt(Map map,int x,int y,int px,int py) {
    Dimension d = map.getCellsize();
    BufferedImage image = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_RGB);
    Graphics g = image.createGraphics();
    g.setClip(0,0,d.width,d.height);
    map.getComponent(x,y).paintComponent(g);
    return new Color(image.getRGB(px,py));
  }
}
