package org.zaltelor.Cartographer;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JComponent;

/**
 * Represents a grid of rectangular cells.
 * <p>
 *  Defaults to standard cells and 32x32 pixel tiles. Every MapCell is stored
 *  in an internal array (based on the width/height of the map).  This array is used to get/put
 *  items onto the map.  MapCell's are merely the data representation of a map cell, and
 *  are not CellComponent's (prevents problems when cloning).  Instead, for every MapCell in the
 *  integral array there is a CellComponent that gets painted by Swing.  When the internal MapCell
 *  is changed, the CellComponent gets replaced.
 * </p>
 *
 * MapMark's are stored in a TreeMap keyed by their location.
 *
 * @see org.zaltelor.Cartographer.MapCell
 * @see org.zaltelor.Cartographer.CellComponent
 * @see org.zaltelor.Cartographer.MapMark
 */

public class Map extends JComponent implements Cloneable,Serializable {
  /**
   * The width/height of the map in number of cells.
   */
  protected int
      width,
      height;

  /**
   * The internal array of MapCell's.
   */
  protected MapCell
      cells[][];

  /**
   * There is one component per cell, indexed [x][y] like cells.
   */
  protected CellComponent
      components[][];

  /**
   * The map of MapMarks.
   */
  protected TreeMap
      marks;

  /**
   * This is the pixel size of each cell, shared by cells, components and marks.
   */
  protected Dimension
      cellsize;

  public Map() {
    super();

    height = width = 0;
    cells = null;
    components = null;
    cellsize = new Dimension(32,32);
    // With zero width and height, inBounds is always false, so the get methods return null and the
    // put methods do nothing.
    marks = new TreeMap();
  }

  public Map(int width,int height) {
    this(width,height,new MapCell(),new Dimension(32,32));
  }

  public Map(int width,int height,Dimension cellsize) {
    this(width,height,new MapCell(),cellsize);
  }

  public Map(int width,int height,MapCell cell,Dimension cellsize) {
    initMembers(width,height,cellsize);
    layoutComponent(cell);
  }

  /**
   * initialize the object members
   */
  protected void initMembers(int width,int height,Dimension cellsize) {
    this.width = width;
    this.height = height;
    this.cellsize = cellsize;
    // The arrays are indexed column first: cells[x][y].
    cells = new MapCell[width][height];
    components = new CellComponent[width][height];
    marks = new TreeMap();
  }

  /**
   * Fills the grid with MapCell's cloned from the parameter
   */
  protected void layoutComponent(MapCell cell) {
    // TableLayout sizes: one column per x and one row per y, all fixed to the cell size.
    double
        col[] = new double[width],
        row[] = new double[height];

    for (int n = 0;n!=width;n++) {
      col[n] = cellsize.width;
    }
    for (int n = 0;n!=height;n++) {
      row[n] = cellsize.height;
    }

    setLayout(new TableLayout(col,row));
    // The size is set on the prototype before cloning. Because the clone is shallow, every clone
    // shares this one Dimension.
    cell.setSize(cellsize);
    for (int y = 0;y!=height;y++) {
      for (int x = 0;x!=width;x++) {
        // Each position gets its own clone, so later changes to the prototype do not reach the
        // grid.
        cells[x][y] = (MapCell)cell.clone();
        components[x][y] = new CellComponent(this,cells[x][y],x,y);
        add(components[x][y],new TableLayoutConstraints(x,y));
      }
    }
  }

  protected MapCell [][] getCells() {
    return cells;
  }

  public MapCell getCell(int x,int y) {
    if (!inBounds(x,y)) { return null; }
    return cells[x][y];
  }

  public MapCell getCell(Point p) {
    return getCell(p.x,p.y);
  }

  public CellComponent getComponent(Point p) {
    return getComponent(p.x,p.y);
  }

  public CellComponent getComponent(int x,int y) {
    if (!inBounds(x,y)) { return null; }
    return components[x][y];
  }

  /**
   * Puts a cell at the current location, removing the previous cell.
   * The MapCell parameter is cloned and the clone is sized to the map's cell size.
   */
  public void putCell(Point p,MapCell cell) {
    putCell(p.x,p.y,cell);
  }

  public void putCell(int x,int y,MapCell cell) {
    if (!inBounds(x,y)) { return; }
    // The caller's cell is cloned, so it can be reused for other positions. The component is
    // rebuilt because a CellComponent keeps the cell it was made with.
    cells[x][y] = (MapCell)cell.clone();
    cells[x][y].setSize(cellsize);
    remove(components[x][y]);
    components[x][y] = new CellComponent(this,cells[x][y],x,y);
    add(components[x][y],new TableLayoutConstraints(x,y));
    // Without validate the new component would not be laid out into its slot.
    validate();
  }

  public boolean inBounds(int x,int y) {
    return x >= 0 && y >= 0 && x <getMapWidth() && y<getMapHeight();
  }

  public boolean inBounds(Point p) {
    return inBounds(p.x,p.y);
  }

  public MapMark getMark(Point p) {
    // TreeMap lookups go through MapPoint.compareTo, so keys match by coordinates, not identity.
    return (MapMark)marks.get(new MapPoint(p));
  }

  public MapMark getMark(int x,int y) {
    return (MapMark)marks.get(new MapPoint(x,y));
  }

  // remove a mark at the given location
  public void removeMark(Point p) {
    if (!inBounds(p.x,p.y)) { return; }
    // Only an existing mark triggers a component update and repaint.
    if (marks.remove(new MapPoint(p))!=null) {
      components[p.x][p.y].setMark(null);
      components[p.x][p.y].repaint();
    }
  }

  public void removeMark(int x,int y) {
    removeMark(new Point(x,y));
  }

  /**
   * Adds the given mark to the location in the parameter
   */
  public void addMark(int x,int y,MapMark mark) {
    if (!inBounds(x,y)) { return; }
    // This replaces any mark already at the location, both in the component and in the TreeMap.
    // The component repaints itself.
    components[x][y].setMark(mark);
    mark.setSize(cellsize);
    marks.put(new MapPoint(x,y),mark);
  }

  public void addMark(Point p,MapMark mark) {
    addMark(p.x,p.y,mark);
  }

  public void moveMark(Point s,Point e) {
    if (!inBounds(s.x,s.y) || !inBounds(e.x,e.y)) { return; }
    MapMark mark = getMark(s);
    if (mark!=null) {
      // The source is cleared before the destination gets the mark, so a move onto the same cell
      // keeps it; both cells are repainted.
      removeMark(s);
      addMark(e,mark);
    }
  }

  public void moveMark(int x1,int y1,int x2,int y2) {
    moveMark(new Point(x1,y1),new Point(x2,y2));
  }

  public void clearMarks() {
    Point p;
    Iterator i = marks.keySet().iterator();
    while (i.hasNext()) {
      // The keys are MapPoints, which extend Point.
      p = (Point)i.next();
      components[p.x][p.y].setMark(null);
      components[p.x][p.y].repaint();
    }
    // Clearing waits until after the loop, because changing the map while iterating would break
    // the iterator.
    marks.clear();
  }

  public int getMapHeight() {
    return height;
  }

  public int getMapWidth() {
    return width;
  }

  public void setMapHeight(int height) {
    resizeMap(width,height);
  }

  public void setMapWidth(int width) {
    resizeMap(width,height);
  }

  /**
   * Lays the grid out again at the given size and the current cell size. Cells and marks that
   * still fit are kept; new positions get a standard MapCell.
   */
  protected void resizeMap(int width,int height) {
    MapCell old[][] = cells;
    TreeMap oldmarks = marks;
    int oldwidth = this.width,oldheight = this.height;
    removeAll();
    initMembers(width,height,cellsize);
    layoutComponent(new MapCell());
    for (int x = 0;x<width && x<oldwidth;x++) {
      for (int y = 0;y<height && y<oldheight;y++) {
        cells[x][y] = components[x][y].cell = old[x][y];
        cells[x][y].setSize(cellsize);
      }
    }
    Iterator i = oldmarks.keySet().iterator();
    while (i.hasNext()) {
      Point p = (Point)i.next();
      addMark(p,(MapMark)oldmarks.get(p));
    }
    revalidate();
    repaint();
  }

  public Dimension getCellsize() {
    return cellsize;
  }

  public void setCellsize(Dimension cellsize) {
    this.cellsize = cellsize;
    // For a 10x10 map with 48x48 cells, the maximum size is 480x480.
    setMaximumSize(
        new Dimension(
            width*cellsize.width,
            height*cellsize.height
        )
    );
    for (int x=0;x!=width;x++) {
      for (int y=0;y!=height;y++) {
        components[x][y].setPreferredSize(cellsize);
        cells[x][y].setSize(cellsize);
      }
    }
    Iterator i = marks.values().iterator();
    while(i.hasNext()) {
      ((MapMark)i.next()).setSize(cellsize);
    }
    // The layout's columns and rows are fixed to the old size, so the grid is laid out again.
    resizeMap(width,height);
  }
}
