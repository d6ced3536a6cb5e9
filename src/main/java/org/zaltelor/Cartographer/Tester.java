/*
 * Builds a 10 by 10 map of 48-pixel cells and shows it in a window.
 */
package org.zaltelor.Cartographer;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Just creates a main method that displays a basic map.
 */
public class Tester {
  public static void main(String args[]) {
    JFrame window = new JFrame("Cartographer Tester");

    ColorCell cell = new ColorCell(Color.BLUE,Color.GREEN);
    cell.setDrawdot(true);
    // Map stores clones, so the red background set next reaches only (3,5), which putCell clones
    // afterwards.
    Map map = new Map(10,10,cell,new Dimension(48,48));
    cell.setBackground(Color.RED);
    map.putCell(3,5,cell);
    map.putCell(2,2,new MapCell());
    ((ColorCell)map.getCell(4,2)).setDrawdot(false);
    map.addMark(4,4,new MapMark());
    map.addMark(9,9,new MapMark());
    map.addMark(4,8,new StringMark("Foo",Color.WHITE));
    ((ColorCell)map.getCell(4,8)).setDrawdot(false);
    // No mark was added at (4,5), so this changes nothing.
    map.removeMark(4,5);

    window.getContentPane().add(map);
    window.pack();
    window.setVisible(true);
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
}
