/*
 * Wraps a Map in a scroll pane inside a four-column, five-row TableLayout with a 10-pixel border,
 * an optional sidebar to its right and an optional text log and entry field below it. init builds
 * the layout and always creates the text components. When text is off, their rows collapse to zero
 * height and addActionListener and showString do nothing. setMap can swap the map later by
 * replacing its scroll pane.
 */
package org.zaltelor.MapPanel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.zaltelor.Cartographer.ColorCell;
import org.zaltelor.Cartographer.Map;

/**
 * MapPanel is an example class wrapping a Map in such a way that it is
 * suitable for use in a game or an editor. If "text" is true, a small text
 * output area is placed below the map and a text entry field is placed
 * just below the text output area. Whatever is passed as sidebar is
 * placed immediately to the right of the map.
 */
public class MapPanel extends JPanel {

    protected Map map;
    protected JScrollPane mapscroll;
    protected JPanel sidebar;
    protected JTextField textentry;
    protected JTextArea textoutput;
    protected JScrollPane textscroll;
    
    private boolean text;

    public static final int BORDER = 10;
    
    /**
     * @param map Map to use for this MapPanel.
     * @param sidebar JPanel to use in the sidebar area. Set to null to have
     *      no sidebar.
     * @param text Whether to add text entry and output areas or not.
     */
    public MapPanel(Map map, JPanel sidebar, boolean text) {
        this.init(map, sidebar, text);
    }

    /**
     * Leaves every field unset; a subclass using it must call init before the panel is used.
     */
    protected MapPanel() {
    }

    protected void init(Map map, JPanel sidebar, boolean text) {
        this.map = map;
        this.sidebar = sidebar;
        this.text = text;

        // Columns: border, map (fills), sidebar (preferred width), border. Rows: border, map
        // (fills), text log taking a quarter of the height, entry field (preferred), border.
        double sizes[][] = {
            {BORDER, TableLayout.FILL, TableLayout.PREFERRED, BORDER},
            {BORDER, TableLayout.FILL, 0.25, TableLayout.PREFERRED, BORDER}};
        this.setLayout(new TableLayout(sizes));
        
        // mapscroll is still null here, so this first setMap call removes nothing.
        setMap(map);

        // The sidebar spans rows 1 to 3, running alongside both the map and the text areas.
        if (sidebar != null) this.add(sidebar, "2, 1, 2, 3");

        textentry = new JTextField();

        textoutput = new JTextArea();
        textoutput.setEditable(false);
        textoutput.setRows(9);
        textscroll = new JScrollPane(textoutput);
        textscroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        this.add(textscroll, "1, 2, f, f");
        this.add(textentry, "1, 3");
        // The components stay in the layout; only their rows shrink to zero, which setText can
        // undo.
        if (!text) {
            ((TableLayout) this.getLayout()).setRow(2, 0.0);
            ((TableLayout) this.getLayout()).setRow(3, 0.0);
        }
        this.validate();
    }

    public void scrollToCell(int x, int y) {
        Dimension cellSize = map.getCellsize();
        // Assumes a square grid: cell (3,2) at 64 pixels gives the rectangle at (192,128) sized 64
        // by 64, which the map's enclosing viewport scrolls into view.
        Rectangle rect = new Rectangle(x * cellSize.width, y * cellSize.height,
            cellSize.width, cellSize.height);
        map.scrollRectToVisible(rect);
    }

    public void addActionListener(ActionListener listener) {
        if (!text) return;
        textentry.addActionListener(listener);
    }

    public void showString(String string) {
        if (!text) return;

        textoutput.append(string);
        // A newline is added only when missing, so each call ends on a fresh line.
        if (!string.endsWith("\n")) textoutput.append("\n");
        // Jumps to the bottom only once the log is taller than its viewport.
        if (textoutput.getSize().height > textscroll.getSize().height) {
            textscroll.getVerticalScrollBar().
                setValue(textscroll.getVerticalScrollBar().getMaximum());
        }
    }

    public static void main(String args[]) {
        ColorCell cell = new ColorCell(Color.BLACK, Color.GREEN);
        cell.setDrawdot(true);
        Map map = new Map(10, 10, cell, new Dimension(64, 64));

        JFrame window = new JFrame("MapPanel Test");
        JPanel sidebar = new JPanel();
        sidebar.setPreferredSize(new Dimension(200, 1));
        sidebar.setBackground(Color.BLUE);
        window.getContentPane().add(new MapPanel(map, sidebar, true));
        window.pack();
        window.setVisible(true);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * Get the Map for this MapPanel.
     * @return The Map for this MapPanel.
     */
    public Map getMap() {
        return map;
    }

    /**
     * Get the sidebar for this MapPanel. The sidebar is placed immediately
     * to the right side of the Map if not null.
     * @return The sidebar for this MapPanel.
     */
    public JPanel getSidebar() {
        return sidebar;
    }

    /**
     * Whether this MapPanel has a text entry and output area or not.
     * @return Whether this MapPanel has a text entry and output area
     *      or not.
     */
    public boolean isText() {
        return text;
    }

    /**
     * Set this MapPanel's Map.
     * @param newmap New Map for this MapPanel.
     */
    public void setMap(Map newmap) {
        if (mapscroll != null) this.remove(mapscroll);
        mapscroll = new JScrollPane(newmap);
        // One scroll click moves half a cell, for example 32 pixels with 64-pixel cells.
        mapscroll.getVerticalScrollBar().setUnitIncrement(newmap.getCellsize().height / 2);
        mapscroll.getHorizontalScrollBar().setUnitIncrement(newmap.getCellsize().width / 2);
        this.add(mapscroll, "1, 1, c, c");
        this.validate();
        map = newmap;
    }

    /**
     * Set this MapPanel's sidebar.
     * @param newsidebar New sidebar for this MapPanel.
     */
    public void setSidebar(JPanel newsidebar) {
        if (sidebar != null) this.remove(sidebar);
        sidebar = newsidebar;
        if (sidebar != null) this.add(sidebar, "2, 1, 2, 3");
        this.validate();
    }

    /**
     * Set whether this MapPanel should have a text entry and output area or not.
     * @param newstate Whether this MapPanel should have a text entry and output area
     *      or not.
     */
    public void setText(boolean newstate) {
        // Turning text on sets both rows to their preferred height, not the quarter share that
        // init gives the log.
        text = newstate;
        ((TableLayout) this.getLayout()).setRow(2, this.isText() ? TableLayout.PREFERRED : 0.0);
        ((TableLayout) this.getLayout()).setRow(3, this.isText() ? TableLayout.PREFERRED : 0.0);
        this.revalidate();
    }
}
