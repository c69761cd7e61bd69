/*
 * A reusable card that, before a team-0 figure attacks, calls doubleDamage on the attacker and
 * spends one use of the counter.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class DoubleDamage extends DeckCard{

    public DoubleDamage(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getDoubleDamageTexture(), location, c, false);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Does nothing and returns false unless the card is selected and the attacker is a
        // non-empty team-0 figure.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            fig1.doubleDamage();
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Double damage once";
    }

    @Override
    public int getID(){return 1;}
}
