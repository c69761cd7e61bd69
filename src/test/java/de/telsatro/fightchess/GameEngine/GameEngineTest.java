/*
 * Covers what GameEngine does on construction with a stored round in SharedPreferences
 * "current_game", plus the highscore store and the card-choice panel. start() writes the stored
 * keys, then builds ChessPanel and GameEngine in that order with the same arguments for every
 * test. Saved pieces are strings of "id,attack,health,moves" joined by ";", which line up with the
 * getters read back in aSavedRoundIsRestoredAndStoredAgain.
 */
package de.telsatro.fightchess.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Deck.DeckCard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.ChessPanel;
import de.telsatro.fightchess.GUI.SelectSpecialFunctionPanel;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Saving, restoring and the highscore, with the engine built as MainView.init builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SelectSpecialFunctionPanel choice = new SelectSpecialFunctionPanel(new Point(1000, 24));
    /**
     * Shared by all loop iterations in one test, so aNewGameStarts clears it before each start.
     */
    private final Deck deck = new Deck(new Point(1000, 24));
    private ChessPanel panel;

    private SharedPreferences saved() {
        return context.getSharedPreferences("current_game", Context.MODE_PRIVATE);
    }

    private GameEngine start(String deckCards, String figures, int counter) {
        // commit writes synchronously, so the values are stored before the engine is built and
        // reads them.
        saved().edit().putString("deck_cards", deckCards).putString("figures", figures).putInt("counter", counter).commit();
        panel = new ChessPanel(context, deck);
        return new GameEngine(panel, deck, 15, 7, context, 30, 24, choice);
    }

    private static Set<String> parts(String list) {
        return new TreeSet<>(List.of(list.split(";")));
    }

    @Test
    public void aSavedRoundIsRestoredAndStoredAgain() {
        // Deck ids 1 and 4, two player pieces and a stored counter of 2 are restored. The engine's
        // counter reads 3, the opponent gets 3 pieces and the stored values are written back
        // unchanged.
        GameEngine engine = start("1;4", "4,3,12,1;0,2,10,0", 2);
        List<Integer> ids = new ArrayList<>();
        for (DeckCard card : deck.getCards()) {
            ids.add(card.getID());
        }
        assertEquals(List.of(1, 4), ids);
        Set<String> pieces = new TreeSet<>();
        for (Figure f : panel.getFigures(0)) {
            pieces.add(f.getID() + "," + f.getAttack() + "," + f.getHealth() + "," + f.getNrOfMoves());
        }
        assertEquals(parts("4,3,12,1;0,2,10,0"), pieces);
        assertEquals(3, panel.getFigures(1).size());
        assertEquals(3, engine.getCounter());
        assertEquals("1;4", saved().getString("deck_cards", ""));
        assertEquals(parts("4,3,12,1;0,2,10,0"), parts(saved().getString("figures", "")));
        assertEquals(2, saved().getInt("counter", -1));
    }

    @Test
    public void aNewGameStartsWhenDeckOrPiecesWereNotStored() {
        // An empty deck string or an empty piece string makes the engine ignore the store. It
        // starts at counter 1 with an empty deck and two fresh pieces of health 10 and attack 5.
        for (String[] stored : new String[][]{{"", "4,3,12,1"}, {"1", ""}}) {
            deck.clear();
            GameEngine engine = start(stored[0], stored[1], 5);
            assertEquals(1, engine.getCounter());
            assertTrue(deck.getCards().isEmpty());
            assertEquals(2, panel.getFigures(0).size());
            for (Figure f : panel.getFigures(0)) {
                assertEquals(10, f.getHealth());
                assertEquals(5, f.getAttack());
            }
        }
    }

    @Test
    public void theHighscoreOnlyRises() {
        StorageSettings settings = new StorageSettings(context);
        // A lower score of 3 after 5 does not replace it; a new StorageSettings still reads 5.
        settings.updateHighscore(5);
        settings.updateHighscore(3);
        assertEquals(5, new StorageSettings(context).getHighScore());
    }

    @Test
    public void theCardChoiceIsDoneAtTheAskedNumberOrWhenAllAreChosen() {
        TextureCollection textures = new TextureCollection(context);
        int small = Texture.textureWidthSmall();
        // Three cards are stacked one small texture height apart from (0,0). The choice closes
        // after the second tap when 2 are asked for. When 5 are asked for, it closes after the
        // third tap, once all cards are chosen.
        for (int asked : new int[]{2, 5}) {
            SelectSpecialFunctionPanel panel = new SelectSpecialFunctionPanel(new Point(0, 0));
            panel.setNrToSelect(asked);
            for (int i = 0; i < 3; i++) {
                panel.addElement(DeckCard.getDeckCard(i, textures, context));
            }
            panel.setActive(true);
            assertFalse(panel.hasBeenClicked(new Point(small / 2, small / 2)));
            boolean done = panel.hasBeenClicked(new Point(small / 2, small + small / 2));
            assertEquals(asked == 2, done);
            if (!done) {
                assertTrue(panel.hasBeenClicked(new Point(small / 2, 2 * small + small / 2)));
            }
            assertFalse(panel.isActive());
            // The selection never holds more than the three offered cards.
            assertEquals(Math.min(asked, 3), panel.getSelection().size());
        }
    }
}
