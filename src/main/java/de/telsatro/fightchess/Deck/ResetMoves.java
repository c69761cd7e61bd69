/*
 * Refreshes every piece of the player's team before the player moves or attacks. ChessBoard calls
 * actionBeforeMove or actionBeforeAttack ahead of reduceMove, so the acting figure is reset first
 * and then spends one move of its fresh allowance.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die die Bewegungen aller Figuren zurücksetzt
 */
public class ResetMoves extends DeckCard {

    /**
     * Konstruktor
     *
     * @param tc      Grafiken
     * @param point   Kartenposition
     * @param context Anwendungscontext
     */
    public ResetMoves(TextureCollection tc, Point point, Context context) {
        super(tc.getSpeedTexture(), point, context, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionBeforeMove(Figure from, ChessBoard cb) {
        // A plain move goes through the attack path with no target; the target is never read
        // there.
        return actionBeforeAttack(from, null, cb);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionBeforeAttack(Figure aggressor, Figure target, ChessBoard cb) {
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            // getFigures skips figures with no health and those named "Bl", so those are not
            // reset.
            for (Figure figure : cb.getFigures(aggressor.getTeam())) {
                figure.resetMoves();
            }
            reduceFromCounter();
            return true;
        }
        return false;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getID() {
        return 17;
    }

    @Override
    public String helpText() {
        return "Activate all pieces under your control";
    }

}
