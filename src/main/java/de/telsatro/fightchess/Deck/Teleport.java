/*
 * Marks one chosen figure for teleport and clears that mark once the player's move or attack
 * completes. The deck hands each newly selected figure to selectFigure, which keeps the figure and
 * board in fields so that unselect and actionAfterAttack can later clear the flag on the same
 * figure.
 */
package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die die Figur auf ein beliebiges Zielfeld setzt
 */
public class Teleport extends DeckCard {

    // Ausgewählte Figur
    private Figure figure = null;
    // Spielbrett
    private ChessBoard cb;

    /**
     * Konstruktor
     *
     * @param tc      Grafiken
     * @param point   Kartenposition
     * @param context Anwendungscontext
     */
    public Teleport(TextureCollection tc, Point point, Context context) {
        super(tc.getTeleportTexture(), point, context, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectFigure(Figure figure, ChessBoard cb) {
        // Clears the previous figure's flag first, so this card keeps at most one figure flagged.
        if (this.figure != null)
            this.figure.setTeleport(false, cb);
        this.figure = figure;
        this.cb = cb;
        if (this.figure != null)
            this.figure.setTeleport(true, cb);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unselect() {
        selected = false;
        // cb stays null until selectFigure has run, so both fields are checked before clearing.
        if (figure != null && cb != null)
            figure.setTeleport(false, cb);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterMove(Figure to, ChessBoard cb) {
        // After a plain move ChessBoard passes the figure at the destination; it is routed through
        // the attack path with no target.
        return actionAfterAttack(to, null, cb);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterAttack(Figure aggressor, Figure target, ChessBoard cb) {
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            if (figure != null)
                figure.setTeleport(false, cb);
            reduceFromCounter();
            return true;
        }
        return false;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getID() {
        return 11;
    }

    @Override
    public String helpText() {
        return "Teleport";
    }

}
