/*
 * A reusable card that calls doubleMoves on a team-0 figure just before it attacks or moves and
 * spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class MoveTwice extends DeckCard{

    public MoveTwice(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getDoubleMovementTexture(), location, c, false);
    }

    @Override
    public boolean actionBeforeMove(Figure fig, ChessBoard board){
        // A plain move goes through the attack hook with a null target that it never reads.
        return actionBeforeAttack(fig, null, board);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Unless selected and given a non-empty team-0 figure, returns false without changes.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            fig1.doubleMoves();
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Move twice";
    }

    @Override
    public int getID(){return 5;}
}
