/*
 * StringMark that draws a white "@" where the guy stands.
 */
package org.zaltelor.MazeGuy;

import java.awt.Color;

import org.zaltelor.Cartographer.StringMark;

public class GuyMark extends StringMark {
    
    public GuyMark() {
        super("@", Color.WHITE);
    }
}
