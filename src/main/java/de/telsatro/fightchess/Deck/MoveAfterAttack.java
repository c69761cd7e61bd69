/*
 * A reusable card that lets a team-0 figure move again after attacking: the attack hook refills
 * its moves, and the card's use is spent only on the following move.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class MoveAfterAttack extends DeckCard{

    public MoveAfterAttack(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getExplosionTexture(), location, c, false);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            // No reduceFromCounter here, so the card keeps its use until actionAfterMove runs for
            // the extra move.
            fig1.resetMoves();
            return true;
        }
        return false;
    }

    @Override
    public boolean actionAfterMove(Figure fig, ChessBoard board) {
        // Counts down on any move by a team-0 figure while selected, whether or not an attack came
        // first.
        if (isSelected() && !fig.isEmpty() && fig.getTeam() == 0) {
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Extra move after attack";
    }

    @Override
    public int getID(){return 8;}
}
