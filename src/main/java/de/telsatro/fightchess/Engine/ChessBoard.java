package de.telsatro.fightchess.Engine;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Figures.Figure;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.MainView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Spiellogik des Schachbretts
 */
public class ChessBoard {

    // Matrix der Figuren
    private Figure[][] board;
    // Matrix für Angriffe und Bewegungen
    private Boolean[][] markerBoard;
    // Matrix Breite
    protected int width;
    // Matrix Höhe
    protected int height;
    // Ausgewählte Figur
    protected Point selection;
    // Mögliche Schlagpositionen einer Figur
    protected ArrayList<Point> attackPoints;
    // Mögliche Zugpositionen einer Figur
    protected ArrayList<Point> movePoints;
    // Gecachetes Spielerdeck
    protected Deck deck;
    // Wie lange hat die KI nichts mehr angegriffen
    private int lastAttackCounter = 0;

    /**
     * Konstruktor
     *
     * @param dim_width  Breite der Matrix
     * @param dim_height Höhe der Matrix
     * @param deck       Spielerdeck
     */
    public ChessBoard(int dim_width, int dim_height, Deck deck) {
        attackPoints = new ArrayList<Point>();
        movePoints = new ArrayList<Point>();
        this.deck = deck;
        width = dim_width;
        height = dim_height;
        // Both matrices are indexed [y][x]: height rows, each width columns wide.
        board = new Figure[dim_height][dim_width];
        markerBoard = new Boolean[dim_height][dim_width];
        for (int y = 0; y < dim_height; y++) {
            for (int x = 0; x < dim_width; x++) {
                // Every cell starts with the team -1 placeholder that removeFigure and moves also
                // leave behind, so getFigure returns a Figure for any cell on the board.
                board[y][x] = new Figure(-1, new Point(x, y));
            }
        }
        resetMarkerBoard();
    }

    /**
     * Konstruktor
     *
     * @param figures Matrix initialer Figurenaufstellung
     * @param deck    Spielerdeck
     */
    public ChessBoard(Figure[][] figures, Deck deck) {
        this.deck = deck;
        attackPoints = new ArrayList<Point>();
        movePoints = new ArrayList<Point>();
        // Width is taken from the first row, so figures must be non-empty and rectangular.
        width = figures[0].length;
        height = figures.length;
        // The array is used directly, not copied; board changes also show up in the caller's
        // array.
        board = figures;
        markerBoard = new Boolean[height][width];
        // Boolean entries start as null; this fills them with false so
        // cellIsMarked can unbox them.
        resetMarkerBoard();
    }

    /**
     * Erhöhe Angriffszähler
     */
    private void increaseAttackCounter() {
        lastAttackCounter++;
    }

    /**
     * Wie lange hat die KI nichts mehr angegriffen
     *
     * @return Anzahl der Runden ohne Angriff
     */
    private int getLastAttackCounter() {
        return lastAttackCounter;
    }

    /**
     * Matrix mit Angriffen und Laufwegen zurücksetzen
     */
    public void resetMarkerBoard() {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                markerBoard[y][x] = false;
            }
        }
    }


    /**
     * Bewege alle KI Figuren
     *
     * @param mainView Zeichenfläche
     */
    public void moveOpponents(MainView mainView) {
        // Counts AI turns since the last attack by either side; moveCell_internal sets it back to
        // 0 on every attack.
        increaseAttackCounter();
        resetMarkerBoard();
        resetPlayerMoves(1);
        ArrayList<Figure> opponents = new ArrayList<Figure>();
        for (Figure figure : getFigures(1)) {
            // From the fourth quiet turn in a row, every AI figure loses 1 health per turn. A
            // figure brought to 0 is removed instead of moving.
            if (lastAttackCounter > 3) {
                figure.setHealthAttack(figure.getHealth() - 1, figure.getAttack());
            }
            if (figure.getHealth() > 0)
                opponents.add(figure);
            else
                removeFigure(new Point(figure.getLocation().getX(), figure.getLocation().getY()));
        }
        // postInvalidate can be called off the UI thread. This method blocks for one second per
        // step.
        mainView.postInvalidate();
        // The AI figures act in random order each turn.
        Collections.shuffle(opponents);
        for (Figure figure : opponents) {
            // Every branch of moveCell_internal takes a move from a team-1 figure, even when its
            // target is invalid, so this loop always ends.
            while (figure.canMove()) {
                Point attackMove = figure.computeAttackMove(this);
                if (attackMove != null)
                    moveCell_internal(attackMove, new Point(figure.getLocation().getX(), figure.getLocation().getY()), figure.getAttackMoves(), figure.getMoves());
                else
                    moveCell_internal(figure.computeMove2(this), new Point(figure.getLocation().getX(), figure.getLocation().getY()), figure.getAttackMoves(), figure.getMoves());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is rethrown unchecked, which aborts the rest of the AI turn.
                    throw new RuntimeException(e);
                }
                mainView.postInvalidate();
            }
        }
    }


    /**
     * Setze die Bewegungen der Figuren zurück
     *
     * @param team Markierung des Teams
     */
    public void resetPlayerMoves(int team) {
        // The highest position is read before any change, so every figure that gets its moves back
        // here lands behind it.
        int currentMaxQueuePosition = returnMaxQueuePosition(team);
        for (Figure figure : getFigures(team)) {
            // Figures at position 0 or below get their moves back and go to the end of the queue;
            // all positions are then compacted. Example: 0,1,2 becomes 3,1,2 and then 2,0,1.
            if (figure.getPositionInQueue() <= 0) {
                figure.resetMoves();
                figure.setPositionInQueue(currentMaxQueuePosition + 1);
            }
        }
        reduceQueuePosition(team);
    }

    /**
     * Verschiebe die Positionen in der Warteliste
     *
     * @param team Team für das der Vorgang ausgeführt werden soll
     */
    public void reduceQueuePosition(int team) {
        ArrayList<Figure> playerFigures = new ArrayList<Figure>();
        for (Figure figure : getFigures(team)) {
            // Insertion sort by queue position, ascending.
            int index = 0;
            while (index < playerFigures.size() && playerFigures.get(index).getPositionInQueue() < figure.getPositionInQueue())
                index++;
            playerFigures.add(index, figure);
        }
        int pos = 0;
        int cnt = 0;
        while (cnt < playerFigures.size()) {
            // The rank goes up only when the next position differs, so equal positions share a
            // rank. Example: 1,2,2 becomes 0,1,1. The last entry takes the current rank.
            if (cnt + 1 < playerFigures.size() && playerFigures.get(cnt + 1).getPositionInQueue() != playerFigures.get(cnt).getPositionInQueue()) {
                playerFigures.get(cnt).setPositionInQueue(pos);
                pos++;
            } else {
                playerFigures.get(cnt).setPositionInQueue(pos);
            }
            cnt++;
        }
    }


    /**
     * Ist das Feld markiert?
     *
     * @param point Koordinaten
     * @return Ja?
     */
    public boolean cellIsMarked(Point point) {
        // Bounds are checked first, so points off the board give false without indexing the array.
        return pointInBoard(point) && markerBoard[point.getY()][point.getX()];
    }

    /**
     * Höchste Priorität in der Zugliste
     *
     * @param team Markierung des Teams
     * @return Position
     */
    public int returnMinQueuePosition(int team) {
        // A team with no figures gives Integer.MAX_VALUE.
        int currentMinPosition = Integer.MAX_VALUE;
        for (Figure figure : getFigures(team)) {
            if (figure.getPositionInQueue() < currentMinPosition)
                currentMinPosition = figure.getPositionInQueue();
        }
        return currentMinPosition;
    }

    /**
     * Niedrigste Priorität in der Zugliste
     *
     * @param team Markierung des Teams
     * @return Position
     */
    public int returnMaxQueuePosition(int team) {
        // A team with no figures gives Integer.MIN_VALUE, and resetPlayerMoves then has nothing to
        // update.
        int currentMaxPosition = Integer.MIN_VALUE;
        for (Figure figure : getFigures(team)) {
            if (figure.getPositionInQueue() > currentMaxPosition)
                currentMaxPosition = figure.getPositionInQueue();
        }
        return currentMaxPosition;
    }

    /**
     * Prüfe ob das Feld angegriffen werden kann
     *
     * @param point Auswählbares Feld
     * @return Zielfeld ist im erreichbaren Raum?
     */
    public boolean pointInAttackPoints(Point point) {
        for (Point attackPoint : attackPoints) {
            if (attackPoint.getX() == point.getX() && attackPoint.getY() == point.getY()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prüfe ob das Feld bewegt werden kann
     *
     * @param point auswählbares Feld
     * @return Zielfeld ist im erreichbaren Raum?
     */
    public boolean pointInMovePoints(Point point) {
        for (Point movePoint : movePoints) {
            if (movePoint.getX() == point.getX() && movePoint.getY() == point.getY()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ausgewählte Figur erneut markieren
     *
     * @param team Team für das die Aktion gelten soll
     */
    public void reSelectCell(int team) {
        selectCell(selection, team);
    }

    /**
     * Markiere Figur
     *
     * @param point auszuwählendes Feld
     * @param team  Teammarkierung der Option
     */
    public void selectCell(Point point, int team) {
        selection = point;
        attackPoints.clear();
        movePoints.clear();
        // A selection is kept only for a figure of the given team that can still move. Otherwise
        // selection is null and both target lists stay empty.
        if (point != null && isFigure(point.getX(), point.getY()) && getFigure(point.getX(), point.getY()).canMove() && getFigure(point.getX(), point.getY()).getTeam() == team) {
            getFigure(point.getX(), point.getY()).setLocation(point, this);
            // The deck sees the selected figure before its attack and move lists are copied.
            deck.actionSelectFigure(getFigure(point.getX(), point.getY()), this);
            attackPoints.addAll(getFigure(point.getX(), point.getY()).getAttackMoves());
            movePoints.addAll(getFigure(point.getX(), point.getY()).getMoves());
        } else {
            selection = null;
        }
    }

    /**
     * Führe einen Zug beabsichtigt mit Angriff durch
     *
     * @param selectedCell Zielfeld des Zuges
     * @param selection    Startfeld des Zuges
     * @param attackPoints Mögliche Angriffsziele der Figur
     * @param movePoints   Mögliche Bewegungsziele des Figur
     */
    private void moveCell_internal(Point selectedCell, Point selection, ArrayList<Point> attackPoints, ArrayList<Point> movePoints) {
        if (selection != null && isFigure(selection.getX(), selection.getY())) {
            boolean hit = false;
            for (Point p : attackPoints) {
                if (p.getX() == selectedCell.getX() && p.getY() == selectedCell.getY()) {
                    // An attack counts only if the cell is in the attack list and the figure can
                    // still move.
                    hit = getFigure(selection.getX(), selection.getY()).canMove();
                    break;
                }
            }
            boolean move = false;
            for (Point p : movePoints) {
                if (p.getX() == selectedCell.getX() && p.getY() == selectedCell.getY()) {
                    // A move is possible only when no attack applies, so an attack always takes
                    // priority over a plain move to the same cell.
                    if (!hit && getFigure(selection.getX(), selection.getY()).canMove())
                        move = true;
                    break;
                }
            }
            // Attacking a figure of the same team is not allowed; such a target falls through to
            // the last branch.
            if (hit && getFigure(selectedCell.getX(), selectedCell.getY()).getTeam() != getFigure(selection.getX(), selection.getY()).getTeam()) {
                deck.actionBeforeAttack(getFigure(selection.getX(), selection.getY()), getFigure(selectedCell.getX(), selectedCell.getY()), this);
                // reduceHealth returning true means the defender is beaten: the attacker takes its
                // cell and leaves a placeholder behind. The after-attack hook then gets a null
                // target.
                if (getFigure(selectedCell.getX(), selectedCell.getY()).reduceHealth(getFigure(selection.getX(), selection.getY()))) {
                    getFigure(selection.getX(), selection.getY()).reduceMove();
                    board[selectedCell.getY()][selectedCell.getX()] = board[selection.getY()][selection.getX()];
                    board[selection.getY()][selection.getX()] = new Figure(-1, new Point(selection.getX(), selection.getY()));
                    // Each figure's stored location is realigned after every board change.
                    setLocations();
                    deck.actionAfterAttack(getFigure(selectedCell.getX(), selectedCell.getY()), null, this);
                    // An attack by either team resets the AI idle counter.
                    lastAttackCounter = 0;
                } else {
                    getFigure(selection.getX(), selection.getY()).reduceMove();
                    deck.actionAfterAttack(getFigure(selection.getX(), selection.getY()), getFigure(selectedCell.getX(), selectedCell.getY()), this);
                    lastAttackCounter = 0;
                }
            } else if (move) {
                // The before-move hook runs before the move is taken off the figure.
                deck.actionBeforeMove(getFigure(selection.getX(), selection.getY()), this);
                getFigure(selection.getX(), selection.getY()).reduceMove();
                board[selectedCell.getY()][selectedCell.getX()] = board[selection.getY()][selection.getX()];
                board[selection.getY()][selection.getX()] = new Figure(-1, new Point(selection.getX(), selection.getY()));
                setLocations();
                deck.actionAfterMove(getFigure(selectedCell.getX(), selectedCell.getY()), this);
            } else if (getFigure(selection.getX(), selection.getY()).getTeam() == 1) {
                getFigure(selection.getX(), selection.getY()).reduceMove();
            }
        }
    }

    /**
     * Führe einen auf einer Zielfeldmarkierung ausgewählten Zug durch
     *
     * @param selectedCell Zielfeld des Zuges
     */
    public void moveCell(Point selectedCell) {
        // The selection and both lists are cleared after every attempt, valid or not.
        moveCell_internal(selectedCell, selection, attackPoints, movePoints);
        selection = null;
        attackPoints.clear();
        movePoints.clear();
    }


    /**
     * Entferne eine Figur von dem Spielfeld
     *
     * @param point Koordinaten, bei denen die Figur entfernt werden soll
     * @return Wurde eine Figur entfernt?
     */
    public boolean removeFigure(Point point) {
        if (pointInBoard(point) && isFigure(point.getX(), point.getY())) {
            board[point.getY()][point.getX()] = new Figure(-1, new Point(point.getX(), point.getY()));
            setLocations();
            return true;
        }
        return false;
    }

    /**
     * Ist das Spiel gewonnen ?
     *
     * @return Ja?
     */
    public boolean checkIfWon() {
        // The game is won when team 1 has no living figure counted by getFigures.
        return getFigures(1).size() == 0;
    }

    /**
     * Ist das Spiel gewonnen oder verloren ?
     *
     * @return Spiel beendet?
     */
    public boolean checkIfSolved() {
        int figures0 = getFigures(0).size();
        int figures1 = getFigures(1).size();
        return figures0 == 0 || figures1 == 0;
    }

    /**
     * Welche Figur wurde gerade ausgewählt
     *
     * @return Ausgewählte Figur
     */
    public Figure getSelectedFigure() {
        if (selection != null && isFigure(selection.getX(), selection.getY())) {
            return getFigure(selection.getX(), selection.getY());
        } else
            return null;
    }

    /**
     * Spielfeld Breite
     *
     * @return Breite
     */
    public int getWidth() {
        return width;
    }

    /**
     * Spielfeld Höhe
     *
     * @return Höhe
     */
    public int getHeight() {
        return height;
    }

    /**
     * Figurenmatrix
     *
     * @return Matrix
     */
    public Figure[][] getArray() {
        return board;
    }

    /**
     * Koordinaten neu ausrichten
     */
    public void setLocations() {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                getFigure(x, y).setLocation(new Point(x, y), this);
            }
        }
    }

    /**
     * Figur auf bestimmte Koordinate setzen
     *
     * @param x      X Koordinate
     * @param y      Y Koordinate
     * @param figure Figur
     */
    public void setFigure(int x, int y, Figure figure) {
        // Writes off the board are ignored without error.
        if (pointInBoard(x, y)) {
            board[y][x] = figure;
        }
    }

    /**
     * Figur auf einer bestimmten Koordinate lesen
     *
     * @param x X Koordinate
     * @param y Y Koordinate
     * @return Figur auf dem Feld
     */
    public Figure getFigure(int x, int y) {
        // No bounds check: coordinates off the board throw ArrayIndexOutOfBoundsException.
        return board[y][x];
    }

    /**
     * Alle Figuren eines Teams
     *
     * @param team Teammarkierung
     * @return Liste aller Figuren
     */
    public ArrayList<Figure> getFigures(int team) {
        ArrayList<Figure> figures = new ArrayList<Figure>();
        // Scans column by column (x outer, y inner), which sets the order of the returned list.
        for (int x = 0; x < getWidth(); x++) {
            for (int y = 0; y < getHeight(); y++) {
                // Figures with no health left and figures whose name() is "Bl" are left out.
                if (isFigure(x, y) && getFigure(x, y).getTeam() == team && getFigure(x, y).getHealth() > 0 && !getFigure(x, y).name().equals("Bl")) {
                    figures.add(getFigure(x, y));
                }
            }
        }
        return figures;
    }

    /**
     * Prüfe ob Koordinate im Spielfeld liegt
     *
     * @param point Koordinaten
     * @return Ja?
     */
    public boolean pointInBoard(Point point) {
        return pointInBoard(point.getX(), point.getY());
    }

    /**
     * Prüfe ob Koordinate im Spielfeld liegt
     *
     * @param x X Koordinaten
     * @param y Y Koordinaten
     * @return Ja?
     */
    public boolean pointInBoard(int x, int y) {
        return (x >= 0 && y >= 0 && x < width && y < height);
    }

    /**
     * Prüfe ob das Feld leer ist
     *
     * @param x X Koordinaten
     * @param y Y Koordinaten
     * @return Ja?
     */
    public boolean isEmpty(int x, int y) {
        // Cells off the board count as neither empty nor occupied.
        return (pointInBoard(x, y) && board[y][x].isEmpty());
    }

    /**
     * Prüfe ob das Feld besetzt ist
     *
     * @param x X Koordinaten
     * @param y Y Koordinaten
     * @return Ja?
     */
    public boolean isFigure(int x, int y) {
        return (pointInBoard(x, y) && !board[y][x].isEmpty());
    }
}
