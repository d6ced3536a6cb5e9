/*
 * Lays out a grid of map cells as hexagons in a TableLayout of half-size tracks, shifting
 * alternate rows or columns by half a cell. The constructor fills the inherited width, height,
 * cellsize, cells, components and marks fields. One of the two layout methods then clones the
 * template into every slot and pairs each clone with a CellComponent. putCell later swaps a single
 * slot using the same span formula, and the translate methods step to diagonal neighbours by
 * column parity.
 */
package org.zaltelor.HexMap;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.awt.Point;
import java.util.TreeMap;

import org.zaltelor.Cartographer.CellComponent;
import org.zaltelor.Cartographer.Map;
import org.zaltelor.Cartographer.MapCell;

public class HexMap extends Map {
    
    // Constants
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    
    // Instance fields
    protected int orientation;
    
    // Constructors
    
    public HexMap() {
    }
    
    public HexMap(int width, int height) {
        this(width, height, new MapCell(), new Dimension(32, 32), HexMap.HORIZONTAL);
    }
    
    /**
     * @param width Width of the Map in Cells.
     * @param height Height of the Map in Cells.
     * @param cell MapCell to use as a template for the Map.
     * @param cellsize Size of one Cell.
     * @param orientation HexMap.VERTICAL or HexMap.HORIZONTAL
     */
    public HexMap(int width, int height, MapCell cell, Dimension cellsize, int orientation) {
        this.width = width;
        this.height = height;
        this.cellsize = cellsize;
        this.orientation = orientation;
        // Any value other than VERTICAL, such as 0 or 7, becomes HORIZONTAL, so later checks only
        // ever see the two constants.
        if (orientation != HexMap.VERTICAL) this.orientation = orientation = HexMap.HORIZONTAL;

        cells = new MapCell[width][height];
        components = new CellComponent[width][height];
        marks = new TreeMap<>();
        
        if (orientation == HexMap.HORIZONTAL) {
            this.layoutHorizontal(cell);
        } else {
            this.layoutVertical(cell);
        }
        this.validate();
    }
    
    private void layoutHorizontal(MapCell cell) {
    
        // Each hex spans two half-width columns, and one spare column leaves room for the odd rows
        // shifted right; width 10 gives 21 columns.
        double cols[] = new double[width * 2 + 1];
        double rows[] = new double[height];
        
        for (int n = 0; n != height; n++) rows[n] = cellsize.height;
        for (int n = 0; n != (width * 2 + 1); n++) cols[n] = cellsize.width / 2;
        this.setLayout(new TableLayout(cols, rows));
        cell.setSize(cellsize);
        for (int y = 0; y != height; y++) {
            // Odd rows start one half-column later: cell (3,1) spans columns 7 to 8, while cell
            // (3,2) spans 6 to 7.
            int start = y % 2;
            for (int x = 0; x != width; x++) {
                cells[x][y] = (MapCell) cell.clone();
                components[x][y] = new CellComponent(this, cells[x][y], x, y);
                this.add(components[x][y], new TableLayoutConstraints(
                    2 * x + start, y, 2 * x + 1 + start, y));
            }
        }
    }
    
    private void layoutVertical(MapCell cell) {
        
        double cols[] = new double[width];
        // Mirror of the horizontal case: odd columns sit half a cell lower, so height 10 gives 21
        // rows and cell (1,2) spans rows 5 to 6.
        double rows[] = new double[height * 2 + 1];
        
        for (int n = 0; n != (height * 2 + 1); n++) rows[n] = cellsize.height / 2;
        for (int n = 0; n != width; n++) cols[n] = cellsize.width;
        this.setLayout(new TableLayout(cols, rows));
        cell.setSize(cellsize);
        for (int x = 0; x != width; x++) {
            int start = x % 2;
            for (int y = 0; y != height; y++) {
                cells[x][y] = (MapCell) cell.clone();
                components[x][y] = new CellComponent(this, cells[x][y], x, y);
                this.add(components[x][y], new TableLayoutConstraints(
                    x, 2 * y + start, x, 2 * y + 1 + start));
            }
        }
    }
    
    /**
     * Lays the grid out in this map's orientation, as the constructor does.
     */
    protected void layoutComponent(MapCell cell) {
        if (orientation == HexMap.VERTICAL) {
            this.layoutVertical(cell);
        } else {
            this.layoutHorizontal(cell);
        }
    }

    /**
     * Place a MapCell on the Map. The cell is cloned so the original may be safely reused.
     * @param x X position of the Cell.
     * @param y Y position of the Cell.
     * @param cell MapCell to place.
     */
    public void putCell(int x, int y, MapCell cell) {
        // Coordinates outside the grid are ignored without any error.
        if (!this.inBounds(x,y)) return;
        cells[x][y] = (MapCell) cell.clone();
        cells[x][y].setSize(this.cellsize);
        // The old component is removed first; otherwise both would occupy the same table span.
        this.remove(components[x][y]);
        components[x][y] = new CellComponent(this, cells[x][y], x, y);
        // Same spans as the layout methods, so the replacement lands exactly where the old cell
        // was.
        if (this.orientation == HexMap.VERTICAL) {
            this.add(components[x][y], new TableLayoutConstraints(x, 2 * y + x % 2, x, 2 * y + 1 + x % 2));
        } else if (this.orientation == HexMap.HORIZONTAL) {
            this.add(components[x][y], new TableLayoutConstraints(2 * x + y % 2, y, 2 * x + 1 + y % 2, y));
        }
        this.validate();
    }

    /**
     * Steps follow column parity, matching the vertical layout's lowered odd columns: SW from
     * (3,4) gives (2,5), from (2,4) gives (1,4). No bounds check, so edge cells can yield
     * coordinates off the map.
     */
    public Point translateSW(int x, int y) {
        if (x % 2 == 1) y++;
        x--;
        return new Point(x,y);
    }

    /**
     * Even columns step up a row: (2,4) gives (3,3), while (3,4) gives (4,4).
     */
    public Point translateNE(int x, int y) {
        if (x % 2 == 0) y--;
        x++;
        return new Point(x,y);
    }
    
    public Point translateSE(int x, int y) {
        if (x % 2 == 1) y++;
        x++;
        return new Point(x,y);
    }
    
    public Point translateNW(int x, int y) {
        if (x % 2 == 0) y--;
        x--;
        return new Point(x,y);
    }
    
}
