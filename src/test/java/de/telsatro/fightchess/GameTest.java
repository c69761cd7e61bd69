/*
 * Drives MainActivity as a user does, through touches on the MainView that Robolectric launches at
 * a 1200 x 540 landscape size. Private state is read by reflection: the view's offsets, panel,
 * engine, card choice and deck, and the panel's board. Screen text is captured by drawing a frame
 * onto a Canvas that records each drawText call. Touches idle the main looper so work they post
 * has run before the next step. Several tests sleep in real time because the splash and the
 * opponent's turn run on wall-clock time.
 */
package de.telsatro.fightchess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Deck.DeckCard;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Block;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.King;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.Figures.Queen;
import de.telsatro.fightchess.Figures.Tower;
import de.telsatro.fightchess.GUI.ChessPanel;
import de.telsatro.fightchess.GUI.SelectSpecialFunctionPanel;
import de.telsatro.fightchess.GUI.SpecialFunctionPanel;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GameEngine.GameEngine;
import de.telsatro.fightchess.GameEngine.Patterns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game as a user meets it: MainActivity started as Android starts it, driven by touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h540dp-land-mdpi")
public class GameTest {
    private ActivityController<MainActivity> controller;
    private MainView view;

    private void launch() {
        // setup runs the activity through create, start and resume, so the view is attached when
        // it is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        view = currentView();
    }

    private MainView currentView() {
        // MainView is the first child of the content frame. Reading it again after a restore shows
        // whether the view was replaced.
        return (MainView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the name must be declared on
        // that class.
        Field f = object.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(object);
    }

    /** The texts that one frame of the view shows. */
    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        // view.draw renders one whole frame into the recording canvas. Every text in that frame
        // ends up in the list.
        view.draw(recorder(texts));
        return texts;
    }

    private static Canvas recorder(List<String> texts) {
        // The bitmap matches the configured 1200 x 540 screen. Only drawText is overridden, so
        // other drawing still goes to the bitmap.
        return new Canvas(Bitmap.createBitmap(1200, 540, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
    }

    private boolean touch(int action, int x, int y) {
        // The result tells whether the view took the touch. waitForOpponent relies on it.
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Runs whatever the touch posted to the main thread before the test reads state.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    private void tapCell(int x, int y) throws Exception {
        int offsetX = field(view, "offsetX");
        int offsetY = field(view, "offsetY");
        // The centre of cell (x, y) is the view's offset plus x or y whole textures plus half a
        // texture.
        touch(MotionEvent.ACTION_DOWN, offsetX + x * Texture.textureWidth() + Texture.textureWidth() / 2,
                offsetY + y * Texture.textureHeight() + Texture.textureHeight() / 2);
    }

    /** Taps the i-th card of the column at the right, where both the choice and the deck lie. */
    private void tapCard(int i) throws Exception {
        int offsetY = field(view, "offsetY");
        int small = Texture.textureWidthSmall();
        // The column starts 15.7 texture widths in, just past the 15 columns of the board. The
        // i-th card's centre is half a small texture into it, at i small textures below offsetY.
        touch(MotionEvent.ACTION_DOWN, (int) (15.7 * Texture.textureWidth()) + small / 2, offsetY + i * small + small / 2);
    }

    private void waitForOpponent() throws InterruptedException {
        // A move touch is refused while the opponent acts (see the opponent test), so polling
        // every 100 ms ends when control is back with the player.
        while (!touch(MotionEvent.ACTION_MOVE, 0, 0)) {
            Thread.sleep(100);
        }
    }

    private ChessPanel panel() throws Exception {
        return field(view, "cPanel");
    }

    private GameEngine engine() throws Exception {
        return field(view, "gameEngine");
    }

    private SelectSpecialFunctionPanel choice() throws Exception {
        return field(view, "selectDeckCard");
    }

    private Deck deck() throws Exception {
        return field(view, "deck");
    }

    private ChessBoard board() throws Exception {
        return field(panel(), "board");
    }

    /** Launches, chooses the first two offered cards, then lays out the given pieces on an empty 15 x 7 board. */
    private void launchWith(Figure... figures) throws Exception {
        launch();
        // Choosing two cards closes the choice first, so the following taps reach the board.
        tapCard(0);
        tapCard(1);
        ChessBoard board = new ChessBoard(15, 7, deck());
        for (Figure figure : figures) {
            figure.resetMoves();
            board.setFigure(figure.getLocation().getX(), figure.getLocation().getY(), figure);
        }
        // The laid-out board replaces the pattern that launch created. It shares the view's deck
        // so cards still act on it.
        panel().setBoard(board);
    }

    private List<String> popups() throws Exception {
        List<String> texts = new ArrayList<>();
        // The engine paints its popups, including the round number and turn messages, separately
        // from the board. They are recorded the same way.
        engine().paintPopups(recorder(texts));
        return texts;
    }

    @Test
    public void launchShowsTheStoredHighscoreThenTheBoardWithTheCardChoice() throws Exception {
        // The highscore is stored under "max-turns" in "highscore" before launch, so the splash
        // reads 7.
        RuntimeEnvironment.getApplication().getSharedPreferences("highscore", Context.MODE_PRIVATE)
                .edit().putInt("max-turns", 7).commit();
        launch();
        List<String> splash = shownTexts();
        assertTrue(splash.contains("Chess Dungeon"));
        assertTrue(splash.contains("Highscore: 7"));
        // Just over five seconds later the splash is gone and the card choice asks for 2.
        Thread.sleep(5100);
        List<String> board = shownTexts();
        assertFalse(board.contains("Chess Dungeon"));
        assertTrue(board.contains("Select 2 special functions"));
    }

    @Test
    public void newGameLaysOutPattern3TwoPlayerPiecesAndOneEnemy() throws Exception {
        launch();
        // The round counter starts at 0 on a new game.
        assertTrue(popups().contains("0"));
        ChessBoard board = board();
        assertEquals(15, board.getWidth());
        assertEquals(7, board.getHeight());
        ChessBoard pattern = new ChessBoard(15, 7, deck());
        Patterns.getLevel(3, pattern);
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 7; y++) {
                // Only Block positions are compared, since the pieces on the launched board are
                // not part of the pattern.
                assertEquals(pattern.getFigure(x, y) instanceof Block, board.getFigure(x, y) instanceof Block);
            }
        }
        List<Figure> players = board.getFigures(0);
        assertEquals(2, players.size());
        assertEquals(1, board.getFigures(1).size());
        // Only the piece last in the queue may move at first.
        for (Figure player : players) {
            // The piece at queue position 1 can move; the other cannot.
            assertEquals(player.getPositionInQueue() == 1, player.canMove());
        }
        assertTrue(choice().isActive());
        assertEquals(3, ((ArrayList<?>) field(choice(), "elements")).size());
    }

    @Test
    public void choosingTheAskedNumberOfCardsClosesTheChoiceAndFormsTheDeck() throws Exception {
        launch();
        ArrayList<SpecialFunctionPanel> offered = field(choice(), "elements");
        DeckCard first = (DeckCard) offered.get(0);
        DeckCard second = (DeckCard) offered.get(1);
        tapCard(0);
        assertTrue(first.isSelected());
        List<String> texts = new ArrayList<>();
        // Painting the choice after one tap shows the selected card's help text. The choice stays
        // open until the second card.
        choice().paintComponent(recorder(texts), 24, 24);
        assertTrue(texts.contains(first.helpText()));
        assertTrue(choice().isActive());
        tapCard(1);
        assertFalse(choice().isActive());
        // The deck holds the chosen cards in the order they were tapped.
        assertEquals(List.of(first, second), deck().getCards());
    }

    @Test
    public void tappingAPieceSelectsItAndShowsItsTargets() throws Exception {
        Tower tower = new Tower(0, new Point(2, 3));
        Tower enemy = new Tower(1, new Point(2, 5));
        // The Block at (3,3) sits beside the tower. The enemy at (2,5) lies two cells below it,
        // with (2,4) empty between them.
        launchWith(tower, enemy, new Block(new Point(3, 3)));
        tapCell(2, 3);
        assertTrue(panel().isSelectedPoint(new Point(2, 3)));
        assertTrue(board().pointInMovePoints(new Point(2, 4)));
        assertTrue(board().pointInMovePoints(new Point(2, 0)));
        assertTrue(board().pointInAttackPoints(new Point(2, 5)));
        // The tower can move down to (2,4) and up to (2,0) and can attack (2,5), but cannot enter
        // the Block's cell.
        assertFalse(board().pointInMovePoints(new Point(3, 3)));
        tapCell(2, 3);
        // A second tap on the selected piece deselects it.
        assertNull(panel().getSelectedFigure());
        for (Point nothing : new Point[]{new Point(2, 5), new Point(3, 3), new Point(7, 3)}) {
            // Tapping an enemy, an obstacle or an empty cell with nothing selected selects
            // nothing.
            tapCell(nothing.getX(), nothing.getY());
            assertNull(panel().getSelectedFigure());
        }
    }

    @Test
    public void tappingTargetsMovesAndAttacks() throws Exception {
        Queen queen = new Queen(0, new Point(0, 0));
        queen.setNrOfMoves(4);
        Tower strong = new Tower(1, new Point(4, 1));
        strong.setHealthAttack(20, 3);
        Tower weak = new Tower(1, new Point(2, 3));
        weak.setHealthAttack(4, 3);
        launchWith(queen, strong, weak);
        tapCell(0, 0);
        tapCell(0, 1);
        assertSame(queen, board().getFigure(0, 1));
        assertTrue(board().isEmpty(0, 0));
        tapCell(0, 1);
        // (4,1) is on the queen's row. 20 - 5 = 15 leaves the tower alive, so the queen stays at
        // (0,1).
        tapCell(4, 1);
        assertEquals(15, strong.getHealth());
        assertSame(queen, board().getFigure(0, 1));
        tapCell(0, 1);
        // (2,3) is two diagonal steps from (0,1). Health 4 falls to the attack of 5, and the queen
        // takes the cell.
        tapCell(2, 3);
        assertSame(queen, board().getFigure(2, 3));
        assertEquals(6, queen.getAttack());
        // Beating the tower raised the queen's attack from 5 to 6 and its health from 10 to 11.
        assertEquals(11, queen.getHealth());
        assertEquals(List.of(strong), board().getFigures(1));
        // Three acts cost three of the four moves.
        assertTrue(queen.canMove());
        queen.reduceMove();
        assertFalse(queen.canMove());
    }

    @Test
    public void opponentAttacksWhatItReachesAndComesNearerThenItIsTheTurnOfThePlayer() throws Exception {
        King king = new King(0, new Point(5, 3));
        King near = new King(1, new Point(7, 3));
        King far = new King(1, new Point(14, 3));
        launchWith(king, near, far);
        tapCell(5, 3);
        // The king moves next to the enemy at (7,3), which hands the turn to the opponent.
        tapCell(6, 3);
        for (int i = 0; i < 10 && !popups().contains("Opponent's turn"); i++) {
            Thread.sleep(100);
        }
        assertTrue(popups().contains("Opponent's turn"));
        // While the opponent acts, a touch is refused.
        assertFalse(touch(MotionEvent.ACTION_MOVE, 0, 0));
        waitForOpponent();
        assertTrue(popups().contains("Your turn"));
        // The adjacent enemy king took 10 - 5 = 5 off the player's king.
        assertEquals(5, king.getHealth());
        // The far king started 8 cells from (6,3) and has come nearer.
        assertTrue(far.getLocation().distance(king.getLocation()) < 8);
        assertTrue(king.canMove());
    }

    @Test
    public void roundEndGoesOnWithTheSurvivorsOrStartsOverAndKeepsTheHighscore() throws Exception {
        launch();
        tapCard(0);
        tapCard(1);
        // Waits past the splash so the next frame is the board.
        Thread.sleep(5100);
        List<Figure> survivors = panel().getFigures(0);
        for (Figure enemy : panel().getFigures(1)) {
            panel().removeFigure(enemy.getLocation());
        }
        // The frame drawn after the enemies are removed already shows the next round, which asks
        // for 3 cards.
        assertTrue(shownTexts().contains("Select 3 special functions"));
        assertTrue(popups().contains("1"));
        assertEquals(survivors.size(), panel().getFigures(0).size());
        assertTrue(panel().getFigures(0).containsAll(survivors));
        // The survivors carry over unchanged, the round counter shows 1, two enemies are placed
        // and the highscore is 1.
        assertEquals(2, panel().getFigures(1).size());
        assertEquals(1, engine().getHighscore());
        tapCard(0);
        tapCard(1);
        tapCard(2);
        for (Figure player : panel().getFigures(0)) {
            panel().removeFigure(player.getLocation());
        }
        // With no player pieces left, the game starts over at round 0 with 2 cards to choose. Two
        // fresh pieces replace the old ones, and one enemy is placed.
        assertTrue(shownTexts().contains("Select 2 special functions"));
        assertTrue(popups().contains("0"));
        assertEquals(2, panel().getFigures(0).size());
        assertFalse(panel().getFigures(0).contains(survivors.get(0)));
        assertEquals(1, panel().getFigures(1).size());
        // The highscore is offered the count of rounds begun: round 0 and round 1.
        assertEquals(2, engine().getHighscore());
    }

    @Test
    public void nextLaunchRestoresTheSavedRound() throws Exception {
        launch();
        tapCard(0);
        tapCard(1);
        List<Integer> ids = new ArrayList<>();
        for (DeckCard card : deck().getCards()) {
            ids.add(card.getID());
        }
        Thread.sleep(5100);
        for (Figure enemy : panel().getFigures(1)) {
            panel().removeFigure(enemy.getLocation());
        }
        // A frame is drawn so the round ends, as in the previous test, before the surviving pieces
        // are read and the game is launched again.
        shownTexts();
        List<Figure> saved = panel().getFigures(0);
        launch();
        List<Integer> restored = new ArrayList<>();
        for (DeckCard card : deck().getCards()) {
            restored.add(card.getID());
        }
        // The second launch gets back the same card ids in the same order, and the round counter
        // shows 1.
        assertEquals(ids, restored);
        assertTrue(popups().contains("1"));
        List<Figure> pieces = panel().getFigures(0);
        assertEquals(saved.size(), pieces.size());
        for (Figure piece : saved) {
            boolean found = false;
            for (Figure other : pieces) {
                // Restored pieces are new objects, so they are matched on id, attack, health and
                // move allowance, not by identity.
                found |= other.getID() == piece.getID() && other.getAttack() == piece.getAttack()
                        && other.getHealth() == piece.getHealth() && other.getNrOfMoves() == piece.getNrOfMoves();
            }
            assertTrue(found);
        }
    }

    @Test
    public void resumeHidesTheBarsAgainAndRestoringBuildsAFreshView() throws Exception {
        launch();
        // Clearing the flags, then pausing and resuming, must hide the navigation and status bars
        // again.
        view.setSystemUiVisibility(0);
        controller.pause().resume();
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(hidden, view.getSystemUiVisibility() & hidden);
        controller.restoreInstanceState(new Bundle());
        // Restoring instance state leaves a different MainView in the content frame.
        assertNotSame(view, currentView());
    }
}
