/*
 * Generates moves for a king-type figure: each of the eight neighbouring squares becomes a move
 * when it is empty, and an attack target when it holds a visible figure of another team.
 * setLocation updates the stored point, rebuilds both lists for it and then calls transferToFinal.
 * Extended and teleport modes replace this pattern with inherited generators. Rendering uses the
 * king texture through the inherited drawComponent.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class King extends Figure {

    public King(int team, Point point) {
        super(team, point);
    }

    @Override
    public void setLocation(Point point, ChessBoard chessBoard) {
        this.point = point;
        // Lists must be regenerated from the new point before transferToFinal runs, or it would
        // receive targets from the previous square.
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

        // New lists on each call, so nothing from an earlier position carries over.
        movePoints = new ArrayList<>();
        attackMovePoints = new ArrayList<>();
        // In the first pass, each of the eight neighbours, orthogonal then diagonal, is added to
        // movePoints only if isEmpty holds. There is no sliding, so reach is one square.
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
        if (chessBoard.isEmpty(x + 1, y + 1)) {
            movePoints.add(new Point(x + 1, y + 1));
        }
        if (chessBoard.isEmpty(x - 1, y + 1)) {
            movePoints.add(new Point(x - 1, y + 1));
        }
        if (chessBoard.isEmpty(x + 1, y - 1)) {
            movePoints.add(new Point(x + 1, y - 1));
        }
        if (chessBoard.isEmpty(x - 1, y - 1)) {
            movePoints.add(new Point(x - 1, y - 1));
        }
        // The second pass checks the same eight squares for attacks. A square needs a figure of a
        // different team that is not invisible; a same-team or invisible figure yields nothing.
        // Example from (4,4): a visible enemy at (5,3) adds (5,3) here, while an empty (3,5) was
        // already added as a move.
        if (chessBoard.isFigure(x, y + 1) && chessBoard.getFigure(x, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x, y + 1));
        }
        if (chessBoard.isFigure(x, y - 1) && chessBoard.getFigure(x, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x, y - 1));
        }
        if (chessBoard.isFigure(x + 1, y) && chessBoard.getFigure(x + 1, y).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y));
        }
        if (chessBoard.isFigure(x - 1, y) && chessBoard.getFigure(x - 1, y).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y));
        }
        if (chessBoard.isFigure(x + 1, y + 1) && chessBoard.getFigure(x + 1, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y + 1));
        }
        if (chessBoard.isFigure(x - 1, y + 1) && chessBoard.getFigure(x - 1, y + 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y + 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y + 1));
        }
        if (chessBoard.isFigure(x + 1, y - 1) && chessBoard.getFigure(x + 1, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x + 1, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x + 1, y - 1));
        }
        if (chessBoard.isFigure(x - 1, y - 1) && chessBoard.getFigure(x - 1, y - 1).getTeam() != this.getTeam() && !chessBoard.getFigure(x - 1, y - 1).isInvisible()) {
            attackMovePoints.add(new Point(x - 1, y - 1));
        }
    }

    @Override
    public String name() {
        return "Ki";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getKingTexture();
    }

    @Override
    public int getID() {
        // ID 5, distinct from the 0, 1, 3, 4 and -1 of the other figures here.
        return 5;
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
