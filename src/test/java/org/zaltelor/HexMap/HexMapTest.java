/*
 * Checks where HexMap places cells in its TableLayout, where each cell spans two half tracks
 * shifted by parity. It also checks the diagonal neighbour arithmetic.
 */
package org.zaltelor.HexMap;

import static org.junit.Assert.*;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;
import org.zaltelor.Cartographer.ColorCell;
import org.zaltelor.Cartographer.MapCell;

public class HexMapTest {
    /**
     * Formats a component's TableLayout constraints as "col1-col2,row1-row2".
     */
    static String span(HexMap map, int x, int y) {
        TableLayoutConstraints c = ((TableLayout) map.getLayout()).getConstraints(map.getComponent(x, y));
        return c.col1 + "-" + c.col2 + "," + c.row1 + "-" + c.row2;
    }

    @Test
    public void cellsSpanHalfTracksShiftedByParity() {
        HexMap vertical = new HexMap(10, 10, new ColorCell(Color.BLACK, Color.WHITE), new Dimension(48, 48), HexMap.VERTICAL);
        // Vertically, an odd column covers rows 2y+1 to 2y+2 and an even column covers rows 2y to
        // 2y+1. For example (1,2) gives rows 5-6 and (2,2) gives rows 4-5.
        assertEquals("1-1,5-6", span(vertical, 1, 2));
        assertEquals("2-2,4-5", span(vertical, 2, 2));
        vertical.putCell(3, 5, new MapCell());
        assertEquals("3-3,11-12", span(vertical, 3, 5));
        // A height of 10 needs 2*10+1 = 21 row tracks. Growing the height to 11 places row 10 at
        // 21-22.
        assertEquals(21, ((TableLayout) vertical.getLayout()).getNumRow());
        vertical.setMapHeight(11);
        assertEquals("1-1,21-22", span(vertical, 1, 10));

        // With 7 as the last argument, the spans run along columns instead, shifted by row parity:
        // (3,1) gives columns 7-8 and (3,2) gives columns 6-7.
        HexMap horizontal = new HexMap(10, 10, new MapCell(), new Dimension(48, 48), 7);
        assertEquals("7-8,1-1", span(horizontal, 3, 1));
        horizontal.putCell(3, 2, new MapCell());
        assertEquals("6-7,2-2", span(horizontal, 3, 2));
    }

    @Test
    public void diagonalNeighboursFollowColumnParity() {
        HexMap map = new HexMap();
        // In an even column, NE and NW move up one row and SE and SW keep the row. In an odd
        // column, NE and NW keep the row and SE and SW move down one.
        assertEquals(new Point(3, 3), map.translateNE(2, 4));
        assertEquals(new Point(4, 4), map.translateNE(3, 4));
        assertEquals(new Point(1, 3), map.translateNW(2, 4));
        assertEquals(new Point(2, 4), map.translateNW(3, 4));
        assertEquals(new Point(3, 4), map.translateSE(2, 4));
        assertEquals(new Point(4, 5), map.translateSE(3, 4));
        assertEquals(new Point(1, 4), map.translateSW(2, 4));
        assertEquals(new Point(2, 5), map.translateSW(3, 4));
    }
}
