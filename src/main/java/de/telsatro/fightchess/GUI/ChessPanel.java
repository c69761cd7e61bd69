/*
 * Holds the GUI board together with the texture collection and deck, and forwards game actions to
 * that board: selection, moves, removals, visibility resets and win checks. Both construction and
 * setBoard call setLocations right after building the board, so figures know their positions
 * before any query. Painting hands the board the texture collection loaded once from the Context.
 */
package de.telsatro.fightchess.GUI;

import android.content.Context;
import android.graphics.Canvas;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.MainView;

import java.util.ArrayList;

public class ChessPanel {
    private TextureCollection tc;
    private ChessBoardGUI board;
    private Deck deck;

    /**
     * The initial board is 5 by 5 cells and shares the deck passed in.
     */
    public ChessPanel(Context ct, Deck deck) {
        tc = new TextureCollection(ct);
        board = new ChessBoardGUI(5,5, deck);
        board.setLocations();
        this.deck = deck;
    }

    /**
     * Only the figure array of input is taken over; the new board is built around this panel's own
     * deck.
     */
    public void setBoard(ChessBoard input){
        board = new ChessBoardGUI(input.getArray(), deck);
        board.setLocations();
    }

    public void moveOpponents(MainView game) { board.moveOpponents(game); }

    /**
     * Returns true at the first figure of the given team whose canMove holds; false when the team
     * has no figures or none of them can move.
     */
    public boolean playerCanMove(int PlayerTeam) {
        for (int x = 0; x < board.getWidth(); x++) {
            for (int y = 0; y < board.getHeight(); y++){
                if (board.isFigure(x, y)) {
                    if (board.getFigure(x, y).getTeam() == PlayerTeam) {
                        if (board.getFigure(x, y).canMove()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public ArrayList<Figure> getFigures(int teamID) {return board.getFigures(teamID);}

    public void setLocations(){
        board.setLocations();
    }

    public void resetPlayerMoves(int PlayerID) {
        board.resetPlayerMoves(PlayerID);
    }

    /**
     * Clears the invisible flag on every figure, which makes them eligible as attack targets
     * again, since move generation skips invisible enemies.
     */
    public void resetInvisible(){
        for (int x = 0; x < board.getWidth(); x++) {
            for (int y = 0; y < board.getHeight(); y++){
                if (board.isFigure(x, y)) {
                        board.getFigure(x,y).setInvisible(false);
                }
            }
        }
    }

    public Figure getSelectedFigure() {
        return  board.getSelectedFigure();
    }

    public void selectField(Point P, int team){

        board.selectCell(P, team);
    }

    public void reSelect(int team) {
        board.reSelectCell(team);
    }

    public boolean isSelectedPoint(Point P) {
        Figure sel = getSelectedFigure();
        if (sel != null) {
            if (sel.isSamePoint(P)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any reachable target. It is true for an attack point other than the selected
     * figure's own cell, and otherwise for any move point. With nothing selected only the move
     * points are checked.
     */
    public boolean possibleAttack(Point P) {

        Figure sel = getSelectedFigure();

        if (sel != null) {
            if (!sel.isSamePoint(P)) {
                if (board.pointInAttackPoints(P)) {
                    return true;
                }
            }
        }

        return board.pointInMovePoints(P);
    }



    public void moveField(Point P){
        board.moveCell(P);
    }

    public boolean isSolved(){
        return board.checkIfSolved();
    }

    public boolean isWon(){return board.checkIfWon();}

    public boolean pointInBoard(Point P) {
        return board.pointInBoard(P);
    }
    public boolean removeFigure(Point P) {return board.removeFigure(P);}

    public void paintComponent(Canvas b, int offsetX, int offsetY) {

        board.drawComponent(b, tc, offsetX, offsetY);
    }
}
