/*
 * Applet demo that builds a 10 by 10 vertical hex map of 48-pixel ColorCells, replaces two cells,
 * places three marks and shows the map in a scroll pane.
 */
package org.zaltelor.HexMap;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JApplet;
import javax.swing.JScrollPane;

import org.zaltelor.Cartographer.ColorCell;
import org.zaltelor.Cartographer.MapCell;
import org.zaltelor.Cartographer.MapMark;
import org.zaltelor.Cartographer.StringMark;

public class Tester extends JApplet {
    
    public void start() {
        ColorCell cell = new ColorCell(Color.BLACK, Color.WHITE);
        cell.setDrawdot(true);
        HexMap map = new HexMap(10, 10, cell, new Dimension(48, 48), HexMap.VERTICAL);
        cell.setBackground(Color.RED);
        map.putCell(3, 5, cell);
        map.putCell(2, 2, new MapCell());
        ((ColorCell) map.getCell(4, 2)).setDrawdot(false);
        map.addMark(4, 4, new MapMark());
        map.addMark(9, 9, new MapMark());
        map.addMark(4, 8, new StringMark("Foo", Color.WHITE));
        ((ColorCell) map.getCell(4, 8)).setDrawdot(false);
        map.removeMark(4, 5);
        getContentPane().add(new JScrollPane(map));
    }
}
