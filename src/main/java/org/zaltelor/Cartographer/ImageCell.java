package org.zaltelor.Cartographer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * A simple MapCell that draws an image as its background
 */
public class ImageCell extends MapCell {
  /**
   * The image of the cell.
   */
  private Image
      image,
      scaledimage;

  /**
   * Empty constructor
   */
  public ImageCell() {
    image = null;
  }

  /**
   * Constructor that loads an image from an InputStream
   */
  public ImageCell(InputStream input) {
    // If the read fails, image stays null and the cell draws nothing. ImageIO.read also returns
    // null when no reader handles the format.
    try {
      image = ImageIO.read(input);
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * Constructs an ImageCell from an image file
   */
  public ImageCell(String filename) {
    try {
      image = ImageIO.read(new File(filename));
    } catch (FileNotFoundException exc) {
      exc.printStackTrace();
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * Constructs the ImageCell from an Image object
   */
  public ImageCell(Image image) {
    this.image = image;
  }

  /**
   * Draws the image if it is set and the component is revealed.
   */
  public void paintComponent(Graphics g) {

    // There is no super call, so an unrevealed or imageless cell paints no background at all.
    if (isRevealed() && image!=null) {

      if (scaledimage==null) {
        g.drawImage(image,0,0,null);
      } else {
        g.drawImage(scaledimage,0,0,null);
      }
    }
  }

  public void resize(Dimension d) {
    // This needs a loaded image. The scaled copy is drawn in place of the original until
    // actualSize clears it.
    scaledimage = image.getScaledInstance(d.width,d.height,Image.SCALE_DEFAULT);
  }

  public void actualSize() {
    scaledimage=null;
  }

  public void setImage(Image image) {
    this.image=image;
    // A cell that was resized keeps its scaled size when its image is swapped.
    if (scaledimage!=null) {
      resize(new Dimension(scaledimage.getWidth(null),scaledimage.getHeight(null)));
    }
  }

}
