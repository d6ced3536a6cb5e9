/*
 * Runs a hidden-ball guessing game on an xsize by ysize grid of puzzle cells ringed by edge cells,
 * so map coordinates run from 0 to size+1 with 0 and size+1 forming the ring. initGame places
 * distinct random balls and builds the board. A click on an edge cell calls revealClue, which
 * traces a ray with exitLocation: bounce picks a turn from the balls ahead, and moveForward steps
 * one cell until headedOut reports that the ray has left through an edge cell. The finish button
 * alternates between revealSolution, which scores the board, and a fresh initGame. The map, balls,
 * clicks and playing fields carry state between these calls.
 */
package org.zaltelor.Blackbox;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.zaltelor.Cartographer.Map;
import org.zaltelor.Cartographer.MapCell;
import org.zaltelor.Cartographer.MapPoint;
import org.zaltelor.MapPanel.MapPanel;

public class GameController extends MapPanel implements ActionListener
{
    /**
     * Twelve colours, used in turn to pair each ray's entry and exit cells.
     */
    public static final Color[] colors = { new Color(1.0f, 0.0f, 0.0f),
                                            new Color(0.0f, 1.0f, 0.0f),
                                            new Color(1.0f, 1.0f, 0.0f),
                                            new Color(0.0f, 0.0f, 1.0f),
                                            new Color(1.0f, 0.0f, 1.0f),
                                            new Color(0.0f, 1.0f, 1.0f),
                                            new Color(0.5f, 0.0f, 0.0f),
                                            new Color(0.0f, 0.5f, 0.0f),
                                            new Color(0.5f, 0.5f, 0.0f),
                                            new Color(0.0f, 0.0f, 0.5f),
                                            new Color(0.5f, 0.0f, 0.5f),
                                            new Color(0.0f, 0.5f, 0.5f) };

    public static enum Direction {
                            NORTH, SOUTH, EAST, WEST;
                            /**
                             * Turns are clockwise on screen, with NORTH meaning decreasing y.
                             */
                            public Direction turnRight()
                            {
                                switch(this)
                                {
                                    case NORTH: return EAST;
                                    case SOUTH: return WEST;
                                    case EAST: return SOUTH;
                                    case WEST: return NORTH;
                                    default: return this;
                                }
                            }
                            public Direction turnLeft()
                            {
                                switch(this)
                                {
                                    case NORTH: return WEST;
                                    case SOUTH: return EAST;
                                    case EAST: return NORTH;
                                    case WEST: return SOUTH;
                                    default: return this;
                                }
                            }
                            public Direction reverse()
                            {
                                switch (this)
                                {
                                    case NORTH: return SOUTH;
                                    case SOUTH: return NORTH;
                                    case EAST: return WEST;
                                    case WEST: return EAST;
                                    default: return this;
                                }
                            }
                          };

    /**
     * Ball positions in 0-based interior coordinates; map positions are each one greater.
     */
    Vector<MapPoint> balls;
    int xsize;
    int ysize;
    int numballs;
    /**
     * Index of the next colour in colors, not a count of clicks; it wraps to 0 after 12.
     */
    int clicks;
    JLabel statuslabel;
    /**
     * True while the player may still mark cells; it selects what the finish button does.
     */
    boolean playing;
    JButton finish;


    public GameController(int xsize, int ysize, int numballs)
    {
        this.xsize = xsize;
        this.ysize = ysize;
        this.numballs = numballs;
        balls = new Vector<MapPoint>(numballs);

        statuslabel = new JLabel();
        finish = new JButton();
        finish.addActionListener(this);
        // initGame must run before init, because it builds the map that init is given.
        initGame();
        init(map, null, false);
        ((TableLayout)(getLayout())).insertRow(2, TableLayout.PREFERRED);
        // Both widgets share the inserted row, with the label at the left and the button at the
        // right.
        add(statuslabel, "1, 2, L, B");
        add(finish, "1, 2, R, B");
        doLayout();
    }

    private void initGame()
    {
        clicks = 0;
        playing = true;
        balls.clear();
        Random rand = new Random();
        Set<MapPoint> tempballs = new TreeSet<MapPoint>();
        // The set drops duplicate positions, so the loop keeps drawing until numballs distinct
        // cells exist; numballs must not exceed xsize*ysize or the loop cannot end.
        while(tempballs.size() < numballs) {
            tempballs.add(new MapPoint(rand.nextInt(xsize), rand.nextInt(ysize)));
        }
        balls.addAll(tempballs);

        MapCell cell = new PuzzleCell(this, false);
        // Two extra columns and rows hold the ring of edge cells, e.g. 10 by 10 slots for an 8 by
        // 8 board.
        map = new Map(xsize + 2, ysize + 2, cell, new Dimension(64, 64));
        // put in empty corner cells to throw off map clicks on pull-out cells
        map.putCell(0, 0, new MapCell());
        map.putCell(0, ysize + 1, new MapCell());
        map.putCell(xsize + 1, 0, new MapCell());
        map.putCell(xsize + 1, ysize + 1, new MapCell());

        // The +1 shifts 0-based ball positions past the edge ring.
        for(MapPoint p : balls) {
            ((PuzzleCell)(map.getCell(p.x + 1, p.y + 1))).setBall(true);
        }
        // Each edge cell is named after the side it sits on, e.g. column xsize+1 gets EAST; these
        // replace the puzzle cells that filled the ring.
        for(int y = 1; y != ysize + 1; ++y) {
            map.putCell(new MapPoint(xsize + 1, y), new EdgeCell(this, Direction.EAST));
            map.putCell(new MapPoint(0, y), new EdgeCell(this, Direction.WEST));
        }
        for(int x = 1; x != xsize + 1; ++x) {
            map.putCell(new MapPoint(x, 0), new EdgeCell(this, Direction.NORTH));
            map.putCell(new MapPoint(x, ysize + 1), new EdgeCell(this, Direction.SOUTH));
        }


        statuslabel.setText("There are " + numballs + " balls in the box.");
        finish.setText("Am I right?");
        // Installing the new map lets a restart replace the old board.
        setMap(map);
    }

    /**
     * The caller stores the returned status on the start cell; only a ray that leaves through
     * another edge cell gets a colour pair.
     */
    public EdgeCell.Status revealClue(MapPoint start)
    {
        MapPoint exit = exitLocation(start);
        // A ray that ends on its own entrance is a return; the hit marker (-1,-1) lies off the
        // ring, so the next test catches it.
        if(exit.equals(start)) return EdgeCell.Status.RETURN;
        else if(!onEdge(exit)) return EdgeCell.Status.HIT;
        else {
            ((EdgeCell)(map.getCell(start))).setColor(colors[clicks]);
            ((EdgeCell)(map.getCell(exit))).setExit(colors[clicks]);
            // Only the exit is repainted here; the clicked start cell repaints itself after this
            // returns.
            map.getComponent(exit).repaint();
            ++clicks;
            clicks %= colors.length;
            return EdgeCell.Status.USED;
        }
    }

    /**
     * Returns the edge cell where the ray leaves, the entrance itself for a reflection, or (-1,-1)
     * when the ray runs into a ball.
     */
    protected MapPoint exitLocation(MapPoint entrance)
    {
        Direction dir = Direction.NORTH;
        // The starting direction points inward from the entrance's side, e.g. an entrance at x ==
        // 0 travels EAST.
        if(entrance.x == 0) dir = Direction.EAST;
        else if(entrance.x == xsize + 1) dir = Direction.WEST;
        else if(entrance.y == 0) dir = Direction.SOUTH;
        else if(entrance.y == ysize + 1) dir = Direction.NORTH;

        MapPoint current = entrance;
        // Worked trace on an 8 by 8 board with no balls near row 3: from (0,3) heading EAST the
        // ray steps through x = 1..8 to (9,3), where headedOut is true, so (9,3) is returned.
        while(!headedOut(current, dir)) {
            // Edge cells are not PuzzleCells, so the ball test is only made inside the grid; a
            // ball is entered only when it lay straight ahead.
            if(!onEdge(current) && ((PuzzleCell)map.getCell(current)).isBall()) {
                // hit a ball head on!
                return new MapPoint(-1, -1);
            }
            else {
                // Bouncing happens at the entrance too: a ball at (1,y-1) next to entrance (0,y)
                // turns the ray SOUTH, moveForward then holds it in place, and the loop ends with
                // a RETURN.
                dir = bounce(current, dir);
                current = moveForward(current, dir);
            }
        }
        return current;
    }

    protected MapPoint moveForward(MapPoint p, Direction dir)
    {
        // Once the ray points out of the ring it stays put, which lets exitLocation's loop end on
        // that cell.
        if(headedOut(p, dir)) return p;
        switch (dir)
        {
            case NORTH: return new MapPoint(p.x, p.y - 1);
            case SOUTH: return new MapPoint(p.x, p.y + 1);
            case EAST: return new MapPoint(p.x + 1, p.y);
            case WEST: return new MapPoint(p.x - 1, p.y);
            default: return p;
        }
    }

    protected boolean headedOut(MapPoint p, Direction dir)
    {
        // Interior cells never count as out; an edge cell counts only when the direction is not
        // the inward one for its side.
        if(!onEdge(p)) return false;
        if(p.x == 0 && dir != Direction.EAST) return true;
        if(p.y == 0 && dir != Direction.SOUTH) return true;
        if(p.x == xsize + 1 && dir != Direction.WEST) return true;
        if(p.y == ysize + 1 && dir != Direction.NORTH) return true;
        return false;
    }

    /**
     * Looks at the three cells ahead, left and right taken relative to the heading. A ball
     * straight ahead keeps the heading so the ray runs into it. Balls on both diagonals send the
     * ray back. A single diagonal ball turns the ray away from that side, and no balls leave the
     * heading unchanged.
     */
    protected Direction bounce(MapPoint location, Direction dir)
    {
        // This lets a ray that is already leaving pass through unchanged.
        if(headedOut(location, dir)) return dir;

        boolean ballfront = false;
        boolean ballleft = false;
        boolean ballright = false;
        int x = location.x;
        int y = location.y;
        switch (dir)
        {
            // When the next row is the edge ring there are no balls to check, and those cells are
            // not PuzzleCells, so the casts below would fail; the x bounds do the same for the
            // side columns.
            case NORTH: if(y == 1) { /* do nothing */ break; }
                        if(((PuzzleCell)map.getCell(x, y - 1)).isBall())
                            ballfront = true;
                        // For SOUTH and WEST, the cell on the lower-x or lower-y side is the ray's
                        // right, which is why their flags are swapped.
                        if(x > 1 && ((PuzzleCell)map.getCell(x-1, y - 1)).isBall())
                            ballleft = true;
                        if(x < xsize && ((PuzzleCell)map.getCell(x + 1, y - 1)).isBall())
                            ballright = true;
                        break;
            case SOUTH: if(y == ysize) { /* do nothing */ break; }
                        if(((PuzzleCell)map.getCell(x, y + 1)).isBall())
                            ballfront = true;
                        if(x > 1 && ((PuzzleCell)map.getCell(x-1, y + 1)).isBall())
                            ballright = true;
                        if(x < xsize && ((PuzzleCell)map.getCell(x + 1, y + 1)).isBall())
                            ballleft = true;
                        break;
            case EAST: if(x == xsize) { /* do nothing */ break; }
                        if(((PuzzleCell)map.getCell(x + 1, y)).isBall())
                            ballfront = true;
                        if(y > 1 && ((PuzzleCell)map.getCell(x + 1, y - 1)).isBall())
                            ballleft = true;
                        if(y < ysize && ((PuzzleCell)map.getCell(x + 1, y + 1)).isBall())
                            ballright = true;
                        break;
            case WEST: if(x == 1) { /* do nothing */ break; }
                        if(((PuzzleCell)map.getCell(x - 1, y)).isBall())
                            ballfront = true;
                        if(y > 1 && ((PuzzleCell)map.getCell(x - 1, y - 1)).isBall())
                            ballright = true;
                        if(y < ysize && ((PuzzleCell)map.getCell(x - 1, y + 1)).isBall())
                            ballleft = true;
                        break;
        }

        // For example, NORTH with balls at both (x-1,y-1) and (x+1,y-1) returns SOUTH.
        if(ballfront) return dir;
        else if(ballleft && ballright) return dir.reverse();
        else if(ballleft) return dir.turnRight();
        else if(ballright) return dir.turnLeft();
        else return dir;
    }

    /**
     * True for the ring cells, including the corners.
     */
    protected boolean onEdge(MapPoint p)
    {
        if(p.x == 0 || p.x == xsize + 1
           || p.y == 0 || p.y == ysize + 1) return true;
        else return false;
    }

    public void actionPerformed(ActionEvent event)
    {
        System.out.println("foo");
        // The button toggles: while playing it scores the board, otherwise it deals a new board.
        if(playing) {
            playing = false;
            revealSolution();
            finish.setText("New game?");
        }
        else {
            initGame();
            finish.setText("Am I right?");
            playing = true;
        }
    }

    /**
     * The result is right only if every interior cell's revealed flag matches whether it holds a
     * ball. Revealed empty cells turn yellow, and unrevealed balls turn red and are revealed. The
     * score counts edge cells that are no longer NEW.
     */
    private void revealSolution()
    {
        boolean right = true;
        int score = 0;

        for(int y = 1; y != ysize + 1; ++y) {
            for(int x = 1; x != xsize + 1; ++x) {
                PuzzleCell p = ((PuzzleCell)map.getCell(x, y));
                if(p.isRevealed() != p.isBall()) {
                    right = false;
                }
                if(p.isRevealed() && !p.isBall()) {
                    p.setColor(Color.YELLOW);
                }
                if(!p.isRevealed() && p.isBall()) {
                    p.setColor(Color.RED);
                    p.setRevealed(true);
                }
            }
        }
        map.repaint();
        // A ray that passes through adds 2, for its entry and for the exit marked USED; a hit or a
        // return adds 1. For example, 3 through rays and 1 hit give 7.
        for(int x = 1; x != xsize + 1; ++x) {
            if(((EdgeCell)(map.getCell(x, 0))).getStatus() != EdgeCell.Status.NEW) ++score;
            if(((EdgeCell)(map.getCell(x, ysize + 1))).getStatus() != EdgeCell.Status.NEW) ++score;
        }
        for(int y = 1; y != ysize + 1; ++y) {
            if(((EdgeCell)(map.getCell(0, y))).getStatus() != EdgeCell.Status.NEW) ++score;
            if(((EdgeCell)(map.getCell(xsize + 1, y))).getStatus() != EdgeCell.Status.NEW) ++score;
        }

        statuslabel.setText((right ? "Correct" : "Wrong") + " with a score of " + score + ". Play again?");
    }

}
