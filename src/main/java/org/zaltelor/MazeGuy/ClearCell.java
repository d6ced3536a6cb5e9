/*
 * Open floor tile; MazeController treats every non-WallCell cell as passable.
 */
package org.zaltelor.MazeGuy;

import java.awt.Color;

import org.zaltelor.Cartographer.ColorCell;

public class ClearCell extends ColorCell {
	
	public ClearCell() {
		super(true, Color.BLACK, Color.WHITE, false);
	}
}
