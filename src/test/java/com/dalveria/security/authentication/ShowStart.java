/*
 * Launches the launcher activity under Robolectric and follows each screen it starts, for at most
 * ten hops. On the screen where no further start is recorded, it prints every visible non-empty
 * text from a depth-first walk of the window's views. It then draws the decor view into a bitmap
 * and writes it as a PNG under the working directory's target folder. Native graphics mode makes
 * the draw produce real pixels.
 */
package com.dalveria.security.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveria.security.authentication.views.activities.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the app from AppClass and the launcher FirstActivity through its real start
 * path, follows the screens it opens, then prints the visible texts of the screen it lands on and writes a PNG of it
 * to target/start-screen.png. Not a test: run it with -Dtest=ShowStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ShowStart {

    @Test
    public void show() throws Exception {
        Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Each hop idles 12 s of simulated time so that delayed posts on the current screen fire
        // before checking for a started screen; the cap of 10 bounds the walk.
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Passing the started intent keeps its extras, so the next screen sees what the
            // previous one sent.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);
        // Width and height come from the decor view's last layout; createBitmap throws if either
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target");
        dir.mkdirs();
        File out = new File(dir, "start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only non-empty texts are kept; the list order follows child index, depth first.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
