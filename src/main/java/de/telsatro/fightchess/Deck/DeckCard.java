/*
 * Base class for the playable cards: a panel with a use counter and a single-use flag, plus no-op
 * event hooks that subclasses override. A static factory maps numeric IDs 0 to 18 onto concrete
 * card classes, and a card's getID returns its case number, e.g. ControlAfterAttack gives 12, so
 * an ID read from a card rebuilds the same type. New cards start with a counter of one at the
 * origin; Deck.addCard then moves them into its grid.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.SpecialFunctionPanel;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.concurrent.ThreadLocalRandom;

public class DeckCard extends SpecialFunctionPanel {

    /**
     * When false, deleteMe never reports the card, so it stays in the deck and can be used again
     * once its counter is reset.
     */
    private boolean singleUse = false;

    public DeckCard(Texture texture, Point location, Context context, boolean singleUse) {
        super(location, texture, context);
        this.setCounter(1);
        this.singleUse = singleUse;
    }

    public static DeckCard getRandomDeckCard(TextureCollection collection, Context c){
        // nextInt(19) yields 0 to 18, each of which has a case below, so the random path never
        // returns null.
        int cardType = ThreadLocalRandom.current().nextInt(19);
        return getDeckCard(cardType, collection, c);
    }

    public static DeckCard getDeckCard(int ID, TextureCollection collection, Context c){
        switch(ID){
            case 0 -> {
                return new DamageNeighbors(collection, new Point(0, 0), c);
            }
            case 1 -> {
                return new DoubleDamage(collection, new Point(0, 0), c);
            }
            case 2 -> {
                return new DoubleFigure(collection, new Point(0, 0), c);
            }
            case 3 -> {
                return new HealthBoostAfterAttack(collection, new Point(0, 0), c);
            }
            case 4 -> {
                return new Invincible(collection, new Point(0, 0), c);
            }
            case 5 -> {
                return new MoveTwice(collection, new Point(0, 0), c);
            }
            case 6 -> {
                return new SleepAfterAttack(collection, new Point(0, 0), c);
            }
            case 7 -> {
                return new TranformFigure(collection, new Point(0, 0), c);
            }
            case 8 -> {
                return new MoveAfterAttack(collection, new Point(0, 0), c);
            }
            case 9 -> {
                return new DoubleDamageMovement(collection, new Point(0, 0), c);
            }
            case 10 -> {
                return new ExtendedMovement(collection, new Point(0, 0), c);
            }
            case 11 -> {
                return new Teleport(collection, new Point(0, 0), c);
            }
            case 12 -> {
                return new ControlAfterAttack(collection, new Point(0, 0), c);
            }
            case 13 -> {
                return new SwapAfterAttack(collection, new Point(0, 0), c);
            }
            case 14 -> {
                return new Invisible(collection, new Point(0, 0), c);
            }
            case 15 -> {
                return new HalfAttackAfterAttack(collection, new Point(0, 0), c);
            }
            case 16 -> {
                return new PoisonAfterAttack(collection, new Point(0, 0), c);
            }
            case 17 -> {
                return new ResetMoves(collection, new Point(0, 0), c);
            }
            case 18 -> {
                return new PermanentMovementIncrease(collection, new Point(0, 0), c);
            }
        }

        // Any ID outside 0 to 18 falls through the switch and gives the caller no card.
        return null;
    }

    public boolean deleteMe(){
        // A card is removable only when it is used up, no longer selected and marked single-use; a
        // reusable card at counter 0 stays.
        return counter <= 0 && !this.isSelected() && this.singleUse;
    }

    public String helpText(){
        return "";
    }

    /**
     * Default hooks do nothing and return false; subclasses return true when they applied their
     * effect.
     */
    public boolean actionBeforeAttack(Figure fig1, Figure fig2, ChessBoard board){
        return false;
    }
    public boolean actionAfterAttack(Figure fig1, Figure fig2, ChessBoard board){
        return false;
    }
    public boolean actionBeforeMove(Figure fig, ChessBoard board){
        return false;
    }
    public boolean actionAfterMove(Figure fig, ChessBoard board){
        return false;
    }
    public void selectFigure(Figure fig, ChessBoard board){
        return;
    }
    /**
     * -1 marks a card with no factory ID.
     */
    public int getID() {
        return -1;
    }
}
