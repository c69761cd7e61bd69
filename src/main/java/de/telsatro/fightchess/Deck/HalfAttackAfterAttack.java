/*
 * A reusable card that, after a team-0 figure attacks, permanently halves the attacked figure's
 * attack while keeping its health, e.g. 10 becomes 5, then spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class HalfAttackAfterAttack extends DeckCard{
    public HalfAttackAfterAttack(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getPacifyTexture(), location, c, false);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            // With no target there is nothing to halve, but the use is still spent.
            if(fig2 != null) {
                fig2.setHealthAttack(fig2.getHealth(), fig2.getAttack()/2);
            }
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Half attack damage permanently";
    }

    @Override
    public int getID(){return 15;}
}
