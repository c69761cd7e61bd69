/*
 * Wraps a bitmap scaled from a drawable and supplies the pixel sizes used across the GUI. All of
 * these sizes derive from the system display height.
 */
package de.telsatro.fightchess.GUI;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Texture {
    private Bitmap image;

    /**
     * With heightPixels 800: width 100, height 95, small 72, tiny 26, top bar 16, and piece
     * (int)(100-31.2-16)=52.
     */
    public static int textureWidth(){

        return Resources.getSystem().getDisplayMetrics().heightPixels/8;
    }

    public static int textureHeight(){

        return Resources.getSystem().getDisplayMetrics().heightPixels/8 - 5;

    }

    public static int textureWidthSmall(){

        return Resources.getSystem().getDisplayMetrics().heightPixels/11; // for the selectable functions

    }

    public static int textureWidthPiece(){

        return (int)(Texture.textureWidth() - Texture.textureWidthTiny()*1.2 - Texture.topBarWidth());

    }

    public static int topBarWidth(){ return Texture.textureWidth()/6; }

    public static int textureWidthTiny(){

        return Resources.getSystem().getDisplayMetrics().heightPixels/30;

    }

    public Texture(Drawable assignDrawable, Context ct) {
        this.image = resizeImg(assignDrawable, Texture.textureWidth(), Texture.textureWidth(), ct);
    }

    public Texture(Drawable assignDrawable,int width, int height, Context ct) {
        this.image = resizeImg(assignDrawable, width, height, ct);
    }

    public Bitmap getTexture(){
        return this.image;
    }

    /**
     * The drawable must be a BitmapDrawable or the cast fails; scaling is done with filtering
     * enabled.
     */
    public static Bitmap resizeImg(Drawable toTransform, int newSizeW, int newSizeH, Context c) {
        return Bitmap.createScaledBitmap(((BitmapDrawable) toTransform).getBitmap(), newSizeW, newSizeH, true);
    }
}
