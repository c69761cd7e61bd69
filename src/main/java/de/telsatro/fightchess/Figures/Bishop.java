/*
 * Computes where a bishop-type figure may go: one orthogonal step into an empty neighbour, or a
 * slide along any of the four diagonals, attacking only the first occupied diagonal square and
 * only when it holds a visible figure of another team. setLocation stores the new square, rebuilds
 * movePoints and attackMovePoints through generateMoves and only then calls transferToFinal.
 * Drawing uses the bishop texture through the inherited drawComponent.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class Bishop extends Figure {

    public Bishop(int team, Point point) {
        super(team, point);
    }

    @Override
    public void setLocation(Point point, ChessBoard chessBoard) {
        this.point = point;
        // The lists must be regenerated from the new point before transferToFinal runs; reversing
        // the two calls would hand over targets computed for the previous square.
        generateMoves(this.point.getX(), this.point.getY(), chessBoard);
        transferToFinal();
    }

    @Override
    public void generateMoves(int x, int y, ChessBoard chessBoard) {
        //Extend
        if (extendedMove) {
            generateEMoves(x, y, chessBoard);
            return;
        }
        //Teleport
        else if (teleportMove) {
            generateTMoves(x, y, chessBoard);
            return;
        }

        // New lists on every call, so targets from an earlier square never linger.
        movePoints = new ArrayList<>();
        attackMovePoints = new ArrayList<>();
        // The four orthogonal single steps are move-only: an enemy on one of them is never added
        // to attackMovePoints.
        if (chessBoard.isEmpty(x, y + 1)) {
            movePoints.add(new Point(x, y + 1));
        }
        if (chessBoard.isEmpty(x, y - 1)) {
            movePoints.add(new Point(x, y - 1));
        }
        if (chessBoard.isEmpty(x + 1, y)) {
            movePoints.add(new Point(x + 1, y));
        }
        if (chessBoard.isEmpty(x - 1, y)) {
            movePoints.add(new Point(x - 1, y));
        }
        // Each diagonal slide adds squares while isEmpty holds, which leaves i at the first
        // rejected square; that square is then tested for an attack. Example from (3,3) with (2,2)
        // and (1,1) empty and a visible enemy at (0,0): moves (2,2) and (1,1), i ends at 3, attack
        // (0,0).
        int i = 1;
        while (chessBoard.isEmpty(x - i, y - i)) {
            movePoints.add(new Point(x - i, y - i));
            i++;
        }
        if (chessBoard.isFigure(x - i, y - i) && chessBoard.getFigure(x - i, y - i).getTeam() != this.getTeam() && !chessBoard.getFigure(x - i, y - i).isInvisible()) {
            attackMovePoints.add(new Point(x - i, y - i));
        }
        i = 1;
        while (chessBoard.isEmpty(x + i, y + i)) {
            movePoints.add(new Point(x + i, y + i));
            i++;
        }
        if (chessBoard.isFigure(x + i, y + i) && chessBoard.getFigure(x + i, y + i).getTeam() != this.getTeam() && !chessBoard.getFigure(x + i, y + i).isInvisible()) {
            attackMovePoints.add(new Point(x + i, y + i));
        }
        i = 1;
        while (chessBoard.isEmpty(x + i, y - i)) {
            movePoints.add(new Point(x + i, y - i));
            i++;
        }
        if (chessBoard.isFigure(x + i, y - i) && chessBoard.getFigure(x + i, y - i).getTeam() != this.getTeam() && !chessBoard.getFigure(x + i, y - i).isInvisible()) {
            attackMovePoints.add(new Point(x + i, y - i));
        }
        i = 1;
        while (chessBoard.isEmpty(x - i, y + i)) {
            movePoints.add(new Point(x - i, y + i));
            i++;
        }
        if (chessBoard.isFigure(x - i, y + i) && chessBoard.getFigure(x - i, y + i).getTeam() != this.getTeam() && !chessBoard.getFigure(x - i, y + i).isInvisible()) {
            attackMovePoints.add(new Point(x - i, y + i));
        }
    }

    @Override
    public String name() {
        return "B";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getBishopTexture();
    }

    @Override
    public int getID() {
        // ID 0, distinct from the 1, 3, 4, 5 and -1 returned by the other figures here.
        return 0;
    }

    @Override
    public void drawComponent(Canvas canvas, TextureCollection textureCollection, int Xoffset, int Yoffset) {
        drawComponent(canvas, getTexture(textureCollection).getTexture(), textureCollection, Xoffset, Yoffset);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
