/*
 * A reusable card that applies both doubleDamage and doubleMoves to a team-0 figure, whether the
 * player is about to attack or only move, and spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class DoubleDamageMovement extends DeckCard{

    public DoubleDamageMovement(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getDoubleDamageMovementTexture(), location, c, false);
    }

    @Override
    public boolean actionBeforeMove(Figure fig, ChessBoard board) {
        // A plain move reuses the attack hook with no target; fig2 is never read there, so passing
        // null is accepted.
        return actionBeforeAttack(fig, null, board);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            fig1.doubleDamage();
            fig1.doubleMoves();
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Double damage & two moves";
    }

    @Override
    public int getID(){return 9;}
}
