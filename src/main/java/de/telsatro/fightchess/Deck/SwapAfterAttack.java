/*
 * After a player attack that leaves the defender alive, trades teams between the two figures: the
 * attacker joins the defender's team, and the defender joins the player's team and gets its moves
 * reset so it can act this turn.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die nach Angriff das Ziel zum Spieler wechseln lässt und die Bewegungen zurücksetzt
 */
public class SwapAfterAttack extends DeckCard {


    /**
     * Konstruktor
     *
     * @param tc Grafiken
     * @param point Kartenposition
     * @param context Anwendungscontext
     */
    public SwapAfterAttack(TextureCollection tc, Point point, Context context) {
        super(tc.getSwapTexture(), point, context, false);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterAttack(Figure aggressor, Figure target, ChessBoard cb) {
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            // On a kill ChessBoard passes null, so no swap happens, yet the card is spent.
            if (target != null) {
                // The guard makes teamInit always 0, so the former defender always ends on the
                // player's team.
                int teamInit = aggressor.getTeam();
                aggressor.setTeam(target.getTeam());
                target.setTeam(teamInit);
                target.resetMoves();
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
        return 13;
    }

    @Override
    public String helpText() {
        return "Swap pieces after damage";
    }

}
