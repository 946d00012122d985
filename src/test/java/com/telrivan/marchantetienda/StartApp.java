/*
 * Test that starts the server on sample data and launches MainActivity; if that activity asked for
 * a login result, Login is launched with the same intent and becomes the shown screen. After
 * draining the main looper it renders the shown window into a bitmap, saves it as a PNG and prints
 * which activity showed, and the server is stopped in finally.
 */
package com.telrivan.marchantetienda;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.telrivan.marchantetienda.login.Login;
import com.telrivan.marchantetienda.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=StartApp): with the stand-in server on the sample data, the
 * app is created from its launcher activity, and what shows is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer("stubs/server/sample-data.json");
        try {
            Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Null when MainActivity started no activity for a result, in which case MainActivity
            // itself is what shows.
            ShadowActivity.IntentForResult login = shadowOf(shown).getNextStartedActivityForResult();
            if (login != null) {
                shown = Robolectric.buildActivity(Login.class, login.intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View view = shown.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw
            // render real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // The quality value is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Shown: " + shown.getClass().getSimpleName() + ", written to target/start.png");
        } finally {
            server.stop();
        }
    }
}
