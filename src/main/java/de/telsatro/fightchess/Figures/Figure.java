/*
 * Holds one piece's state on the board (team, position, attack and health, a per-round move budget
 * and status effects) and the logic that moves, fights and draws it. Move generation writes into
 * the scratch lists movePoints and attackMovePoints, and transferToFinal copies them into the
 * final lists that getMoves and getAttackMoves return. computeMove, computeMove2 and
 * computeAttackMove call generateMoves again from other squares during lookahead, so they
 * overwrite the scratch lists but not the final ones. In a round, resetMoves refills the move
 * budget, reduceMove spends it and reduceHealth settles combat, while the drawComponent methods
 * paint the cell, stats and status icons onto an Android Canvas.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Basisklasse eines Schachfiguren-Objekts.
 */
public class Figure {
    private int team;               //Teamnummer, -1 = kein Team
    protected Point point;          //Position auf dem Schachfeld

    /**
     * Default combat values, which setHealthAttack replaces and doubleHealth, deadlyAttack and
     * resetMoves (through poison) change.
     */
    protected int health = 10;
    protected int attack = 5;

    protected int nrOfMoves = 1;         //Züge pro Runde

    protected int currentMoves = 0;       //Verbleibende Züge in der aktuellen Runde

    //Züge für die nächste Runde
    protected int nextNrOfMoves = 1;

    /**
     * Factor applied to this piece's attack when it hits; doubleDamage raises it and resetMoves
     * puts it back to 1 each round.
     */
    protected int damageMultiplier = 1;

    /**
     * Number of hits still to be ignored; each isInvincible call that returns true uses up one.
     */
    private int invincible = 0;

    private boolean invisible = false;
    protected boolean extendedMove = false;
    protected boolean teleportMove = false;

    /**
     * Health lost at every resetMoves call.
     */
    private int poison = 0;

    //Suchtiefe für computeMove2
    private int stepsForMove = 10;

    /**
     * Never below 0 because the setter clamps it; drawn as a number on the piece.
     */
    private int positionInQueue = 0;

    /**
     * Set by setLocation to the point held before the last move.
     */
    private Point lastPosition = new Point(0,0);

    /**
     * Scratch results of the latest generateMoves call, which the search methods overwrite again
     * and again.
     */
    protected ArrayList<Point> movePoints = new ArrayList<>();
    protected ArrayList<Point> attackMovePoints = new ArrayList<>();
    /**
     * Stable copies filled only by transferToFinal and handed out by getMoves and getAttackMoves.
     */
    protected ArrayList<Point> finalMovePoints = new ArrayList<>();
    protected ArrayList<Point> finalAttackMovePoints = new ArrayList<>();

    private Deck deck;

    public Figure(int team, Point point){
        this.team = team;
        this.point = point;
    }

    public int getPositionInQueue() {
        return positionInQueue;
    }

    public void setPositionInQueue(int pos) {
        // Negative positions are clamped, so -3 is stored as 0.
        positionInQueue = Math.max(0,pos);
    }

    public void setTeam(int team){
        this.team = team;
    }

    /**
     * Always returns a piece, because nextInt(6) yields only 0 to 5, each of which getFigure maps
     * to a type; the piece starts at (0,0).
     */
    public static Figure getRandomFigure(int team){
        Point point = new Point(0,0);

        int type = ThreadLocalRandom.current().nextInt(6);

        return getFigure(type,team,point);

    }

    /**
     * Types 0 to 5 map to Bishop, Knight, Tower, Queen, Pawn and King; any other number returns
     * null.
     */
    public static Figure getFigure(int type, int team, Point point){
        switch (type){
            case 0:
                return new Bishop(team, point);
            case 1:
                return new Knight(team,point);
            case 2:
                return new Tower(team, point);
            case 3:
                return new Queen(team, point);
            case 4:
                return new Pawn(team,point);
            case 5:
                return new King(team,point);
            default:
                return null;
        }
    }

    /**
     * Offers every empty cell on the board as a move and clears all attack targets.
     */
    public void generateTMoves(int x1, int y1, ChessBoard chessBoard) {
        int x, y;

        movePoints = new ArrayList<Point>();
        attackMovePoints = new ArrayList<Point>();

        for (x=0; x<chessBoard.getWidth(); x++){
            for (y=0; y<chessBoard.getHeight(); y++){
                if (chessBoard.isEmpty(x,y))
                    movePoints.add(new Point(x,y));
            }
        }
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * The base version does nothing, so on a plain Figure the scratch lists keep whatever they
     * held before; the search methods rely on the version for the runtime type to fill them.
     */
    protected void generateMoves(int x1, int y1, ChessBoard chessBoard){

    }

    /**
     * Combines knight jumps with rays in all eight straight and diagonal directions; empty squares
     * become moves and a square holding a piece of another team becomes an attack target.
     */
    public void generateEMoves(int x1, int y1, ChessBoard chessBoard){
        int x,y;

        movePoints = new ArrayList<Point>();
        attackMovePoints = new ArrayList<Point>();


        // The first eight blocks test the knight offsets (±2,±1) and (±1,±2), one square each,
        // with nothing in between checked.
        x = x1-2;
        y = y1-1;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1-2;
        y = y1+1;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1+2;
        y = y1-1;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1+2;
        y = y1+1;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1-1;
        y = y1+2;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1+1;
        y = y1+2;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }
        x = x1-1;
        y = y1-2;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        x = x1+1;
        y = y1-2;
        if (chessBoard.isEmpty(x,y)){
            movePoints.add(new Point(x,y));

        } else {
            if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam())
                attackMovePoints.add(new Point(x,y));
        }

        // Each ray steps outward while the square is empty; the loop ends at the first square
        // isEmpty rejects, and that square is an attack target only if it holds a piece of another
        // team.
        int shift=1;


        while(true){
            x = x1-shift;
            y = y1-shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        // x and y still hold the square that stopped the ray, so a friendly piece there only
        // blocks and an enemy there can be taken.
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1+shift;
            y = y1+shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1+shift;
            y = y1-shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1-shift;
            y = y1+shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1;
            y = y1-shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1;
            y = y1+shift;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1+shift;
            y = y1;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
        shift=1;
        while(true){
            x = x1-shift;
            y = y1;
            if (chessBoard.isEmpty(x,y)){
                movePoints.add(new Point(x,y));
                shift++;
            } else break;
        }
        if (chessBoard.isFigure(x,y) && chessBoard.getFigure(x,y).getTeam() != getTeam()) {
            attackMovePoints.add(new Point(x, y));
        }
    }

    /**
     * Refreshes the final lists from the current position; call it after moving or after the board
     * changes so getMoves is up to date.
     */
    public void generateMoves(ChessBoard chessBoard){
        generateMoves(point.getX(), point.getY(), chessBoard);
        transferToFinal();
    }

    /**
     * The flag is set before regeneration so the fresh move lists already reflect it.
     */
    public void setExtendedMove(boolean ext, ChessBoard chessBoard){
        this.extendedMove = ext;
        generateMoves(point.getX(), point.getY(), chessBoard);
        transferToFinal();
    }

    public void setTeleport(boolean ext, ChessBoard chessBoard){
        this.teleportMove = ext;
        generateMoves(point.getX(), point.getY(), chessBoard);
        transferToFinal();
    }

    /**
     * Adds a full round's budget to what is left, so with 1 move left and nrOfMoves 2 the piece
     * then has 3.
     */
    public void doubleMoves(){
        currentMoves = currentMoves+nrOfMoves;
    }

    public void increaseInvincible(){
        invincible++;
    }

    /**
     * Reading this uses up a charge, so call it only when a hit is actually being taken;
     * drawComponent reads the counter directly to leave it unchanged.
     */
    public boolean isInvincible(){
        if (invincible>0){
            invincible--;
            return true;
        } else
            return false;
    }

    public void doubleHealth(){
        health = health * 2;
    }

    public void doubleDamage(){
        damageMultiplier = damageMultiplier * 2;
    }

    /**
     * Starts a round: the budget comes from nextNrOfMoves, which then falls back to nrOfMoves, so
     * zeroNextNrOfMoves skips just one round. With nrOfMoves 2 and zeroNextNrOfMoves called, the
     * next round gives 0 moves and the one after gives 2 again.
     */
    public void resetMoves(){
        currentMoves = nextNrOfMoves;

        nextNrOfMoves = nrOfMoves;
        damageMultiplier = 1;


        // Poison may push health to 0 or below here; this method reports nothing, unlike
        // reduceHealth.
        health = health - poison;
    }

    public void zeroNextNrOfMoves(){
        nextNrOfMoves = 0;
    }

    public void zeroCurrentNrOfMoves(){
        currentMoves = 0;
    }

    public void reduceMove(){
        currentMoves--;
    }

    public boolean canMove(){
        // Looks at the scratch lists, which reflect the latest generateMoves call, not the final
        // copies.
        return currentMoves > 0 && (!attackMovePoints.isEmpty() || !movePoints.isEmpty());
    }

    //zufälliges Angriffsziel von der aktuellen Position, null wenn keins
    public Point computeAttackMove(ChessBoard chessBoard){
        // Regenerates from the current square so the random pick comes from targets reachable
        // right now.
        generateMoves(point.getX(), point.getY(), chessBoard);
        if (!attackMovePoints.isEmpty())
            return attackMovePoints.get(ThreadLocalRandom.current().nextInt(attackMovePoints.size()));
        return null;
    }

    //Sucht über bis zu stepsForMove Züge den ersten Schritt, der am schnellsten zu einem Angriff
    //oder am nächsten an einen Gegner führt
    public Point computeMove2(ChessBoard chessBoard){
        // First step in the search: the moves from the current square become the level-0 queue,
        // and target starts as the own position, which is returned if nothing is found.
        generateMoves(this.point.getX(), this.point.getY(), chessBoard);
        ArrayList<Figure> enemies = new ArrayList<>();
        Point target = new Point(this.point.getX(), this.point.getY());

        for (int y=0; y<chessBoard.getHeight(); y++){
            for (int x=0; x<chessBoard.getWidth(); x++){
                // Expects getFigure to return an object for every cell; team -1 marks a cell with
                // no team, which is never counted as an enemy.
                if (chessBoard.getFigure(x,y).getTeam() > -1 && chessBoard.getFigure(x,y).getTeam() != getTeam())
                    enemies.add(chessBoard.getFigure(x,y));
            }
        }
        Collections.shuffle(enemies);

        //kleinste Zugtiefe, mit der ein Feld bereits besucht wurde
        int[][] visited = new int[chessBoard.getHeight()][chessBoard.getWidth()];
        ArrayList<ArrayList<Point>> queues = new ArrayList<>();

        int bestLevel = Integer.MAX_VALUE;
        for (int y=0; y<visited.length; y++){
            for (int x=0; x<visited[y].length; x++){
                visited[y][x] = Integer.MAX_VALUE;
            }
        }

        // One queue per depth, so the search never goes deeper than stepsForMove (10) moves.
        for (int i=0; i<stepsForMove; i++){
            queues.add(new ArrayList<Point>());
        }

        Collections.shuffle(movePoints);
        queues.get(0).addAll(movePoints);

        double minDistance = Double.POSITIVE_INFINITY;
        Point firstStep = target;
        boolean attackFound = false;

        // The search runs depth first: when a square is reached at a lower depth than before,
        // level is raised and that square's moves are queued one level deeper. When a queue runs
        // empty the for loop lowers level again, until the level-0 queue is used up.
        for (int level=0; level>=0; level--){
            while (!queues.get(level).isEmpty()){
                // Every square explored below a level-0 entry is credited to that entry, because
                // firstStep changes only when a level-0 point is taken.
                if (level == 0)
                    firstStep = queues.get(level).get(0);

                Point current = queues.get(level).remove(0);
                generateMoves(current.getX(), current.getY(), chessBoard);
                Collections.shuffle(movePoints);

                // The loop body ignores the point itself; it fires when this square has any attack
                // target, and keeps the shallowest such square's first step.
                for (Point attackPoint: attackMovePoints){
                    if (!attackFound || level < bestLevel){
                        target = firstStep;
                        bestLevel = level;
                        attackFound = true;
                    }
                }

                // Nearest enemy distance from this square, as computed by Point.distance.
                double distance = Double.MAX_VALUE;
                for (Figure enemy: enemies){
                    distance = Math.min(distance, current.distance(enemy.getLocation()));
                }

                // Until an attack is found, the square closest to an enemy wins and ties go to the
                // shallower level. For example, at distances 3 at level 2 and 3 at level 1, the
                // level-1 square's first step is kept.
                if (!attackFound && (minDistance > distance || (minDistance == distance && level < bestLevel))){
                    System.out.println("update pos");
                    bestLevel = level;
                    target = firstStep;
                    minDistance = distance;
                }

                // A square is expanded only when it is reached at a lower depth than before, which
                // keeps the search from revisiting it again and again.
                if (visited[current.getY()][current.getX()] > level){
                    visited[current.getY()][current.getX()] = level;
                    if (level+1 < stepsForMove){
                        level++;
                        queues.get(level).addAll(movePoints);
                    }
                }
            }
        }

        return target;
    }

    //Zug, der am nächsten an einen Gegner heranführt oder im nächsten Zug einen Angriff erlaubt
    public Point computeMove(ChessBoard chessBoard){
        // Looks at most one move past each first move: every candidate is scored by its own
        // distance to enemies, by its follow-up moves and by the attacks it opens up.
        generateMoves(this.point.getX(), this.point.getY(), chessBoard);
        ArrayList<Figure> enemies = new ArrayList<>();
        Point target = new Point(this.point.getX(), this.point.getY());

        for (int y=0; y<chessBoard.getHeight(); y++){
            for (int x=0; x<chessBoard.getWidth(); x++){
                if (chessBoard.getFigure(x,y).getTeam() > -1 && chessBoard.getFigure(x,y).getTeam() != getTeam())
                    enemies.add(chessBoard.getFigure(x,y));
            }
        }
        Collections.shuffle(enemies);

        // Copied because generateMoves below overwrites movePoints for each candidate.
        ArrayList<Point> candidates = new ArrayList<>(movePoints);
        Collections.shuffle(candidates);

        double minDistance = Double.POSITIVE_INFINITY;
        for (Point candidate: candidates){
            generateMoves(candidate.getX(), candidate.getY(), chessBoard);

            for (Figure enemy: enemies){
                // Squares for which chessBoard.cellIsMarked is true are never chosen; a closer
                // free candidate becomes the new target.
                if (candidate.distance(enemy.getLocation()) < minDistance && !chessBoard.cellIsMarked(candidate)){
                    target = new Point(candidate.getX(), candidate.getY());
                    minDistance = candidate.distance(enemy.getLocation());
                }
            }

            Collections.shuffle(movePoints);
            for (Point next: movePoints){
                for (Figure enemy: enemies){
                    // A follow-up move that gets closer makes the candidate leading to it the
                    // target, so the returned point is always a first move.
                    if (next.distance(enemy.getLocation()) < minDistance && !chessBoard.cellIsMarked(next)){
                        target = new Point(candidate.getX(), candidate.getY());
                        minDistance = next.distance(enemy.getLocation());
                    }
                }
            }

            for (Point attackPoint: attackMovePoints){
                for (Figure enemy: enemies){
                    // With more than one move per round, any attack reachable from a candidate
                    // returns that candidate at once; otherwise the attack square must be closer
                    // than the best distance so far and not marked. With no enemies this return is
                    // never reached.
                    if (nrOfMoves > 1 || (attackPoint.distance(enemy.getLocation()) < minDistance && !chessBoard.cellIsMarked(attackPoint)))
                        return new Point(candidate.getX(), candidate.getY());
                }
            }
        }

        return target;
    }

    public void setHealthAttack(int health, int attack){
        this.health  = health;
        this.attack = attack;
    }

    /**
     * Also sets the next round's budget so the change takes effect at the next resetMoves.
     */
    public void setNrOfMoves(int nrOfMoves) {
        this.nrOfMoves = nrOfMoves;
        nextNrOfMoves = nrOfMoves;
    }

    public int getNrOfMoves(){
        return nrOfMoves;
    }

    public void setPoison(int poison) {
        this.poison = poison;
    }

    public int getDamageMultiplier(){
        return damageMultiplier;
    }

    //returns true if figure is dead
    public boolean reduceHealth(Figure enemy){

        if (!isInvincible())
            health = health - ((enemy.getAttack())*(enemy.getDamageMultiplier()));

        if (health <= 0){
            // A kill rewards the enemy through deadlyAttack.
            enemy.deadlyAttack(attack/2);
            return true;
        } else return false;

    }

    /**
     * Adds one point each to attack and health of the piece that made the kill.
     */
    public void deadlyAttack(int bonus){
        attack = attack + 1;
        health = health + 1;
    }

    /**
     * Clears and refills rather than replacing the lists, so references already handed out by
     * getMoves and getAttackMoves see the new contents.
     */
    protected void transferToFinal(){

        finalMovePoints.clear();
        finalAttackMovePoints.clear();

        for(Point point: movePoints){
            finalMovePoints.add(point);
        }

        for (Point point: attackMovePoints){
            finalAttackMovePoints.add(point);
        }

    }

    public int getID(){
        return -1;
    }

    public int getAttack(){
        return attack;
    }

    public int getHealth(){
        return health;
    }

    public int getTeam(){
        return team;
    }

    public ArrayList<Point> getAttackMoves(){
        return finalAttackMovePoints;
    }

    public ArrayList<Point> getMoves(){
        return finalMovePoints;
    }

    /**
     * The previous point is kept in lastPosition.
     */
    public void setLocation(Point point, ChessBoard chessBoard){
        lastPosition = this.point;
        this.point = point;
    }

    public Point getLocation(){
        return point;
    }

    public boolean movePossible(){
        if (finalMovePoints.size()>0)
            return true;
        else
            return false;
    }

    public String name(){
        return "x";
    }

    /**
     * Draws the cell tint, team tint, piece bitmap, stats and status icons; the cell's pixel
     * origin is x*textureWidth+wshift and y*textureHeight+hshift.
     */
    protected void drawComponent(Canvas canvas, Bitmap bitmap, TextureCollection tcl, int wshift, int hshift){

        Path path = new Path();

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        // Squares with odd x+y get the blue tint and even ones the green tint, giving the
        // checkerboard.
        if ((point.getX()+point.getY()) % 2 == 1){
            paint.setColor(Color.argb(80, 94,146,204)); // 5e92cc
        } else {
            paint.setColor(Color.argb(80, 94,204,178)); // 5eccb2
        }

        path.addRect(point.getX()*Texture.textureWidth()+wshift, point.getY()*Texture.textureHeight()+hshift, (point.getX()+1)*Texture.textureWidth()+wshift, (point.getY()+1)*Texture.textureHeight()+hshift, Path.Direction.CW);

        canvas.drawPath(path, paint);

        // Team 0 gets red and team 1 blue; any other team leaves the paint as it was, so the cell
        // color is simply drawn twice.
        switch (team){
            case 0:
                paint.setColor(Color.argb(150,150,0,0));
                break;
            case 1:
                paint.setColor(Color.argb(150,0,0,150));
                break;
        }

        canvas.drawPath(path, paint);

        if (bitmap!=null)
            canvas.drawBitmap(bitmap, point.getX()*Texture.textureWidth()+wshift, Texture.topBarWidth()+point.getY()*Texture.textureHeight()+hshift,null);

        if (getTeam() != -1) {

            Paint textPaint = new Paint();
            textPaint.setColor(Color.YELLOW);
            // Text size scales with hshift, e.g. hshift 48 gives 48/2.4 = 20.
            textPaint.setTextSize((int)(hshift / 2.4));

            Rect bounds = new Rect();

            // Attack sits at the bottom left with the sword icon right after the measured text
            // width; health is placed so its text ends just before the shield icon at the bottom
            // right.
            String s = Integer.toString(attack);
            canvas.drawText(s, point.getX() * Texture.textureWidth() + 5 + wshift, (point.getY() + 1) * Texture.textureHeight() - Texture.textureWidthTiny() / 5 + hshift, textPaint);
            textPaint.getTextBounds(s, 0, s.length(), bounds);
            int w = bounds.width();
            canvas.drawBitmap(tcl.getSwordTexture().getTexture(), point.getX() * Texture.textureWidth() + wshift + 5 + w, (point.getY() + 1) * Texture.textureHeight() - Texture.textureWidthTiny() + hshift, null);

            String s2 = Integer.toString(health);
            textPaint.getTextBounds(s2, 0, s2.length(), bounds);
            int w2 = bounds.width();
            canvas.drawText(s2, (point.getX() + 1) * Texture.textureWidth() - w2 - Texture.textureWidthTiny() + wshift, (point.getY() + 1) * Texture.textureHeight() - Texture.textureWidthTiny() / 5 + hshift, textPaint);
            canvas.drawBitmap(tcl.getShield2Texture().getTexture(), (point.getX() + 1) * Texture.textureWidth() - Texture.textureWidthTiny() + wshift, (point.getY() + 1) * Texture.textureHeight() - Texture.textureWidthTiny() + hshift, null);

            textPaint.setColor(Color.GREEN);
            textPaint.setStyle(Paint.Style.FILL);
            int wid = Texture.topBarWidth();
            // The top bar is split into max(currentMoves, nrOfMoves) segments. With textureWidth
            // 100, currentMoves 1 and nrOfMoves 2, each segment is 50 wide: one filled green for
            // the move left and one only outlined.
            int unwid = Texture.textureWidth() / Math.max(currentMoves, nrOfMoves);
            for (int i = 0; i < currentMoves; i++) {
                textPaint.setColor(Color.GREEN);
                textPaint.setStyle(Paint.Style.FILL);

                canvas.drawRect(point.getX() * Texture.textureWidth() + wshift + unwid * i, point.getY() * Texture.textureHeight() + hshift, (point.getX() * Texture.textureWidth() + wshift + unwid * (i + 1)), point.getY() * Texture.textureHeight() + wid + hshift, textPaint);
                textPaint.setColor(Color.BLACK);
                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(point.getX() * Texture.textureWidth() + wshift + unwid * i, point.getY() * Texture.textureHeight() + hshift, (point.getX() * Texture.textureWidth() + wshift + unwid * (i + 1)), point.getY() * Texture.textureHeight() + wid + hshift, textPaint);
            }

            // Segments past the moves left are outlined in black only, showing spent moves.
            for (int i = currentMoves; i < Math.max(currentMoves, nrOfMoves); i++) {
                textPaint.setColor(Color.BLACK);
                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(point.getX() * Texture.textureWidth() + wshift + unwid * i, point.getY() * Texture.textureHeight() + hshift, (point.getX() * Texture.textureWidth() + wshift + unwid * (i + 1)), point.getY() * Texture.textureHeight() + wid + hshift, textPaint);
            }

            Paint textPaint2 = new Paint();
            textPaint2.setColor(Color.YELLOW);
            textPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint2.setTextSize((int)(hshift / 1.4));
            String ts = Integer.toString(positionInQueue);
            textPaint2.getTextBounds(ts, 0, ts.length(), bounds);
            int h = bounds.height();

            canvas.drawText(Integer.toString(positionInQueue), point.getX() * Texture.textureWidth() - Texture.textureWidthSmall() / 8 + Texture.textureWidthPiece() + wshift, point.getY() * Texture.textureHeight() + Texture.topBarWidth() + Texture.textureWidthPiece() / 2 + h / 2 + hshift, textPaint2);


            // The sleep icon means the next round gives no moves; otherwise a second sleep icon
            // shows when positionInQueue is above 0.
            if (nextNrOfMoves == 0) {
                canvas.drawBitmap(tcl.getSleepTexture().getTexture(),point.getX()*Texture.textureWidth()+wshift, point.getY()*Texture.textureHeight()+Texture.topBarWidth()+hshift, null);
            } else if (positionInQueue > 0){
                canvas.drawBitmap(tcl.getSleep2Texture().getTexture(),point.getX()*Texture.textureWidth()+(Texture.textureWidth()/2)+wshift, point.getY()*Texture.textureHeight()-Texture.textureWidthSmall()/8+Texture.topBarWidth()+hshift, null);
            }

            // The shield and invisible icons share the offset of the second sleep icon, so icons
            // drawn later cover earlier ones.
            if (invincible > 0) {

                canvas.drawBitmap(tcl.getShieldTexture().getTexture(), point.getX()*Texture.textureWidth()+(Texture.textureWidth()/2)+wshift, point.getY()*Texture.textureHeight()-Texture.textureWidthSmall()/8+Texture.topBarWidth()+hshift, null);

            }
            if (isInvisible()){
                canvas.drawBitmap(tcl.getInvisibleTexture().getTexture(), point.getX()*Texture.textureWidth()+(Texture.textureWidth()/2)+wshift, point.getY()*Texture.textureHeight()-Texture.textureWidthSmall()/8+Texture.topBarWidth()+hshift, null);

            }

        }
    }

    public boolean isEmpty(){
        return true;
    }

    public boolean isSamePoint(Point point2){
        // Compares coordinates, so a different Point object at the same square counts as the same.
        if(point2.getX()==point.getX() && point2.getY()==point.getY()){
            return true;
        } else {
            return false;
        }
    }

    public Texture getTexture(TextureCollection textureCollection){
        return null;
    }

    /**
     * Draws only the cell tint and team tint, without bitmap, stats or icons.
     */
    public void drawComponent(Canvas canvas, TextureCollection textureCollection, int wshift, int hshift){

        Path path = new Path();

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        if ((point.getX()+point.getY()) % 2 == 1){
            paint.setColor(Color.argb(80, 94,146,204)); // 5e92cc
        } else {
            paint.setColor(Color.argb(80, 94,204,178)); // 5eccb2
        }

        path.addRect(point.getX()*Texture.textureWidth()+wshift, point.getY()*Texture.textureHeight()+hshift, (point.getX()+1)*Texture.textureWidth()+wshift, (point.getY()+1)*Texture.textureHeight()+hshift, Path.Direction.CW);

        canvas.drawPath(path, paint);

        switch (team){
            case 0:
                paint.setColor(Color.argb(150,150,0,0));
                break;
            case 1:
                paint.setColor(Color.argb(150,0,0,150));
                break;
        }

        canvas.drawPath(path, paint);

    }

}
