/*
 * Draws a texture at a fixed screen point inside three flickering gray rings and answers whether a
 * touch lands near it. It also reports when more than nine seconds have passed since it was built.
 */
package de.telsatro.fightchess.GUI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GameEngine.GameEngine;

public class PopupPanel {
    private Point location;
    private int type= 0;
    private long startime;
    private Texture texture;
    private int counter = 0;

    public PopupPanel(Texture texture, int typ, Point loc){
        startime = System.currentTimeMillis();
        type = typ;
        location = loc;
        this.texture = texture;
    }

    public boolean deleteMe(){
        return (System.currentTimeMillis() - startime)  > 9000;
    }

    public boolean hasBeenClicked(GameEngine ge, Point P){
        // The hit area is a circle centered on the small texture's middle with radius
        // textureWidthSmall, compared via squared distances. With size 72 at location (100,100),
        // the center is (136,136), and a touch at (180,136) is 44 away and hits.
        return Math.pow(P.getX() - Texture.textureWidthSmall() /2 - location.getX(),2) + Math.pow(P.getY() - Texture.textureWidthSmall() /2 - location.getY(),2) < Texture.textureWidthSmall() * Texture.textureWidthSmall();
    }

    public void paintComponenent(Canvas b){

        // counter grows on every paint, so each ring's extra radius cycles through 0..4; at
        // counter 4 the offsets are 4, 3 (8%5) and 2 (12%5).
        counter += 1;

        Path cc = new Path();
        Paint p1a = new Paint();
        p1a.setStyle(Paint.Style.STROKE);
        p1a.setColor(Color.GRAY);
        p1a.setStrokeWidth(1);
        cc.addCircle(location.getX()+Texture.textureWidthSmall()/2,location.getY()+Texture.textureWidthSmall()/2,Texture.textureWidthSmall() + counter % 5, Path.Direction.CW);
        cc.addCircle(location.getX()+Texture.textureWidthSmall()/2,location.getY()+Texture.textureWidthSmall()/2,Texture.textureWidthSmall() + counter*2 % 5, Path.Direction.CW);
        cc.addCircle(location.getX()+Texture.textureWidthSmall()/2,location.getY()+Texture.textureWidthSmall()/2,Texture.textureWidthSmall() + counter*3 % 5, Path.Direction.CW);
        b.drawPath(cc, p1a);


        b.drawBitmap(texture.getTexture(), location.getX(), location.getY(), null);

    }
}
