package org.zaltelor.Cartographer;

import java.awt.Point;

/**
 * A Point that compares itself to others of the same type as reading order - left to
 * right, top to bottom.
 */
public class MapPoint extends Point implements Comparable {
  public MapPoint(Point p) {
    super(p);
  }

  public MapPoint(int x,int y) {
    super(x,y);
  }

  /**
   * Compares only against MapPoint objects.  Otherwise it returns 0. Given
   * two points in a grid, it first checks the y axis and then the x axis to
   * determine order.
   * <code>
   * 1,1
   * 1,2
   * 2,2
   * 3,2
   * 1,3
   * 3,3
   * </code>
   * @return -1 if this point comes before, 0 if equal, or 1 if after.
   */
  public int compareTo(Object p) {
    // Any non-MapPoint compares as equal to every point, so only MapPoints belong in the marks
    // TreeMap.
    if (!(p instanceof MapPoint)) { return 0; }
    MapPoint pt = (MapPoint)p;
    // Row first, then column: (5,1) sorts before (0,2).
    if (y<pt.y) { return -1; }
    if (y>pt.y) { return 1; }
    if (x<pt.x) { return -1; }
    if (x>pt.x) { return 1; }
    return 0;
  }
}
