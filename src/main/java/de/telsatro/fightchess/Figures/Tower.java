/*
 * Computes where a rook-style piece may go by scanning four straight lines outward from its cell,
 * filling movePoints with empty cells and attackMovePoints with the enemy figure that blocks each
 * line. setLocation stores the new point, regenerates the targets there, then calls
 * transferToFinal. The remaining overrides give the piece its texture, its "R" name and its id 2,
 * and report that it is never an empty cell.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class Tower extends Figure {
    public Tower(int team, Point point) {
        super(team, point);
    }

    /**
     * Targets are recomputed from the new point before transferToFinal runs, so the lists it sees
     * always match the current position.
     */
    @Override
    public void setLocation(Point point, ChessBoard board) {
        this.point = point;
        generateMoves(point.getX(), point.getY(), board);
        this.transferToFinal();
    }

    @Override
    public void generateMoves(int x, int y, ChessBoard board) {
        // In extended and teleport mode the inherited generators take over, and the method returns
        // before movePoints and attackMovePoints are replaced, so those generators own the lists
        // in that case.
        if (extendedMove) {generateEMoves(x, y, board); return;}
        if (teleportMove) {generateTMoves(x, y, board); return;}
        int k;
        movePoints = new ArrayList<>();

        attackMovePoints = new ArrayList<>();
        k = 1;
        // Each line steps k outward from 1 and collects cells while isEmpty holds; the first cell
        // where it fails ends the line. Example: a piece at (2,2) with an enemy at (2,0) gets move
        // (2,1), then k=2 stops at (2,0).
        while (board.isEmpty(x, y - k)) {
            movePoints.add(new Point(x,y - k));
            k += 1;
        }
        // The blocking cell becomes an attack target only if it holds a figure of another team
        // that is not invisible; own figures and invisible ones just end the line.
        if (board.isFigure(x,y - k)) {
            if((board.getFigure(x,y - k).getTeam() != getTeam()) && !board.getFigure(x,y - k).isInvisible()){
                attackMovePoints.add(new Point(x,y - k));}
        }


        k = 1;
        while (board.isEmpty(x, y + k)) {
            movePoints.add(new Point(x,y + k));
            k += 1;
        }
        if (board.isFigure(x,y + k)) {
            if((board.getFigure(x,y + k).getTeam() != getTeam()) && !board.getFigure(x,y + k).isInvisible())
            attackMovePoints.add(new Point(x,y + k));}

        k = 1;
        while (board.isEmpty(x + k, y)) {
            movePoints.add(new Point(x + k,y));
            k += 1;
        }
        if (board.isFigure(x + k,y)) {
            if((board.getFigure(x + k,y).getTeam() != getTeam()) && !board.getFigure(x + k,y).isInvisible())
            attackMovePoints.add(new Point(x + k,y));}

        k = 1;
        while (board.isEmpty(x - k, y)) {
            movePoints.add(new Point(x - k,y));
            k += 1;
        }
        if (board.isFigure(x - k,y)) {
            if((board.getFigure(x - k,y).getTeam() != getTeam()) && !board.getFigure(x - k,y).isInvisible())
            attackMovePoints.add(new Point(x - k, y));}
    }

    @Override
    public String name() {return "R";}

    @Override
    public Texture getTexture(TextureCollection tc) {
        return tc.getTowerTexture();
    }

    @Override
    public void drawComponent(Canvas c, TextureCollection tc, int offsetX, int offsetY){
        drawComponent(c, getTexture(tc).getTexture(), tc, offsetX, offsetY);
    }

    @Override
    public int getID () {return 2;}

    @Override
    public boolean isEmpty() {
        return false;
    }
}
