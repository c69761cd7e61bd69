/*
 * Runs one game session: it restores or starts a round on a ChessBoard, places the player's
 * figures and randomly generated enemies, hands the board to the ChessPanel and saves the state
 * through StorageSettings. saveStatus writes figures as "id,attack,health,moves" entries joined by
 * ';' and deck card IDs joined by ';'. setCurrentState parses that same format back and feeds it
 * into reset. A background thread started in the constructor removes expired popups every 800 ms.
 * All popup and text list access is synchronized on this engine, so that thread, painting and
 * click handling do not touch the lists at the same time.
 */
package de.telsatro.fightchess.GameEngine;

import android.content.Context;
import android.graphics.Canvas;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Deck.DeckCard;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.ChessPanel;
import de.telsatro.fightchess.GUI.PopupPanel;
import de.telsatro.fightchess.GUI.SelectSpecialFunctionPanel;
import de.telsatro.fightchess.GUI.TextPopup;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

public class GameEngine {
	private ChessPanel chessPanel;
	private Deck deck;
	private ArrayList<Figure> figures;
	private int width;
	private int height;
	/**
	 * Condition for the cleanup loop, which repeats while this stays true.
	 */
	private boolean running = true;
	private StorageSettings storageSettings;
	/**
	 * Round number. It is shown, stored as the high-score candidate and used to scale enemy count
	 * and strength, then incremented at the end of each reset.
	 */
	private int counter = 0;
	private int activeTeam = 0;
	private int currentLevel = 0;
	private ArrayList<PopupPanel> panels;
	private ArrayList<TextPopup> texts;
	private TextureCollection tC;
	private Context ct;
	private int offsetX;
	private int offsetY;
	private Thread cleanupThread;

	/**
	 * Assigns the texture collection, lists, deck and sizes before calling restoreGame, because
	 * that call receives this engine and needs those fields in place. The cleanup thread is
	 * started last.
	 */
	public GameEngine(ChessPanel chessPanel, Deck deck, int width, int height, Context ct, int offsetX, int offsetY, SelectSpecialFunctionPanel specialFunctionPanel) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.ct = ct;
		this.tC = new TextureCollection(ct);
		this.texts = new ArrayList<TextPopup>();
		
		this.width = width;
		this.height = height;
		this.chessPanel = chessPanel;
		this.panels = new ArrayList<PopupPanel>();
		this.deck = deck;
		this.figures = new ArrayList<Figure>();
		storageSettings = new StorageSettings(this.ct);
		this.storageSettings.restoreGame(this, specialFunctionPanel, this.ct);		
		this.cleanupThread = new Thread() {
			@Override
			public void run() {
				while(running) {
					deleteOldPopups();
					deleteTextPopups();
					try {
						sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		this.cleanupThread.start();
	}

	public int getActiveTeam() {
		return this.activeTeam;
	}
	
	/**
	 * Builds the save strings for team 0's figures and the deck cards, then strips the trailing
	 * ';'. An empty team or empty deck yields "", which setCurrentState treats as no saved game.
	 */
	public void saveStatus() {
		String deckString = "";
		String figureString = "";
		//add figures to figureString
		for(Figure f: this.chessPanel.getFigures(0)) {
			// Field order is id, attack, health, moves. setCurrentState reads index 1 as attack
			// and index 2 as health to match.
			figureString += String.valueOf(f.getID()) + "," + String.valueOf(f.getAttack()) + "," + String.valueOf(f.getHealth()) + "," + String.valueOf(f.getNrOfMoves()) + ";"; 
		}
		if(figureString.length() > 0) {
			figureString = figureString.substring(0, figureString.length()-1);
		}
		//add deck to deckString
		for(DeckCard d: this.deck.getCards()) {
			deckString += String.valueOf(d.getID()) + ";"; 
		}
		if(deckString.length() > 0) {
			deckString = deckString.substring(0, deckString.length()-1);
		}
		storageSettings.storeGame(deckString, figureString, this.getCurrentLevel(), this.getCounter());
	}
	
	/**
	 * Restores a saved round only when both strings are non-empty. The length checks matter
	 * because "".split(";") yields one empty element, not zero. Otherwise it starts a fresh game
	 * through reset(false, ..., -1, empty list). Integer.valueOf throws NumberFormatException on
	 * malformed entries.
	 */
	public void setCurrentState(String deckString, String figureString, int newLevel, int counter, SelectSpecialFunctionPanel specialFunctionPanel, Context ct) {
		String[] deckIDs = deckString.split(";");
		String[] figureIDs = figureString.split(";");
		ArrayList<Figure> figures = new ArrayList<Figure>();
		if(deckString.length() > 0 && figureString.length() > 0 && figureIDs.length > 0 && deckIDs.length > 0) {
			this.deck.clear();
			for(String ID: deckIDs) {
				this.deck.addCard(DeckCard.getDeckCard(Integer.valueOf(ID), this.tC, ct));
			}
			this.counter = counter;
			for(String ID: figureIDs) {
				String[] ElementID = ID.split(",");
				// The figure is created at (0,0) for team 0, and reset later chooses its real
				// board position.
				Figure f = Figure.getFigure(Integer.valueOf(ElementID[0]), 0, new Point(0, 0));
				f.setHealthAttack(Integer.valueOf(ElementID[2]), Integer.valueOf(ElementID[1]));
				f.setNrOfMoves(Integer.valueOf(ElementID[3]));
				figures.add(f);
			}
			this.reset(true, specialFunctionPanel, newLevel, figures);
		} else {
			this.reset(false, specialFunctionPanel, -1, figures);
		}
	}
	
	public int getHighscore() {
		return this.storageSettings.getHighScore();
	}
	
	/**
	 * Rebuilds the board for a new round. It records the high score before counter changes, fills
	 * the card selection panel, applies the level pattern, places figures on random empty cells,
	 * spawns enemies, then saves and shows the round number. With an empty figure list and
	 * badResetOption false, counter restarts at 0 and two random team-0 figures are created.
	 */
	public void reset(boolean badResetOption, SelectSpecialFunctionPanel specialFunctionPanel, int newLevel, ArrayList<Figure> intialFigures) {
		ChessBoard b = new ChessBoard(this.width, this.height, this.deck);
		this.deck.resetCounter();
		this.storageSettings.updateHighscore(this.counter);
		ThreadLocalRandom rand = ThreadLocalRandom.current();
		int x = rand.nextInt(this.width);
		int y = rand.nextInt(this.height);
		this.figures.clear();
		this.figures.addAll(intialFigures);
		if(this.figures.isEmpty() && !badResetOption) {
			this.counter = 0;
			this.figures.add(Figure.getRandomFigure(0));
			this.figures.add(Figure.getRandomFigure(0));
		} 
		
		// Cards to select grow with the round, e.g. counter 3 gives 5, capped at 14. Three random
		// cards plus every current deck card are offered.
		specialFunctionPanel.setNrToSelect(Math.min(14, counter + 2));
		specialFunctionPanel.addElement(DeckCard.getRandomDeckCard(this.tC, this.ct));
		specialFunctionPanel.addElement(DeckCard.getRandomDeckCard(this.tC, this.ct));
		specialFunctionPanel.addElement(DeckCard.getRandomDeckCard(this.tC, this.ct));
		for(DeckCard card: this.deck.getCards()) {
			specialFunctionPanel.addElement(card);
		}
		specialFunctionPanel.updateLocations();
		specialFunctionPanel.setActive(true);
		
		this.currentLevel = 3;
		Patterns.getLevel(3, b);
		
		int posInQueue = 0;
		for(Figure f: this.figures) {
			f.resetMoves();
			x = ThreadLocalRandom.current().nextInt(this.width);
			y = ThreadLocalRandom.current().nextInt(this.height);
			// Random retry until a free cell is found, so the board must still contain an empty
			// cell or this loop does not end.
			while(!b.isEmpty(x, y)) {
				x = ThreadLocalRandom.current().nextInt(this.width);
				y = ThreadLocalRandom.current().nextInt(this.height);
			}
			b.setFigure(x, y, f);
			f.setPositionInQueue(posInQueue%3);
			posInQueue++;
		}
		// Reassigns queue positions as 0, 1, 2, … and zeroes current moves for every figure except
		// the last. With 3 figures, only the third keeps the moves restored by resetMoves.
		for(int i = 0; i< this.figures.size(); i++) {
			this.figures.get(i).setPositionInQueue(i);
			if(i+1 < this.figures.size()) {
				this.figures.get(i).zeroCurrentNrOfMoves();	
			}
		}
		posInQueue = 0;
		// Enemy count is counter+1, capped at 10. For counter 2 that gives 3 enemies, each with
		// health nextInt(11)+10 (10–20) and attack nextInt(9)+2 (2–10).
		for(int i = 0; i < Math.min(10, (this.counter+1)); i++) {
			x = ThreadLocalRandom.current().nextInt(this.width);
			y = ThreadLocalRandom.current().nextInt(this.height);
			while(!b.isEmpty(x, y)) {
				x = ThreadLocalRandom.current().nextInt(this.width);
				y = ThreadLocalRandom.current().nextInt(this.height);
			}
			Figure f = Figure.getRandomFigure(1);
			f.setHealthAttack(ThreadLocalRandom.current().nextInt(4*this.counter+1+this.counter)+10, ThreadLocalRandom.current().nextInt(3*this.counter+1+this.counter)+2);
			b.setFigure(x, y, f);
			f.setPositionInQueue(posInQueue%3);
			posInQueue++;
		}
		this.chessPanel.setBoard(b);
		this.saveStatus();
		this.addTextPopup(Integer.toString(this.counter));
		// Incremented after saving, so the stored counter is the round just shown.
		this.counter++;
	}
	
	public int getCurrentLevel() {
		return this.currentLevel;
	}
	
	public int getCounter() {
		return this.counter;
	}

	/**
	 * Clearing first keeps at most one text popup. It is placed at the board's horizontal centre,
	 * e.g. offsetX 0, width 8, texture width 100 gives x = 400.
	 */
	public synchronized void addTextPopup(String text) {
		this.texts.clear();
		this.texts.add(new TextPopup(text, new Point(this.offsetX + (int)((Texture.textureWidth()*this.width)/2.0), this.offsetY + (int)((Texture.textureHeight()*(this.height+1))/2.0))));			
	}
	
	public synchronized void deleteTextPopups() {
		int i = 0;
		// The index advances only when nothing is removed, so the element shifted into slot i is
		// still checked.
		while(i < texts.size()) {
			if(texts.get(i).deleteMe()) {
				texts.remove(i);
			} else {
				i++;
			}
		}	
	}
	
	public synchronized void addPopupPanel(PopupPanel panel) {
		this.panels.add(panel);
	}

	private synchronized void deleteOldPopups() {
		int i = 0;
		while(i < panels.size()) {
			if(panels.get(i).deleteMe()) {
				panels.remove(i);
			} else {
				i++;
			}
		}
	}

	/**
	 * Only the first panel that reports a click is removed. The panel selection is then cleared
	 * and true is returned so the caller skips normal board handling.
	 */
	public synchronized boolean checkPopupClick(Point p) {
		for(int i = 0; i< this.panels.size(); i++) {
			if(this.panels.get(i).hasBeenClicked(this, p)) {
				this.chessPanel.selectField(null, -3);
				this.panels.remove(i);
				return true;
			}
		}	
		return false;
	}

	/**
	 * Panels are drawn before texts, so text popups appear on top.
	 */
	public synchronized void paintPopups(Canvas g) {
		for(int i=0; i< panels.size(); i++) {
			panels.get(i).paintComponenent(g);
		}
		for(TextPopup t: texts) {
			t.paintComponent(g, this.offsetX, this.offsetY);
		}
	}
}
