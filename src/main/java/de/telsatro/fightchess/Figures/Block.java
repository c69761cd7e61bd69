/*
 * Represents an immovable obstacle on team 1. It starts with zero moves, health 5000 and attack 0,
 * and it keeps the inherited move logic. It draws itself as a translucent tinted tile with the
 * close texture centred on it.
 */
package de.telsatro.fightchess.Figures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;

public class Block extends Figure {

    public Block(Point point) {
        super(1, point);
        nrOfMoves = 0;
        nextNrOfMoves = 0;
        // resetMoves is called only after both move counts are zeroed, so it works from zero.
        resetMoves();
        setHealthAttack(5000, 0);
    }

    @Override
    public String name() {
        return "Bl";
    }

    @Override
    public Texture getTexture(TextureCollection textureCollection) {
        return textureCollection.getClose();
    }

    @Override
    public int getID() {
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected void drawComponent(Canvas canvas, Bitmap bitmap, TextureCollection textureCollection, int Xoffset, int Yoffset) {
        Path path = new Path();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // The tint follows the parity of x + y, like a checkerboard. At (2,3) the sum 5 is odd,
        // giving the bluer tint; at (2,2) it is even, giving the greener one. Alpha 80 keeps the
        // board visible underneath.
        if ((point.getX() + point.getY()) % 2 == 1) {
            paint.setColor(Color.argb(80, 94, 146, 204));
        } else {
            paint.setColor(Color.argb(80, 94, 204, 178));
        }
        path.addRect(point.getX() * Texture.textureWidth() + Xoffset, point.getY() * Texture.textureHeight() + Yoffset, (point.getX() + 1) * Texture.textureWidth() + Xoffset, (point.getY() + 1) * Texture.textureHeight() + Yoffset, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The bitmap is inset by half the gap between tile size and piece width on each axis, so
        // it sits centred in the tinted tile.
        canvas.drawBitmap(bitmap,
                (point.getX()) * Texture.textureWidth() + (Texture.textureWidth() - Texture.textureWidthPiece()) / 2 + Xoffset,
                (point.getY()) * Texture.textureHeight() + (Texture.textureHeight() - Texture.textureWidthPiece()) / 2 + Yoffset,
                null);
    }

    @Override
    public void drawComponent(Canvas canvas, TextureCollection textureCollection, int Xoffset, int Yoffset) {
        drawComponent(canvas, getTexture(textureCollection).getTexture(), textureCollection, Xoffset, Yoffset);
    }
}
