/*
 * A reusable card that turns on extended movement for the figure the player selects and turns it
 * off again after a move or attack, or when the card is unselected. It remembers that figure and
 * its board because unselect takes no arguments and still has to clear the flag.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

public class ExtendedMovement extends DeckCard{

    private ChessBoard board;
    private Figure fig = null;

    public ExtendedMovement(TextureCollection textureCollection, Point location, Context c) {
        super(textureCollection.getStarTexture(), location, c, false);
    }

    @Override
    public void selectFigure(Figure fig, ChessBoard board){
        // Clears the flag on the previously chosen figure first, so at most one figure holds the
        // extended move from this card.
        if(this.fig != null){
            this.fig.setExtendedMove(false, board);
        }
        this.fig = fig;
        this.board = board;

        if(fig != null) {
            fig.setExtendedMove(true, board);
        }
    }

    @Override
    public void unselect(){
        this.selected = false;
        if(fig != null && board != null){
            fig.setExtendedMove(false, this.board);
        }
    }

    @Override
    public boolean actionAfterMove(Figure fig, ChessBoard board){
        return actionAfterAttack(fig, null, board);
    }

    @Override
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board) {
        // Turns the flag off on the figure remembered from selectFigure, then spends one use.
        if (isSelected() && !fig1.isEmpty() && fig1.getTeam() == 0) {
            if(this.fig != null) {
                this.fig.setExtendedMove(false, board);
            }
            reduceFromCounter();
            return true;
        }
        return false;
    }

    @Override
    public String helpText() {
        return "Queenlike movement (once)";
    }

    @Override
    public int getID(){return 10;}
}
