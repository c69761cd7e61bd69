/*
 * Holds the player's cards, lays them out on screen from an anchor point, and forwards each game
 * event to the cards that are currently selected. Adding cards and cleaning up both re-run the
 * layout, so screen positions always follow list order, and cleanUp drops single-use cards that
 * are spent.
 */
package de.telsatro.fightchess.Deck;

import android.graphics.Canvas;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.Texture;

import java.util.ArrayList;

public class Deck {

    private ArrayList<DeckCard> cards = new ArrayList<>();
    private Point location;

    public Deck(Point loc) {
        this.location = loc;
    }
    public ArrayList<DeckCard> getCards(){
        return cards;
    }

    /**
     * Cards fill columns of seven from the anchor: index 9 goes to column 1, row 2, that is one
     * small texture width to the right and two down.
     */
    private void updateLocations(){
        int i = 0;
        for(DeckCard card : cards){
            card.updateLocation(new Point(this.location.getX()+Math.floorDiv(i, 7)*Texture.textureWidthSmall(), this.location.getY()+i%7*Texture.textureWidthSmall()));
            i++;
        }
    }

    public void clear(){
        cards.clear();
    }

    /**
     * Gives every card exactly one use again, whatever its current count.
     */
    public void resetCounter(){
        for(DeckCard card : cards){
            card.setCounter(1);
        }
    }

    public boolean hasBeenClicked(Point location){
        for(DeckCard card : cards){
            if(card.hasBeenClicked(location)){
                return true;
            }
        }
        return false;
    }

    /**
     * Each hook passes the event only to selected cards and ignores their boolean results; the
     * cards repeat the selection check themselves.
     */
    public void actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board){
        for(DeckCard card : cards){
            if(card.isSelected()) {
                card.actionBeforeAttack(fig1, fig2, board);
            }
        }
    }
    public void actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board){
        for(DeckCard card : cards){
            if(card.isSelected()) {
                card.actionAfterAttack(fig1, fig2, board);
            }
        }
    }
    public void actionBeforeMove(Figure fig, ChessBoard board){
        for(DeckCard card : cards){
            if(card.isSelected()) {
                card.actionBeforeMove(fig, board);
            }
        }
    }
    public void actionAfterMove(Figure fig, ChessBoard board){
        for(DeckCard card : cards){
            if(card.isSelected()) {
                card.actionAfterMove(fig, board);
            }
        }
    }
    public void actionSelectFigure(Figure fig, ChessBoard board){
        for(DeckCard card : cards){
            if(card.isSelected()) {
                card.selectFigure(fig, board);
            }
        }
    }

    /**
     * Re-runs the layout so the new card lands in the next grid slot.
     */
    public void addCard(DeckCard c){
        cards.add(c);
        updateLocations();
    }

    public void cleanUp(){
        // Walks backwards so removing an entry does not shift the indexes still to be visited.
        for(int i = cards.size()-1; i >= 0; i--){
            if(cards.get(i).deleteMe()){
                cards.remove(i);
            }
        }
        updateLocations();
    }

    public void paintComponent(Canvas canvas, int offsetX, int textSize){
        for(DeckCard card : cards){
            card.paintComponent(canvas, offsetX, textSize);
        }
    }

}
