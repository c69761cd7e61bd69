/*
 * A reusable card that adds 10 to a team-0 figure's health once the figure has attacked or moved,
 * e.g. 35 becomes 45, and spends one use.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class HealthBoostAfterAttack extends DeckCard{

    public HealthBoostAfterAttack(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getHealthTexture(), location, c, false);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Gated on selection and on a non-empty team-0 figure; otherwise nothing changes and false
        // is returned.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            // No upper limit is applied.
            fig1.setHealthAttack(fig1.getHealth()+10, fig1.getAttack());
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public boolean actionAfterMove(Figure fig, ChessBoard board) {
        // Moves reuse the attack hook with no target, since only fig1 is read there.
        return actionAfterAttack(fig, null, board);
    }

    @Override
    public String helpText() {
        return "Increase health by 10";
    }

    @Override
    public int getID(){return 3;}
}
