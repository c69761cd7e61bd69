/*
 * A single-use card that clones a team-0 figure onto a random empty square when the player is
 * about to attack or move. It picks the square, builds a new figure of the same kind from the
 * figure's name, copies health, attack and move count, and stores the clone on the board before
 * spending the card's use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Bishop;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.King;
import de.telsatro.fightchess.Figures.Knight;
import de.telsatro.fightchess.Figures.Pawn;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.Figures.Queen;
import de.telsatro.fightchess.Figures.Tower;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.concurrent.ThreadLocalRandom;

public class DoubleFigure extends DeckCard{

    public DoubleFigure(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getDouplicateTexture(), location, c, true);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {

            Figure duplicate = null;
            // Squares are drawn uniformly and redrawn until an empty one comes up, which requires
            // the board to have at least one empty square.
            int x = ThreadLocalRandom.current().nextInt(board.getWidth());
            int y = ThreadLocalRandom.current().nextInt(board.getHeight());
            // place figure at an empty location:
            while(!board.isEmpty(x, y)){
                x = ThreadLocalRandom.current().nextInt(board.getWidth());
                y = ThreadLocalRandom.current().nextInt(board.getHeight());
            }
            Point location = new Point(x, y);

            // The name string selects the class: "K" maps to Knight, "Ki" to King and "R" to
            // Tower, while "x" builds a bare Figure on team -1.
            switch (fig1.name()) {
                case "B" -> {
                    duplicate = new Bishop(fig1.getTeam(), location);
                }
                case "K" -> {
                    duplicate = new Knight(fig1.getTeam(), location);
                }
                case "P" -> {
                    duplicate = new Pawn(fig1.getTeam(), location);
                }
                case "Q" -> {
                    duplicate = new Queen(fig1.getTeam(), location);
                }
                case "R" -> {
                    duplicate = new Tower(fig1.getTeam(), location);
                }
                case "x" -> {
                    duplicate = new Figure(-1, location);
                }
                case "Ki" -> {
                    duplicate = new King(fig1.getTeam(), location);
                }
            }
            // Stats are copied after construction, so the clone starts with the original's current
            // health and attack instead of what the constructor set.
            duplicate.setHealthAttack(fig1.getHealth(), fig1.getAttack());
            duplicate.setNrOfMoves(fig1.getNrOfMoves());
            // resetMoves runs after setNrOfMoves so that it works from the copied count.
            duplicate.resetMoves();
            // The location is recorded on the clone itself as well as by placing it into the board
            // cell below.
            duplicate.setLocation(location, board);

            board.setFigure(x, y, duplicate);
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public boolean actionBeforeMove(Figure fig, ChessBoard board) {
        return actionBeforeAttack(fig, null, board);
    }

    @Override
    public String helpText() {
        return "Duplicate figure after move";
    }

    @Override
    public int getID(){return 2;}

}
