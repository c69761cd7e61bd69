/*
 * Poisons the defender after a player attack: when the card is selected and a team-0 figure
 * attacks, ChessBoard calls actionAfterAttack, which marks the surviving target with setPoison(5)
 * and counts the use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die beim Angriff den Gegner vergiftet
 */
public class PoisonAfterAttack extends DeckCard {

    /**
     * Konstruktor
     *
     * @param tc      Grafiken
     * @param point   Kartenposition
     * @param context Anwendungscontext
     */
    public PoisonAfterAttack(TextureCollection tc, Point point, Context context) {
        super(tc.getPoisonTexture(), point, context, false);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterAttack(Figure aggressor, Figure target, ChessBoard cb) {
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            // ChessBoard passes a null target when the defender was beaten and the aggressor took
            // its square, so nothing is poisoned but the card is still used up.
            if (target != null)
                target.setPoison(5);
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
        return 16;
    }

    @Override
    public String helpText() {
        return "Poison enemy (5 damages per turn)";
    }

}
