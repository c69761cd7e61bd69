/*
 * A reusable card that marks a team-0 figure invisible just before it attacks or moves and spends
 * one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class Invisible extends DeckCard{

    public Invisible(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getInvisibleTexture(), location, c, false);
    }

    @Override
    public boolean actionBeforeMove(Figure fig, ChessBoard board){
        // Moves share the attack hook; the null target is never read.
        return actionBeforeAttack(fig, null, board);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Needs the card selected and a non-empty team-0 figure, else returns false.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            // Only ever sets the flag to true; nothing in this class clears it again.
            fig1.setInvisible(true);
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Invisible for one turn";
    }

    @Override
    public int getID(){return 14;}
}
