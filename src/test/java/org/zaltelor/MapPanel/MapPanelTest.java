/*
 * Drives MapPanel, with no window shown, through its text log, text entry, sidebar and map swaps,
 * and scrolling to a cell.
 */
package org.zaltelor.MapPanel;

import static org.junit.Assert.*;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.Test;
import org.zaltelor.Cartographer.ColorCell;
import org.zaltelor.Cartographer.Map;

public class MapPanelTest {
    Map map = new Map(10, 10, new ColorCell(Color.BLACK, Color.GREEN), new Dimension(64, 64));
    JPanel red = new JPanel();

    @Test
    public void textLogAndEntryWorkOnlyWhenTextIsOn() {
        MapPanel panel = new MapPanel(map, red, true);
        List<String> entered = new ArrayList<String>();
        panel.addActionListener(e -> entered.add(e.getActionCommand()));
        panel.showString("one");
        // A newline is added to "one" but not a second one to "two\n", so the log reads
        // "one\ntwo\n".
        panel.showString("two\n");
        panel.textentry.setText("go north");
        // Firing the entry hands its typed text to the panel's listeners as the action command.
        panel.textentry.postActionEvent();
        assertEquals("one\ntwo\n", panel.textoutput.getText());
        assertEquals("[go north]", entered.toString());

        // With text off, row 2 collapses to zero height, showString is ignored and no listener is
        // added, so the entry still has exactly one.
        panel.setText(false);
        assertEquals(0.0, ((TableLayout) panel.getLayout()).getRow(2), 0.0);
        panel.showString("three");
        panel.addActionListener(e -> entered.add("off"));
        assertEquals("one\ntwo\n", panel.textoutput.getText());
        assertEquals(1, panel.textentry.getActionListeners().length);
        panel.setText(true);
        assertEquals(TableLayout.PREFERRED, ((TableLayout) panel.getLayout()).getRow(2), 0.0);
    }

    @Test
    public void mapAndSidebarAreSwappedInTheLayout() {
        MapPanel panel = new MapPanel(map, red, false);
        JPanel yellow = new JPanel();
        // The new sidebar replaces the old one, and null leaves the panel with no sidebar.
        panel.setSidebar(yellow);
        assertTrue(panel.isAncestorOf(yellow));
        assertFalse(panel.isAncestorOf(red));
        panel.setSidebar(null);
        assertFalse(panel.isAncestorOf(yellow));

        Map other = new Map(2, 2);
        panel.setMap(other);
        assertTrue(panel.isAncestorOf(other));
        assertFalse(panel.isAncestorOf(map));
    }

    @Test
    public void scrollToCellBringsTheCellIntoView() {
        MapPanel panel = new MapPanel(map, null, false);
        JScrollPane scroll = panel.mapscroll;
        // Without a window the sizes are set by hand. Cell (9,8), with 64-pixel cells, starts at
        // (576,512) and must then lie inside the viewport's view.
        scroll.setSize(200, 200);
        scroll.doLayout();
        map.setSize(map.getPreferredSize());
        panel.scrollToCell(9, 8);
        assertTrue(scroll.getViewport().getViewRect().contains(9 * 64, 8 * 64, 64, 64));
    }
}
