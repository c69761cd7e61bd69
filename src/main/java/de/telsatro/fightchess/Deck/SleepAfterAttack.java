package de.telsatro.fightchess.Deck;

import android.content.Context;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.TextureCollection;

/**
 * Deckkarte, die den Gegner nach Angriff kampfunfähig macht
 */
public class SleepAfterAttack extends DeckCard {

    /**
     * Konstruktor
     *
     * @param tc Grafiken
     * @param point Kartenposition
     * @param context Anwendungscontext
     */
    public SleepAfterAttack(TextureCollection tc, Point point, Context context) {
        super(tc.getSleepTexture(), point, context, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean actionAfterAttack(Figure aggressor, Figure target, ChessBoard cb) {
        // Covers the 3x3 block centred on the target. Cells off the board fail isFigure and are
        // skipped; a target at (0,0) leaves only 4 of the 9 cells to check. A beaten defender leaves
        // a null target: nothing is put to sleep, and the card is still used up.
        if (isSelected() && !aggressor.isEmpty() && aggressor.getTeam() == 0) {
            // Schlafeffekt auf das Zielfeld und seine Nachbarn anwenden
            for (int x = -1; x < 2; x++) {
                for (int y = -1; y < 2; y++) {
                    if (target != null && cb.isFigure(target.getLocation().getX() + x, target.getLocation().getY() + y)) {
                        // Only figures not on the aggressor's team are put to sleep, so the
                        // aggressor's own neighbours keep their moves.
                        if (cb.getFigure(target.getLocation().getX() + x, target.getLocation().getY() + y).getTeam() != aggressor.getTeam())
                            cb.getFigure(target.getLocation().getX() + x, target.getLocation().getY() + y).zeroNextNrOfMoves();
                    }
                }
            }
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
        return 6;
    }

    @Override
    public String helpText() {
       return "Radial sleep after damage";
    }


}
