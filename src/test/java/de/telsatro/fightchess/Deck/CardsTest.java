/*
 * Exercises each special card along the path a game takes. setUp builds a fresh 15 x 7 board with
 * its own Deck, places a queen and an enemy tower, adds one card from DeckCard.getDeckCard and
 * taps it if asked. act then selects a cell for team 0, moves to a target and calls deck.cleanUp.
 * All fields are rebuilt on every setUp call, so one test can call setUp several times and each
 * block sees only its own card and pieces. moves() reads the private currentMoves counter by
 * reflection.
 */
package de.telsatro.fightchess.Deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.King;
import de.telsatro.fightchess.Figures.Pawn;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.Figures.Queen;
import de.telsatro.fightchess.Figures.Tower;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The special cards in play: a deck in the board, a card tapped, then a piece selected and moved
 * with selectCell and moveCell, as MainView does.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private Context context;
    private TextureCollection textures;
    /**
     * Replaced on every setUp call; tap(), act() and attack() always work on the latest deck and
     * board.
     */
    private Deck deck;
    private ChessBoard board;
    private Queen queen;
    private Tower enemy;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // TextureCollection needs an Android context, which Robolectric supplies; every card the
        // test creates shares it.
        textures = new TextureCollection(context);
    }

    /**
     * A queen (attack 5, health 10, 2 moves) at (0,0) that can attack an enemy tower (attack 3,
     * health 20) at (0,2), the other pieces given, and the card in the deck, tapped if asked.
     */
    private DeckCard setUp(int cardId, boolean tapped, Figure... others) {
        // The deck sits at the screen origin, so tap() reaches its first card at half the small
        // texture width in both directions.
        deck = new Deck(new Point(0, 0));
        board = new ChessBoard(15, 7, deck);
        queen = new Queen(0, new Point(0, 0));
        queen.setNrOfMoves(2);
        enemy = new Tower(1, new Point(0, 2));
        // With attack 5 against health 20, a plain attack leaves the tower at 15, as
        // anUnselectedCardDoesNothing shows. The tower therefore survives and the queen stays at
        // (0,0).
        enemy.setHealthAttack(20, 3);
        place(queen);
        place(enemy);
        for (Figure other : others) {
            place(other);
        }
        board.setLocations();
        DeckCard card = DeckCard.getDeckCard(cardId, textures, context);
        deck.addCard(card);
        if (tapped) {
            // Tapping before the attack selects the card, so it acts on the next move.
            tap();
        }
        return card;
    }

    private void place(Figure figure) {
        // Resets the piece's moves before placing it, so every placed piece starts able to act.
        figure.resetMoves();
        board.setFigure(figure.getLocation().getX(), figure.getLocation().getY(), figure);
    }

    private void tap() {
        int half = Texture.textureWidthSmall() / 2;
        // The tap must be taken by the deck; otherwise the test fails here, not at a later
        // assertion.
        assertTrue(deck.hasBeenClicked(new Point(half, half)));
    }

    private void act(Point from, Point to) {
        // Team 0 is the player. cardsDoNotActForTheOpponent shows that a selected card stays
        // unused when team 1 acts.
        board.selectCell(from, 0);
        board.moveCell(to);
        // cleanUp follows every act, as MainView does; the deck is only checked after it.
        deck.cleanUp();
    }

    private void attack() {
        act(new Point(0, 0), new Point(0, 2));
    }

    private static int moves(Figure figure) throws Exception {
        // currentMoves is private and has no getter here, so reflection reads it.
        Field f = Figure.class.getDeclaredField("currentMoves");
        f.setAccessible(true);
        return f.getInt(figure);
    }

    @Test
    public void sleepCardOnAnAttackThatBeatsItsDefenderIsUsedUp() {
        DeckCard sleep = setUp(6, true);
        // Health 5 against attack 5 means the tower falls and the queen moves onto (0,2). The
        // card's counter drops to 0, the card is deselected, yet it stays in the deck.
        enemy.setHealthAttack(5, 3);
        attack();
        assertSame(queen, board.getFigure(0, 2));
        assertEquals(0, sleep.getCounter());
        assertFalse(sleep.isSelected());
        assertEquals(List.of(sleep), deck.getCards());
    }

    @Test
    public void aTappedCardActsOnTheNextAttackAndASingleUseOneThenLeavesTheDeck() {
        DeckCard control = setUp(12, false);
        // The first tap selects the card, the second deselects it, and the third selects it again
        // before the attack.
        tap();
        tap();
        assertFalse(control.isSelected());
        tap();
        assertTrue(control.isSelected());
        attack();
        // The defender joins team 0 and can move at once. The card is single-use, so the deck is
        // empty afterwards.
        assertEquals(0, enemy.getTeam());
        assertTrue(enemy.canMove());
        assertTrue(deck.getCards().isEmpty());
    }

    @Test
    public void cardsBeforeAnAttackStrengthenTheAttacker() throws Exception {
        setUp(1, true);
        // Card 1: 20 - 10 = 10, twice the queen's attack of 5.
        attack();
        assertEquals(10, enemy.getHealth());

        setUp(9, true);
        // Card 9 also takes 10 health off the enemy and leaves the queen with 3 current moves
        // against its 2 allowed.
        attack();
        assertEquals(10, enemy.getHealth());
        assertEquals(3, moves(queen));

        setUp(5, true);
        // Card 5 deals the plain 5 damage (20 to 15) but also leaves 3 current moves.
        attack();
        assertEquals(15, enemy.getHealth());
        assertEquals(3, moves(queen));

        setUp(18, true);
        attack();
        // Card 18 raises the move allowance to 3, while the current count stays at 2.
        assertEquals(3, queen.getNrOfMoves());
        assertEquals(2, moves(queen));

        setUp(14, true);
        attack();
        assertTrue(queen.isInvisible());

        setUp(2, true);
        attack();
        // The enemy survives, so team 0 holds the queen and the copy. The copy is whichever of the
        // two is not the queen.
        List<Figure> players = board.getFigures(0);
        assertEquals(2, players.size());
        Figure copy = players.get(0) == queen ? players.get(1) : players.get(0);
        assertTrue(copy instanceof Queen);
        assertEquals(10, copy.getHealth());
        assertEquals(5, copy.getAttack());

        King resting = new King(0, new Point(9, 5));
        setUp(17, true, resting);
        // The king's moves are zeroed after placement, so canMove afterwards shows what card 17
        // gave back. The queen is left with 1 move.
        resting.zeroCurrentNrOfMoves();
        attack();
        assertTrue(resting.canMove());
        assertEquals(1, moves(queen));
    }

    @Test
    public void cardsAfterAnAttackHelpTheAttacker() throws Exception {
        setUp(3, true);
        attack();
        assertEquals(20, queen.getHealth());

        setUp(4, true);
        attack();
        assertTrue(queen.isInvincible());

        setUp(7, true);
        // The enemy survives, so the transformed piece is at (0,0). It keeps the queen's team,
        // health and attack.
        attack();
        Figure transformed = board.getFigure(0, 0);
        assertNotSame(queen, transformed);
        assertEquals(0, transformed.getTeam());
        assertEquals(10, transformed.getHealth());
        assertEquals(5, transformed.getAttack());

        DeckCard extraMove = setUp(8, true);
        attack();
        // Card 8 leaves 2 moves after the attack and a counter of 1. The second act, a plain move
        // to (1,0), brings the counter to 0.
        assertEquals(2, moves(queen));
        assertEquals(1, extraMove.getCounter());
        act(new Point(0, 0), new Point(1, 0));
        assertEquals(0, extraMove.getCounter());
    }

    @Test
    public void cardsAfterAnAttackWeakenOrWinOverTheDefender() {
        King friend = new King(0, new Point(1, 0));
        Pawn weak = new Pawn(1, new Point(1, 1));
        weak.setHealthAttack(5, 1);
        // Card 0: the tower drops to 15, the own king at (1,0) keeps 10 and the enemy pawn with
        // health 5 at (1,1) is removed.
        setUp(0, true, friend, weak);
        attack();
        assertEquals(15, enemy.getHealth());
        assertEquals(10, friend.getHealth());
        assertTrue(board.isEmpty(1, 1));

        King neighbour = new King(0, new Point(1, 2));
        setUp(6, true, neighbour);
        attack();
        // Moves are reset before checking: the defender still cannot move, while the adjacent own
        // king can.
        enemy.resetMoves();
        neighbour.resetMoves();
        assertFalse(enemy.canMove());
        assertTrue(neighbour.canMove());

        setUp(13, true);
        attack();
        // Card 13 leaves the queen on team 1 and the tower on team 0.
        assertEquals(1, queen.getTeam());
        assertEquals(0, enemy.getTeam());

        setUp(15, true);
        attack();
        // Card 15 lowers the tower's attack from 3 to 1.
        assertEquals(1, enemy.getAttack());

        setUp(16, true);
        attack();
        enemy.resetMoves();
        // After resetMoves the tower reads 10, five below the 15 that the attack alone leaves.
        assertEquals(10, enemy.getHealth());
    }

    @Test
    public void extendedAndTeleportCardsWidenTheMovesOfTheSelectedPieceOnce() {
        for (int card : new int[]{10, 11}) {
            // (1,2) is a knight's jump that the queen cannot reach by its own rule, and (14,6) is
            // the far corner of the 15 x 7 board.
            Point far = card == 10 ? new Point(1, 2) : new Point(14, 6);
            setUp(card, true);
            board.selectCell(new Point(0, 0), 0);
            assertTrue(board.pointInMovePoints(far));
            board.moveCell(far);
            assertSame(queen, board.getFigure(far.getX(), far.getY()));
            board.selectCell(far, 0);
            // On the next selection the way back to (0,0) is not offered, so the widened moves
            // lasted one move only.
            assertFalse(board.pointInMovePoints(new Point(0, 0)));
        }
    }

    @Test
    public void anUnselectedCardDoesNothingAndAReusableOneStaysInTheDeck() {
        DeckCard doubleDamage = setUp(1, false);
        attack();
        // Untapped, card 1 leaves a plain 20 - 5 = 15 and keeps its counter at 1.
        assertEquals(15, enemy.getHealth());
        assertEquals(1, doubleDamage.getCounter());
        tap();
        act(new Point(0, 0), new Point(0, 2));
        // Tapped, it doubles the next attack: 15 - 10 = 5. The counter drops to 0, but the card
        // stays in the deck.
        assertEquals(5, enemy.getHealth());
        assertEquals(0, doubleDamage.getCounter());
        assertEquals(List.of(doubleDamage), deck.getCards());
        tap();
        // With the counter at 0, a further tap no longer selects the card.
        assertFalse(doubleDamage.isSelected());
    }

    @Test
    public void cardsDoNotActForTheOpponent() {
        DeckCard doubleDamage = setUp(1, true);
        board.selectCell(new Point(0, 2), 1);
        board.moveCell(new Point(0, 0));
        // The tower's attack of 3 takes the queen from 10 to 7, not doubled. The card keeps its
        // counter and its selection.
        assertEquals(7, queen.getHealth());
        assertEquals(1, doubleDamage.getCounter());
        assertTrue(doubleDamage.isSelected());
    }
}
