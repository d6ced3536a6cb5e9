package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A very simple MapMark implementation.
 */
public class StringMark extends MapMark {
  private String string;
  private Color color;

  public StringMark(String string,Color color) {
    super();

    this.string = string;
    this.color = color;
  }

  public void paintComponent(Graphics g) {
    g.setColor(color);
    // The text is centred horizontally. The baseline sits at mid-height plus a quarter of the font
    // height; for a 48 high mark and a 16 font height, that is 24+4=28.
    g.drawString(string,getSize().width/2-g.getFontMetrics().stringWidth(string)/2,getSize().height/2+g.getFontMetrics().getHeight()/4);
  }

  public Color getColor() {
    return color;
  }

  public String getString() {
    return string;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setString(String string) {
    this.string = string;
  }
}
