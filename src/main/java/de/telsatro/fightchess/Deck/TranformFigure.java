/*
 * Replaces the player's acting figure with a random figure of the same team after a move or
 * attack. The new figure keeps the old health and attack, gets a fresh move allowance and is
 * written into the old figure's cell, so the piece can act again.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die ihre Figur per Zufall umwandelt und die Beweglichkeit zurücksetzt
 */
public class TranformFigure extends DeckCard {
    /**
     * Konstruktor
     *
     * @param tc      Grafiken
     * @param point   Kartenposition
     * @param context Anwendungscontext
     */
    public TranformFigure(TextureCollection tc, Point point, Context context) {
        super(tc.getTransformTexture(), point, context, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterAttack(Figure aggressor, Figure target, ChessBoard cb) {
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            // After a kill or a plain move, ChessBoard passes the figure already standing on its
            // new square, so the replacement happens there.
            Figure figure = Figure.getRandomFigure(aggressor.getTeam());
            figure.setHealthAttack(aggressor.getHealth(), aggressor.getAttack());
            figure.resetMoves();
            // Gives the new figure its own Point copied from the old location, then puts it in the
            // board cell the old figure held.
            figure.setLocation(new Point(aggressor.getLocation().getX(), aggressor.getLocation().getY()), cb);
            cb.setFigure(aggressor.getLocation().getX(), aggressor.getLocation().getY(), figure);
            reduceFromCounter();
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterMove(Figure to, ChessBoard cb) {
        return actionAfterAttack(to, null, cb);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getID() {
        return 7;
    }

    @Override
    public String helpText() {
        return "Random transform of your figure";
    }

}
