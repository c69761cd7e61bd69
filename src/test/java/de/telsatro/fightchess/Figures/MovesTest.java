/*
 * Checks each piece kind's move and attack cells against a fixed 7 x 7 layout around (3,3), plus
 * the extended and teleport modes and the obstacle layout of pattern 3. Cells are turned into
 * sorted "x,y" strings, so comparisons ignore order and duplicates.
 */
package de.telsatro.fightchess.Figures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GameEngine.Patterns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The moves of each kind of piece at (3,3) of a 7 x 7 board, beside an enemy two cells up, an own
 * piece two cells right, an enemy on the lower right diagonal, an enemy a knight's jump away and
 * an invisible enemy two cells up-left.
 */
@RunWith(RobolectricTestRunner.class)
public class MovesTest {

    /**
     * The five surrounding towers are placed the same way for every piece, so the expected strings
     * differ only by the piece's rule.
     */
    private ChessBoard board(Figure piece) {
        ChessBoard board = new ChessBoard(7, 7, new Deck(new Point(0, 0)));
        board.setFigure(3, 3, piece);
        board.setFigure(3, 1, new Tower(1, new Point(3, 1)));
        board.setFigure(5, 3, new Tower(0, new Point(5, 3)));
        board.setFigure(4, 4, new Tower(1, new Point(4, 4)));
        board.setFigure(5, 2, new Tower(1, new Point(5, 2)));
        Tower hidden = new Tower(1, new Point(1, 1));
        hidden.setInvisible(true);
        board.setFigure(1, 1, hidden);
        // Called after all pieces are placed, so the moves read afterwards see the whole layout.
        board.setLocations();
        return board;
    }

    /**
     * A TreeSet of "x,y" strings makes two point lists equal whenever they hold the same cells.
     */
    private static Set<String> cells(List<Point> points) {
        Set<String> cells = new TreeSet<>();
        for (Point p : points) {
            cells.add(p.getX() + "," + p.getY());
        }
        return cells;
    }

    private static Set<String> cells(String list) {
        return new TreeSet<>(List.of(list.split(" ")));
    }

    private void assertMoves(Figure piece, String moves, String attacks) {
        // The returned board is not kept; the moves are read from the piece afterwards.
        board(piece);
        assertEquals(cells(moves), cells(piece.getMoves()));
        assertEquals(cells(attacks), cells(piece.getAttackMoves()));
    }

    @Test
    public void eachKindOfPieceMovesAndAttacksByItsOwnRule() {
        // Tower: upward it stops before the enemy at (3,1), which becomes its attack. To the right
        // it stops before the own tower at (5,3). Left and down it runs to the board edge.
        assertMoves(new Tower(0, new Point(3, 3)), "3,2 3,4 3,5 3,6 4,3 2,3 1,3 0,3", "3,1");
        // Bishop: single orthogonal steps plus diagonals. Up-left stops at (2,2) before the
        // invisible enemy at (1,1), which is not attackable. Down-right meets the enemy at (4,4).
        assertMoves(new Bishop(0, new Point(3, 3)), "3,2 3,4 4,3 2,3 2,2 4,2 5,1 6,0 2,4 1,5 0,6", "4,4");
        assertMoves(new Queen(0, new Point(3, 3)), "2,2 4,2 5,1 6,0 2,4 1,5 0,6 3,2 3,4 3,5 3,6 4,3 2,3 1,3 0,3", "4,4 3,1");
        assertMoves(new King(0, new Point(3, 3)), "3,2 3,4 4,3 2,3 2,2 4,2 2,4", "4,4");
        // Knight: all eight jumps fall on the board. (5,2) holds an enemy and is the only attack.
        assertMoves(new Knight(0, new Point(3, 3)), "1,2 1,4 5,4 2,5 4,5 2,1 4,1", "5,2");
        // Pawn: one step in each orthogonal direction, attacking only the diagonal enemy at (4,4).
        assertMoves(new Pawn(0, new Point(3, 3)), "3,2 3,4 4,3 2,3", "4,4");
    }

    @Test
    public void extendedAndTeleportModesReplaceTheMovesUntilTheyAreSwitchedOff() {
        Pawn pawn = new Pawn(0, new Point(3, 3));
        ChessBoard board = board(pawn);
        pawn.setExtendedMove(true, board);
        // The extended mode adds knight jumps and far cells beyond the pawn's single steps, and
        // attacks all three reachable enemies.
        assertTrue(cells(pawn.getMoves()).containsAll(cells("1,2 2,5 0,6 0,3 3,6")));
        assertTrue(cells(pawn.getAttackMoves()).containsAll(cells("3,1 4,4 5,2")));
        pawn.setExtendedMove(false, board);
        assertEquals(cells("3,2 3,4 4,3 2,3"), cells(pawn.getMoves()));
        pawn.setTeleport(true, board);
        // Teleport offers every cell except the six occupied ones (the pawn and five towers): 49 -
        // 6 = 43, with no attacks.
        assertEquals(49 - 6, pawn.getMoves().size());
        assertTrue(pawn.getAttackMoves().isEmpty());
        pawn.setTeleport(false, board);
        // With both modes off again, the plain pawn attack on (4,4) returns.
        assertEquals(cells("4,4"), cells(pawn.getAttackMoves()));
    }

    @Test
    public void pattern3ConfinesTheBoardWithObstacles() {
        ChessBoard board = new ChessBoard(15, 7, new Deck(new Point(0, 0)));
        // Pattern 3 must fill the board with exactly 44 Blocks, including the listed corner cells,
        // and leave the listed inner cells empty.
        Patterns.getLevel(3, board);
        int blocks = 0;
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 7; y++) {
                if (board.getFigure(x, y) instanceof Block) {
                    blocks++;
                }
            }
        }
        assertEquals(44, blocks);
        for (String blocked : cells("0,0 1,0 2,1 1,2 14,4 13,6 12,5")) {
            String[] xy = blocked.split(",");
            assertTrue(board.getFigure(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])) instanceof Block);
        }
        for (String free : cells("1,1 3,2 7,3 13,1 12,4")) {
            String[] xy = free.split(",");
            assertTrue(board.isEmpty(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])));
        }
        // Obstacles are neither the opponent's pieces nor keep a round going.
        assertTrue(board.getFigures(1).isEmpty());
    }
}
