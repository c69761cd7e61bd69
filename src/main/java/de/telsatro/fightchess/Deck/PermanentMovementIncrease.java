/*
 * A single-use card that, before a team-0 figure attacks or moves, raises its move count by one
 * for good, e.g. from 1 to 2, and spends the card's use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class PermanentMovementIncrease extends DeckCard{

    public PermanentMovementIncrease(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getPermanentIncreaseMovementTexture(), location, c, true);
    }

    @Override
    public boolean actionBeforeMove(Figure fig, ChessBoard board) {
        // Moves reuse the attack hook; fig2 is not read there.
        return actionBeforeAttack(fig, null, board);
    }

    @Override
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            fig1.setNrOfMoves(fig1.getNrOfMoves()+1);
            // resetMoves runs after the count is raised so that it works from the new value.
            fig1.resetMoves();
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Permanent increase of nr of moves";
    }

    @Override
    public int getID(){return 18;}
}
