/*
 * A reusable card that, after a team-0 figure attacks, damages every opposing figure in the 3x3
 * block around the attacker and removes the ones whose reduceHealth call returns true.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class DamageNeighbors extends DeckCard{

    public DamageNeighbors(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getRadientTexture(), location, c, false);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            // Offsets -1 to 1 on both axes cover the eight neighbours plus the attacker's own
            // square, which the team check skips because it holds fig1's own team.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    if(board.isFigure(fig1.getLocation().getX()+i, fig1.getLocation().getY()+j) && board.getFigure(fig1.getLocation().getX()+i, fig1.getLocation().getY()+j).getTeam() != fig1.getTeam()) {
                        // reduceHealth is given fig1 as the source of the damage; when it returns
                        // true the target's square is cleared on the board.
                        if(board.getFigure(fig1.getLocation().getX()+i, fig1.getLocation().getY()+j).reduceHealth(fig1)){
                            board.removeFigure(new Point(fig1.getLocation().getX()+i, fig1.getLocation().getY()+j));
                        }
                    }                }
            }
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Radial damage to all enemy neighbors";
    }

    @Override
    public int getID(){return 0;}
}
