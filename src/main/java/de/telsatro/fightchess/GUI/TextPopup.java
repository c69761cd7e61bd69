/*
 * Shows green multi-line text centered on a point and reports itself expired once more than three
 * seconds have passed since construction.
 */
package de.telsatro.fightchess.GUI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import de.telsatro.fightchess.Figures.Point;

public class TextPopup {
    private String text;
    private long startTime;
    private Point location;

    public TextPopup(String text,Point P){
        this.location = P;
        this.text = text;
        startTime = System.currentTimeMillis();
    }

    public boolean deleteMe(){
        return (System.currentTimeMillis() - startTime)  > 3000;
    }

    /**
     * Lines split on newline are stacked downward, each placed below the previous one by that
     * line's measured bounds height.
     */
    void drawString(Canvas b, Paint no_p, String text, int x, int Y){
        String[] lines = text.split("\n");

        int y = 0;
        Rect bounds = new Rect();

        for (int i = 0; i < lines.length; i++) {
            b.drawText(lines[i], x, Y + y, no_p);
            no_p.getTextBounds(lines[i], 0, lines[i].length(), bounds);
            y += bounds.height();
        }
    }

    public void paintComponent(Canvas b,int offsetX, int textSize){
        Paint no_p = new Paint();
        no_p.setColor(Color.GREEN);
        // Text shrinks with the line count as 3*textSize/(lines+1), so textSize 40 gives 60 for
        // one line and 40 for two.
        no_p.setTextSize(3*textSize / (text.split("\n").length + 1));
        no_p.setTextAlign(Paint.Align.CENTER);
        drawString(b, no_p,text, location.getX(),location.getY());
    }
}
