/*
 * Checks how ColorCell, ImageCell and ImageMark paint inside a 4 by 1 map of 20 by 20 cells, by
 * reading single pixels through Cells.colorAt. It also checks the order MapPoint takes in a
 * TreeSet.
 */
package org.zaltelor.Cartographer;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import org.junit.Test;

public class CellsAndMarksTest {
  Map map = new Map(4,1,new MapCell(),new Dimension(20,20));

  /**
   * The 4 by 4 images stay smaller than a cell, so scaled drawing and actual-size drawing give
   * different pixels at (15,15).
   */
  static BufferedImage square(Color color) {
    BufferedImage image = new BufferedImage(4,4,BufferedImage.TYPE_INT_RGB);
    for (int x=0;x!=4;x++) for (int y=0;y!=4;y++) image.setRGB(x,y,color.getRGB());
    return image;
  }

  @Test
  public void colorCellShowsItsDotOnlyWhenSetAndRevealed() {
    ColorCell cell = new ColorCell(true,Color.BLUE,Color.GREEN,true);
    // One cell object is changed between puts. The asserts still hold because putCell stores a
    // copy, so each slot keeps the state the cell had when it was put.
    map.putCell(0,0,cell);
    cell.setDrawdot(false);
    map.putCell(1,0,cell);
    cell.setRevealed(false);
    map.putCell(2,0,cell);
    assertEquals(Color.GREEN,Cells.colorAt(map,0,0,10,10));
    assertEquals(Color.BLUE,Cells.colorAt(map,0,0,2,2));
    assertEquals(Color.BLUE,Cells.colorAt(map,1,0,10,10));
    assertEquals(Color.GRAY,Cells.colorAt(map,2,0,10,10));
  }

  @Test
  public void imageCellsAndMarksDrawAndScaleTheirImage() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(square(Color.RED),"png",png);
    File file = File.createTempFile("red",".png");
    file.deleteOnExit();
    Files.write(file.toPath(),png.toByteArray());

    map.putCell(0,0,new ImageCell(file.getPath()));
    map.putCell(1,0,new ImageCell(new ByteArrayInputStream(png.toByteArray())));
    ImageCell cell = new ImageCell(square(Color.RED));
    // After resizing, the 4 by 4 image is stretched over the cell, so (15,15) is red; at actual
    // size it covers only the top-left 4 by 4 pixels.
    cell.resize(new Dimension(20,20));
    map.putCell(2,0,cell);
    // The copy already at (2,0) stays red; only the slot put afterwards gets blue, and it keeps
    // the 20 by 20 scaling.
    cell.setImage(square(Color.BLUE));
    map.putCell(3,0,cell);
    assertEquals(Color.RED,Cells.colorAt(map,0,0,1,1));
    assertEquals(Color.RED,Cells.colorAt(map,1,0,1,1));
    assertEquals(Color.RED,Cells.colorAt(map,2,0,15,15));
    assertEquals(Color.BLUE,Cells.colorAt(map,3,0,15,15));
    ((ImageCell)map.getCell(3,0)).actualSize();
    // At actual size, (15,15) lies outside the image, so the black of the fresh TYPE_INT_RGB image
    // shows through.
    assertEquals(Color.BLACK,Cells.colorAt(map,3,0,15,15));

    ImageMark mark = new ImageMark(new ByteArrayInputStream(png.toByteArray()));
    map.addMark(0,0,mark);
    mark.scale(20,20);
    assertEquals(Color.RED,Cells.colorAt(map,0,0,15,15));
    map.putCell(0,0,new MapCell());
    mark.actualSize();
    // Once the mark is back to 4 by 4, (15,15) shows the plain MapCell's gray underneath it.
    assertEquals(Color.GRAY,Cells.colorAt(map,0,0,15,15));
    map.addMark(1,0,new ImageMark(file.getPath()));
    assertEquals(Color.RED,Cells.colorAt(map,1,0,1,1));
  }

  @Test
  public void mapPointsSortByRowThenColumn() {
    // Points sort by y first and then by x. The second (1,1) compares equal to the first, so the
    // set keeps three points.
    TreeSet<MapPoint> points = new TreeSet<MapPoint>();
    points.add(new MapPoint(0,2));
    points.add(new MapPoint(5,1));
    points.add(new MapPoint(1,1));
    points.add(new MapPoint(1,1));
    assertEquals("[(1,1), (5,1), (0,2)]",points.stream().map(p -> "("+p.x+","+p.y+")").toList().toString());
  }
}
