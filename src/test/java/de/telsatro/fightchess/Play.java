/*
 * Runs the game under Robolectric: builds MainActivity, takes the first child of its content frame
 * as the view to drive, and saves a PNG of that view after each stage. Each tap from the taps
 * property is sent as an ACTION_DOWN only once an ACTION_MOVE probe is accepted. The main looper
 * is drained before every capture so that posted work shows up in the picture.
 */
package de.telsatro.fightchess;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the game as Android would and plays the taps given in -Dtaps="x,y x,y ...",
 * saving what the screen shows under target/play/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    private View view;
    private int shot = 0;

    @Test
    public void play() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        save("splash");
        // Real time passes between the splash and board captures.
        Thread.sleep(5100);
        save("board");
        // An unset or blank property splits to one empty string, which the check below skips, so
        // only the splash, board and end captures are made.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] xy = tap.split(",");
            waitForOpponent();
            touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            save("tap-" + xy[0] + "-" + xy[1]);
        }
        waitForOpponent();
        save("end");
    }

    // MainView refuses touches while the opponent moves; an ACTION_MOVE changes nothing else.
    private void waitForOpponent() throws InterruptedException {
        // Polls every 200 ms; if the view never takes the probe, this loop never ends.
        while (!touch(MotionEvent.ACTION_MOVE, 0, 0)) {
            Thread.sleep(200);
        }
    }

    private boolean touch(int action, float x, float y) {
        // The event's down time and event time are both 0 and it has no meta state; the result is
        // whether the view consumed it.
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    private void save(String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The shared counter orders the files, for example 00-splash.png, 01-board.png, then
        // 02-tap-x-y.png for the first tap.
        File file = new File("target/play", String.format("%02d-%s.png", shot++, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }
}
