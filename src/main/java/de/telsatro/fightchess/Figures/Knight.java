/*
 * Generates moves for a knight-type figure over the eight L-shaped offsets: two squares along one
 * axis and one along the other. Unlike the sliding pieces, each offset is classified once. An
 * empty square becomes a move; otherwise, a visible figure of another team becomes an attack. The
 * constructor sets both move counters to 2 instead of the inherited defaults. setLocation stores
 * the point, regenerates the lists and then calls transferToFinal.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class Knight extends Figure {

    public Knight(int team, Point point) {
        super(team, point);
        // Both counters get the same value, 2, so the current and next counts agree from the
        // start.
        nrOfMoves = 2;
        nextNrOfMoves = 2;
    }

    @Override
    public void setLocation(Point point, ChessBoard chessBoard) {
        this.point = point;
        // Regeneration must come before transferToFinal so that it works on lists for the new
        // square.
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

        // Replaced on every call, so targets from an earlier square do not linger.
        movePoints = new ArrayList<>();
        attackMovePoints = new ArrayList<>();
        // Each offset uses if/else-if, so a square is never both a move and an attack. Jumps
        // ignore the squares in between. Example from (4,4): an empty (2,3) becomes a move, and a
        // visible enemy at (6,5) becomes an attack. A friendly or invisible figure there adds
        // nothing.
        if (chessBoard.isEmpty(x - 2, y - 1)) {
            movePoints.add(new Point(x - 2, y - 1));
        } else if (chessBoard.isFigure(x - 2, y - 1) && chessBoard.getFigure(x - 2, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 2, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 2, y - 1));
        }
        if (chessBoard.isEmpty(x - 2, y + 1)) {
            movePoints.add(new Point(x - 2, y + 1));
        } else if (chessBoard.isFigure(x - 2, y + 1) && chessBoard.getFigure(x - 2, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 2, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 2, y + 1));
        }
        if (chessBoard.isEmpty(x + 2, y - 1)) {
            movePoints.add(new Point(x + 2, y - 1));
        } else if (chessBoard.isFigure(x + 2, y - 1) && chessBoard.getFigure(x + 2, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 2, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 2, y - 1));
        }
        if (chessBoard.isEmpty(x + 2, y + 1)) {
            movePoints.add(new Point(x + 2, y + 1));
        } else if (chessBoard.isFigure(x + 2, y + 1) && chessBoard.getFigure(x + 2, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 2, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 2, y + 1));
        }
        // The last four offsets move two rows along y and one column along x.
        if (chessBoard.isEmpty(x - 1, y + 2)) {
            movePoints.add(new Point(x - 1, y + 2));
        } else if (chessBoard.isFigure(x - 1, y + 2) && chessBoard.getFigure(x - 1, y + 2).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y + 2).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y + 2));
        }
        if (chessBoard.isEmpty(x + 1, y + 2)) {
            movePoints.add(new Point(x + 1, y + 2));
        } else if (chessBoard.isFigure(x + 1, y + 2) && chessBoard.getFigure(x + 1, y + 2).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y + 2).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y + 2));
        }
        if (chessBoard.isEmpty(x - 1, y - 2)) {
            movePoints.add(new Point(x - 1, y - 2));
        } else if (chessBoard.isFigure(x - 1, y - 2) && chessBoard.getFigure(x - 1, y - 2).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y - 2).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y - 2));
        }
        if (chessBoard.isEmpty(x + 1, y - 2)) {
            movePoints.add(new Point(x + 1, y - 2));
        } else if (chessBoard.isFigure(x + 1, y - 2) && chessBoard.getFigure(x + 1, y - 2).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y - 2).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y - 2));
        }
    }

    @Override
    public String name() {
        return "K";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getKnightTexture();
    }

    @Override
    public int getID() {
        // ID 1 among the figures here.
        return 1;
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
