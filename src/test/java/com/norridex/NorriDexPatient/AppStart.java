/*
 * Runs under Robolectric with native graphics and a fixed 411 x 891 dp screen at xxhdpi. It
 * renders the launched activity's decor view into an ARGB bitmap of the view's own size, writes
 * that as PNG, then walks the view tree to print its texts.
 */
package com.norridex.NorriDexPatient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the stand-in server, launches the
 * app's launcher activity under Robolectric, saves a screenshot to target/start-screen.png and
 * prints the screen's visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart extends StandInTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, which at density 3 for this screen is about
        // 1233 x 2673 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + ", screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so nothing beneath it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with text prints it indented, while an empty one prints its hint in
        // brackets. Children follow depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
