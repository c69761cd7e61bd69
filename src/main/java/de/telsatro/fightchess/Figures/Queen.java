/*
 * Generates moves for a queen-type figure that slides along all eight directions, diagonals first
 * and then the orthogonals. Each slide collects squares while isEmpty holds, then checks the first
 * rejected square for a visible figure of another team to attack. setLocation stores the point,
 * regenerates both lists and then calls transferToFinal. Extended and teleport modes hand off to
 * inherited generators instead.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;

public class Queen extends Figure {

    public Queen(int team, Point point) {
        super(team, point);
    }

    @Override
    public void setLocation(Point point, ChessBoard chessBoard) {
        this.point = point;
        // The lists must be rebuilt for the new point before transferToFinal runs; otherwise it
        // would see targets from the old square.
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

        // Fresh lists on each call, so no target survives from a previous square.
        movePoints = new ArrayList<>();
        attackMovePoints = new ArrayList<>();
        // i restarts at 1 for each of the eight rays, and after each loop it indexes the blocking
        // square. Example from (4,4) going up-left with (3,3) empty and an enemy at (2,2): move
        // (3,3), i stops at 2, attack (2,2).
        int i = 1;
        while (chessBoard.isEmpty(x - i, y - i)) {
            movePoints.add(new Point(x - i, y - i));
            i++;
        }
        // A blocking friendly or invisible figure ends the ray with no attack, and a ray never
        // continues past any occupied square.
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
        // The four orthogonal rays use the same slide-then-check rule as the diagonals, so reach
        // along rows and columns is unlimited until a square is not empty.
        i = 1;
        while (chessBoard.isEmpty(x, y - i)) {
            movePoints.add(new Point(x, y - i));
            i++;
        }
        if (chessBoard.isFigure(x, y - i) && chessBoard.getFigure(x, y - i).getTeam() != this.getTeam() && !chessBoard.getFigure(x, y - i).isInvisible()) {
            attackMovePoints.add(new Point(x, y - i));
        }
        i = 1;
        while (chessBoard.isEmpty(x, y + i)) {
            movePoints.add(new Point(x, y + i));
            i++;
        }
        if (chessBoard.isFigure(x, y + i) && chessBoard.getFigure(x, y + i).getTeam() != this.getTeam() && !chessBoard.getFigure(x, y + i).isInvisible()) {
            attackMovePoints.add(new Point(x, y + i));
        }
        i = 1;
        while (chessBoard.isEmpty(x + i, y)) {
            movePoints.add(new Point(x + i, y));
            i++;
        }
        if (chessBoard.isFigure(x + i, y) && chessBoard.getFigure(x + i, y).getTeam() != this.getTeam() && !chessBoard.getFigure(x + i, y).isInvisible()) {
            attackMovePoints.add(new Point(x + i, y));
        }
        i = 1;
        while (chessBoard.isEmpty(x - i, y)) {
            movePoints.add(new Point(x - i, y));
            i++;
        }
        if (chessBoard.isFigure(x - i, y) && chessBoard.getFigure(x - i, y).getTeam() != this.getTeam() && !chessBoard.getFigure(x - i, y).isInvisible()) {
            attackMovePoints.add(new Point(x - i, y));
        }
    }

    @Override
    public String name() {
        return "Q";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getQueenTexture();
    }

    @Override
    public int getID() {
        // ID 3 among the figures here.
        return 3;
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
