package org.zaltelor.Blackbox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import org.zaltelor.Cartographer.MapCell;

/**
 * A cell inside the box that may hide a ball. Clicking it while the round is played marks or
 * unmarks the player's guess; revealed means marked, and a marked cell shows a ball.
 */
public class PuzzleCell extends MapCell
{
  private GameController controller;
  private boolean ball;
  private Color color;

  public PuzzleCell(GameController controller, boolean revealed)
  {
    super(revealed);
    this.controller = controller;
    this.ball = false;
    this.color = Color.WHITE;
  }

  public void mouseClicked(int x, int y, int button)
  {
    if(controller.playing) {
      setRevealed(!isRevealed());
      getComponent().repaint();
    }
  }

  public void paintComponent(Graphics g)
  {
    Dimension size = getSize();
    super.paintComponent(g);
    g.setColor(Color.DARK_GRAY);
    g.drawRect(0, 0, (int)size.getWidth() - 1, (int)size.getHeight() - 1);
    if(isRevealed()) {
      g.setColor(color);
      g.fillOval((int)size.getWidth()/4, (int)size.getHeight()/4,
                 (int)size.getWidth()/2, (int)size.getHeight()/2);
    }
  }

  public boolean isBall() { return ball; }
  public void setBall(boolean ball) { this.ball = ball; }
  public void setColor(Color color) { this.color = color; }

}
