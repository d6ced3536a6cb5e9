/*
 * Shows an image as a map mark, read from a file or stream or given directly. Painting draws the
 * copy made by scale when one exists and the original otherwise; actualSize drops that copy.
 */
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
 * A simple MapMark that displays an image.
 */
public class ImageMark extends MapMark {
  private Image
      image,
      scaledimage;

  public ImageMark(String filename) {
    try {
      // If reading fails, the stack trace is printed and image stays null, so paintComponent draws
      // nothing.
      image = ImageIO.read(new File(filename));
    } catch (FileNotFoundException exc) {
      exc.printStackTrace();
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  public ImageMark(InputStream input) {
    try {
      image = ImageIO.read(input);
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  public ImageMark(Image image) {
    this.image = image;
  }

  public void paintComponent(Graphics g) {
    if (image != null) {
      if (scaledimage==null) {
        g.drawImage(image,0,0,null);
      } else {
        g.drawImage(scaledimage,0,0,null);
      }
    }
  }

  /**
   * The copy is made from image, so an image must already be loaded.
   */
  public void scale(int w,int h) {
    scaledimage = image.getScaledInstance(w,h,Image.SCALE_DEFAULT);
  }

  public void scale(Dimension newsize) {
    scale(newsize.width,newsize.height);
  }

  public void actualSize() {
    scaledimage=null;
  }
}
