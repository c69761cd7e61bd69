/*
 * Checks ChessBoard rules directly, without a view. It covers how resetPlayerMoves and
 * reduceQueuePosition rotate the queue, how an attack spares own and invincible pieces, and how
 * moveOpponents charges health for turns without an attack. JUnit creates a new test instance for
 * each test, so the board field is fresh every time.
 */
package de.telsatro.fightchess.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Figures.Block;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.King;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.Figures.Tower;
import de.telsatro.fightchess.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The board rules that moving, attacking and the opponent's turn rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessBoardTest {
    private final ChessBoard board = new ChessBoard(15, 7, new Deck(new Point(0, 0)));

    /**
     * Gives the piece fresh moves and refreshes locations after each placement. It returns the
     * piece typed as given, so callers keep it as a King or Tower.
     */
    private <T extends Figure> T place(T figure) {
        figure.resetMoves();
        board.setFigure(figure.getLocation().getX(), figure.getLocation().getY(), figure);
        board.setLocations();
        return figure;
    }

    @Test
    public void aNewBoardHasNoMarkedCell() {
        assertFalse(board.cellIsMarked(new Point(3, 2)));
    }

    @Test
    public void theQueueGivesMovesToItsHeadAndSendsItToTheEnd() {
        King[] kings = new King[3];
        for (int i = 0; i < 3; i++) {
            // Kings stand two columns apart so none is next to another.
            kings[i] = place(new King(0, new Point(2 * i, 3)));
            kings[i].zeroCurrentNrOfMoves();
            kings[i].setPositionInQueue(i);
        }
        // Only the king at queue position 0 gets moves. The positions then rotate: 0 goes to 2, 1
        // to 0 and 2 to 1.
        board.resetPlayerMoves(0);
        assertEquals(2, kings[0].getPositionInQueue());
        assertEquals(0, kings[1].getPositionInQueue());
        assertEquals(1, kings[2].getPositionInQueue());
        assertTrue(kings[0].canMove());
        assertFalse(kings[1].canMove());
        assertFalse(kings[2].canMove());
        // Equal places keep sharing one rank.
        kings[0].setPositionInQueue(1);
        kings[1].setPositionInQueue(2);
        kings[2].setPositionInQueue(2);
        // Starting from 1, 2, 2, each place drops by one to 0, 1, 1, and the two kings at 2 keep
        // sharing a rank.
        board.reduceQueuePosition(0);
        assertEquals(0, kings[0].getPositionInQueue());
        assertEquals(1, kings[1].getPositionInQueue());
        assertEquals(1, kings[2].getPositionInQueue());
    }

    @Test
    public void anAttackSparesAnOwnPieceAndAnInvinciblePieceOnce() {
        King king = place(new King(0, new Point(3, 3)));
        King other = place(new King(1, new Point(4, 3)));
        board.selectCell(new Point(3, 3), 0);
        // The team changes after selection, so the target was selected as an enemy. At moveCell it
        // is found on team 0 and takes no damage, and the king keeps its move.
        other.setTeam(0);
        board.moveCell(new Point(4, 3));
        assertEquals(10, other.getHealth());
        assertTrue(king.canMove());
        other.setTeam(1);
        // Invincibility blocks the next attack only, but that attack still costs the king's move.
        // After resetMoves a third attack takes 10 - 5 = 5.
        other.increaseInvincible();
        board.selectCell(new Point(3, 3), 0);
        board.moveCell(new Point(4, 3));
        assertEquals(10, other.getHealth());
        assertFalse(king.canMove());
        king.resetMoves();
        board.selectCell(new Point(3, 3), 0);
        board.moveCell(new Point(4, 3));
        assertEquals(5, other.getHealth());
    }

    @Test
    public void quietTurnsCostTheOpponentHealthUntilAnAttack() {
        // The view is built only to be passed to moveOpponents.
        MainView view = new MainView(RuntimeEnvironment.getApplication());
        // Enemies boxed in by obstacles, so they cannot act.
        Tower boxed = place(new Tower(1, new Point(0, 0)));
        Tower weak = place(new Tower(1, new Point(14, 6)));
        weak.setHealthAttack(1, 1);
        for (Point p : new Point[]{new Point(1, 0), new Point(0, 1), new Point(13, 6), new Point(14, 5)}) {
            place(new Block(p));
        }
        Tower player = place(new Tower(0, new Point(2, 0)));
        // The first three quiet turns cost nothing: the tower at health 1 is still on the board
        // afterwards.
        for (int turn = 0; turn < 3; turn++) {
            board.moveOpponents(view);
        }
        player.resetMoves();
        board.selectCell(new Point(2, 0), 0);
        // (1,0) holds a Block, so this move is an attack. It starts the count of quiet turns
        // again.
        board.moveCell(new Point(1, 0));
        for (int turn = 0; turn < 3; turn++) {
            board.moveOpponents(view);
        }
        assertEquals(10, boxed.getHealth());
        board.moveOpponents(view);
        // After three more free turns, the fourth costs each enemy 1 health. The fifth costs
        // another, which removes the health-1 tower and leaves one enemy.
        assertEquals(9, boxed.getHealth());
        board.moveOpponents(view);
        assertEquals(8, boxed.getHealth());
        assertTrue(board.isEmpty(14, 6));
        assertEquals(1, board.getFigures(1).size());
    }
}
