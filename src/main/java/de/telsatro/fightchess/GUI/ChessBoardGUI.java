/*
 * Renders a board onto an Android Canvas in a fixed layer order. First come each cell's figure and
 * a yellow frame on marked cells, then the deck, then black grid lines. Last come the red
 * selection frame with green move and blue attack frames. Board state (size, selection, marks,
 * move and attack points, deck) comes from the inherited ChessBoard; this subclass only adds
 * drawing, and both constructors pass straight through to the parent.
 */
package de.telsatro.fightchess.GUI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;

public class ChessBoardGUI extends ChessBoard {
    public ChessBoardGUI(int width, int height, Deck deck) {
        super(width, height, deck);
    }

    public ChessBoardGUI(Figure[][] Boardinput, Deck deck) {super(Boardinput, deck);}

    /**
     * Cell (x,y) maps to a rectangle starting at x*textureWidth+offsetX and
     * y*textureHeight+offsetY. On a display 800 pixels high, textureWidth is 100 and textureHeight
     * 95, so cell (2,1) at zero offset spans 200..300 across and 95..190 down.
     */
    public void drawComponent(Canvas b, TextureCollection tc, int offsetX, int offsetY) {
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                Figure fig = getFigure(x, y);
                // Every cell is drawn without a check, so getFigure must return a non-null figure
                // for empty cells too.
                fig.drawComponent(b, tc, offsetX, offsetY);
                Point p = new Point(x, y);

                if (cellIsMarked(p)) {

                    Path ff = new Path();
                    Paint p1 = new Paint();
                    p1.setStyle(Paint.Style.STROKE);
                    p1.setColor(Color.YELLOW);
                    p1.setStrokeWidth(10);
                    ff.addRect(p.getX() * Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + offsetY, p.getX() * Texture.textureWidth() + Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + Texture.textureHeight() + offsetY, Path.Direction.CW);
                    b.drawPath(ff, p1);
                }

            }
        }

        deck.paintComponent(b, offsetX, offsetY);

        // height+1 horizontal and width+1 vertical bars, each 5 pixels thick, outline every cell
        // including the outer border; drawing them after the figures keeps the lines on top.
        for (int y = 0; y < this.height + 1; y++) {
            Path f = new Path();
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            p.setColor(Color.BLACK);
            f.addRect(offsetX, y * Texture.textureHeight() + offsetY, this.width * Texture.textureWidth() + offsetX, y * Texture.textureHeight() + 5 + offsetY, Path.Direction.CW);
            b.drawPath(f, p);
        }
        for (int x = 0; x < this.width + 1; x++) {
            Path f = new Path();
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            p.setColor(Color.BLACK);
            f.addRect(x * Texture.textureWidth() + offsetX, offsetY, x * Texture.textureWidth() + 5 + offsetX, this.height * Texture.textureHeight() + offsetY, Path.Direction.CW);
            b.drawPath(f, p);

        }

        // Selection overlays are painted last so they show above figures and grid; move and attack
        // frames appear only while a cell is selected.
        if (selection != null) {
            Path ff = new Path();
            Paint p1 = new Paint();
            p1.setStyle(Paint.Style.STROKE);
            p1.setColor(Color.RED);
            p1.setStrokeWidth(5);
            ff.addRect(selection.getX() * Texture.textureWidth() + offsetX, selection.getY() * Texture.textureHeight() + offsetY, selection.getX() * Texture.textureWidth() + Texture.textureWidth() + offsetX, selection.getY() * Texture.textureHeight() + Texture.textureHeight() + offsetY, Path.Direction.CW);
            b.drawPath(ff, p1);

            for (Point p : movePoints) {
                Path f = new Path();
                Paint p1a = new Paint();
                p1a.setStyle(Paint.Style.STROKE);
                p1a.setColor(Color.GREEN);
                p1a.setStrokeWidth(5);
                f.addRect(p.getX() * Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + offsetY, p.getX() * Texture.textureWidth() + Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + Texture.textureHeight() + offsetY, Path.Direction.CW);
                b.drawPath(f, p1a);
            }
            for (Point p : attackPoints) {
                Path f = new Path();
                Paint p1a = new Paint();
                p1a.setStyle(Paint.Style.STROKE);
                p1a.setColor(Color.BLUE);
                p1a.setStrokeWidth(5);

                f.addRect(p.getX() * Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + offsetY, p.getX() * Texture.textureWidth() + Texture.textureWidth() + offsetX, p.getY() * Texture.textureHeight() + Texture.textureHeight() + offsetY, Path.Direction.CW);
                b.drawPath(f, p1a);
            }
        }

    }
}
