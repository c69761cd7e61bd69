package de.telsatro.fightchess.Figures;

/**
 * A cell on the chess board, or a position on the screen.
 */
public class Point {
    private int x;
    private int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Straight-line distance between the two cells, e.g. (0,0) to (3,4) gives 5.
     */
    public double distance(Point point) {
        return Math.hypot(point.getX() - x, point.getY() - y);
    }
}
