/*
 * Launches the main activity after a local AdServer has become the JVM's http proxy, walks the
 * window's view tree for shown texts, then renders that same decor view to a bitmap; the server
 * stops only after both.
 */
package com.jalvotia.entertainment.storymusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command: runs the app under Robolectric, prints the screen's texts and saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.prepare();
        // With an empty picture, the ad's imageAddress path is answered 200 with no bytes.
        AdServer adServer = AdServer.start(new JSONObject().put("text", "Promo").put("imageAddress", "http://ads.example/ad.png")
                .put("link", "https://example.org/").put("imageAdVersion", 1).put("bgColor", "#ffffff").put("textColor", "#000000"), new byte[0]);
        ActivityMain activity = AppHost.<ActivityMain>launch().get();
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap throws on a zero width or height, so the decor view must be laid out by
        // now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File png = new File("target/ActivityMain.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        adServer.stop();
    }

    private static void print(View view) {
        // isShown also needs every ancestor visible; AdView, a TextView here, would print as
        // AdView: Ad.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
