/*
 * Represents one selectable tile with a texture, a screen position, a count and a selected flag. A
 * touch inside the tile toggles selection only while the count is positive, and each such touch
 * triggers a short vibration through the Context's vibrator service. collected tracks what was
 * added since the last setCounter, while counter also drops as charges are spent. The tile is
 * drawn only while counter is positive, with the count in its corner and a green frame when
 * selected.
 */
package de.telsatro.fightchess.GUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import de.telsatro.fightchess.Figures.Point;

public class SpecialFunctionPanel {
    protected Point location;
    protected Context ct;
    private Texture texture;
    protected boolean selected = false;
    private boolean showCounter = true;
    protected int counter = 0;
    private int collected = 0;

    public SpecialFunctionPanel(Point location, Texture assignTexture, Context ct){
        this.location = location;
        this.texture = assignTexture;
        this.ct = ct;
    }

    public SpecialFunctionPanel(Point location, Texture assignTexture, Context ct, boolean counter){
        this.location = location;
        this.texture = assignTexture;
        this.ct = ct;
        this.showCounter = counter;
    }

    public void updateLocation(Point loc){
        this.location = loc;
    }

    /**
     * The hit box is textureWidthSmall square and the bounds are strict, so a touch exactly on an
     * edge misses.
     */
    public boolean hasBeenClicked(Point P){
        if (location.getX() < P.getX() && location.getX() + Texture.textureWidthSmall() > P.getX()){
            if(location.getY() < P.getY() && location.getY() + Texture.textureWidthSmall() > P.getY()){
                // A tile with counter 0 can never become selected; touching a selected tile
                // deselects it.
                selected = (counter > 0) && !selected;
                if (!selected){
                    unselect();
                }
                // From API 26 a one-shot effect is used, 150 ms at default amplitude. Older
                // versions fall back to vibrate(long).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((Vibrator)ct.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));

                } else {
                    ((Vibrator)ct.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
                }

                return true;
            }
        }
        return false;
    }

    public void unselect(){
        this.selected = false;
    }

    /**
     * Resets both counter and collected to count and clears the selection.
     */
    public void setCounter(int count){
        selected = false;
        counter = count;
        collected = count;
    }

    public int getCounter(){return this.counter;}

    public int getCollected(){return this.collected;}

    public boolean isSelected() {
        return selected;
    }

    /**
     * collected only rises here, so it keeps counting gains since the last setCounter regardless
     * of later reductions.
     */
    public void addToCounter(){
        counter += 1;
        collected += 1;
    }

    /**
     * Spending one charge lowers counter only, leaving collected unchanged, and clears the
     * selection.
     */
    public void reduceFromCounter(){
        counter -= 1;
        selected = false;
    }

    public void paintComponent(Canvas b, int offsetX, int textSize){

        Paint no_p = new Paint();

        no_p.setColor(Color.BLACK);
        // The count text is two thirds of textSize, so 30 becomes 20, and it is drawn 10 and 20
        // pixels inside the top left corner.
        no_p.setTextSize((int)(textSize*2.0/3));
        if (counter > 0) {
            b.drawBitmap(texture.getTexture(), location.getX(), location.getY(), null);
            if (showCounter) {
                b.drawText(Integer.toString(counter), location.getX() + 10, location.getY() + 20, no_p);
            }
            if (selected) {
                Path cc = new Path();
                Paint p1a = new Paint();
                p1a.setStrokeWidth(3);
                p1a.setStyle(Paint.Style.STROKE);
                p1a.setColor(Color.GREEN);
                cc.addRect(location.getX(), location.getY(), location.getX() + Texture.textureWidthSmall(), location.getY() + Texture.textureWidthSmall(), Path.Direction.CW);
                b.drawPath(cc, p1a);
            }
        }

    }
}
