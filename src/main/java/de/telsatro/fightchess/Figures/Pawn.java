/*
 * Generates moves for a pawn-type figure. It steps one square orthogonally into empty squares in
 * all four directions and attacks only on the four diagonal neighbours, with no direction tied to
 * its team. Both move counters start at 3. setLocation stores the point, rebuilds the lists and
 * then calls transferToFinal.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class Pawn extends Figure {

    public Pawn(int team, Point point) {
        super(team, point);
        // Both counters start at 3 in place of the inherited defaults.
        nrOfMoves = 3;
        nextNrOfMoves = 3;
    }

    @Override
    public void setLocation(Point point, ChessBoard chessBoard) {
        this.point = point;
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

        // Rebuilt on each call so earlier targets do not persist.
        movePoints = new ArrayList<>();
        attackMovePoints = new ArrayList<>();
        // Orthogonal steps are move-only: an enemy straight ahead is not attackable.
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
        // A diagonal attack needs a non-empty square holding a figure of another team that is not
        // invisible. An empty diagonal is never a move. Example from (4,4): an enemy at (3,3)
        // gives an attack, while an empty (3,3) gives nothing.
        if (!chessBoard.isEmpty(x - 1, y - 1) && chessBoard.isFigure(x - 1, y - 1) && chessBoard.getFigure(x - 1, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y - 1));
        }
        if (!chessBoard.isEmpty(x + 1, y - 1) && chessBoard.isFigure(x + 1, y - 1) && chessBoard.getFigure(x + 1, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y - 1));
        }
        if (!chessBoard.isEmpty(x - 1, y + 1) && chessBoard.isFigure(x - 1, y + 1) && chessBoard.getFigure(x - 1, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y + 1));
        }
        if (!chessBoard.isEmpty(x + 1, y + 1) && chessBoard.isFigure(x + 1, y + 1) && chessBoard.getFigure(x + 1, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y + 1));
        }
    }

    @Override
    public String name() {
        return "P";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getPawnTexture();
    }

    @Override
    public int getID() {
        // ID 4 among the figures here.
        return 4;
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
