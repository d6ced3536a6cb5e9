/*
 * Grey ColorCell whose type alone makes MazeController skip that neighbour.
 */
package org.zaltelor.MazeGuy;

import java.awt.Color;

import org.zaltelor.Cartographer.ColorCell;

public class WallCell extends ColorCell {
    
    public WallCell() {
        super(true, Color.GRAY, Color.WHITE, false);
    }
}
