/*
 * A single-use card that, once an attack by a team-0 figure resolves, moves the attacked figure to
 * the attacker's team and resets its moves, then spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class ControlAfterAttack extends DeckCard{
    public ControlAfterAttack(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getRemotecontrolTexture(), location, c, true);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Acts only while selected and only for a non-empty team-0 attacker; otherwise it returns
        // false and leaves the counter unchanged.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            if(fig2 != null) {
                fig2.setTeam(fig1.getTeam());
                fig2.resetMoves();
            }
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Take control over enemy piece after attack";
    }

    @Override
    public int getID(){return 12;}
}
