/*
 * A reusable card that, after a team-0 figure attacks or moves, calls increaseInvincible on it and
 * spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class Invincible extends DeckCard{

    public Invincible(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getShieldTexture(), location, c, false);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Returns false without changes unless the card is selected and the figure is a non-empty
        // team-0 one.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            fig1.increaseInvincible();
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public boolean actionAfterMove(Figure fig, ChessBoard board) {
        // A move goes through the attack hook with no target, which that hook never reads.
        return actionAfterAttack(fig, null, board);
    }

    @Override
    public String helpText() {
        return "Invincible for one attack";
    }

    @Override
    public int getID(){return 4;}
}
