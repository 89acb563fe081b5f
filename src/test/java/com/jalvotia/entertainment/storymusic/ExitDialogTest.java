/*
 * Tests the exit dialog that a back press shows. Its ad comes from a local AdServer as JSON
 * carrying text, picture, link and colours, and its buttons start store, share, about and social
 * intents. Network work runs off the main thread, so await polls a condition while idling the main
 * looper. The last test drives WebConnection directly: answers are cached per URL and params, and
 * HTTP errors and a missing server both reach onFailure.
 */
package com.jalvotia.entertainment.storymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import adserver.AdServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import w4.WebConnection;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private ActivityMain activity;
    /**
     * Started by the tests that need ads and stopped after each one, so a later test never meets
     * an earlier server.
     */
    private AdServer adServer;

    @Before
    public void start() throws Exception {
        AppHost.prepare();
        activity = AppHost.<ActivityMain>launch().get();
    }

    @After
    public void stopServer() {
        if (adServer != null) {
            adServer.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, running main-looper tasks
        // each round so that posted callbacks can arrive.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never came true.
        assertTrue(condition.getAsBoolean());
    }

    private static JSONObject ad(String link, int imageVersion) throws Exception {
        // The ad fields the dialog reads; the link and imageAdVersion vary per test.
        return new JSONObject().put("text", "Fruit lessons").put("imageAddress", "http://ads.example/pictures/fruit.png")
                .put("link", link).put("imageAdVersion", imageVersion).put("bgColor", "#336699").put("textColor", "#ffcc00");
    }

    private static byte[] picture() {
        // A 60 by 30 picture, so a loaded width of 60 shows that this image reached the ImageView.
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private Dialog openDialog() throws InterruptedException {
        // The dialog shows only after the ad request answers, hence the wait.
        activity.onBackPressed();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String nextStartedUri() {
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        // A share goes through a chooser, so the wrapped intent is taken out and described by its
        // action and text.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return intent.getAction() + " " + intent.getStringExtra(Intent.EXTRA_TEXT);
        }
        // Otherwise an explicit intent is named by its class, and a view intent by its data.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    @Test
    public void backShowsTheServersAdWithItsPicture() throws Exception {
        // A link starting with package_name: should lead to that package's store page.
        adServer = AdServer.start(ad("package_name:com.example.fruit", 7), picture());
        Dialog dialog = openDialog();
        TextView text = dialog.findViewById(R.id.txtAdText);
        assertEquals("Fruit lessons", text.getText().toString());
        assertEquals(Color.parseColor("#ffcc00"), text.getCurrentTextColor());
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) dialog.findViewById(R.id.bozbozAd).getBackground()).getColor());
        ImageView picture = dialog.findViewById(R.id.imgAd);
        await(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(60, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // Gives the dialog time to save the picture's version.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The version is stored under IMAGEADVERSION plus G.appCode, which here is
        // IMAGEADVERSION48.
        assertEquals(7, activity.getSharedPreferences("AD", Context.MODE_PRIVATE).getInt("IMAGEADVERSION" + G.appCode, 0));

        text.performClick();
        assertEquals("market://details?id=com.example.fruit", nextStartedUri());
    }

    @Test
    public void withTheServerDownTheDefaultAdShows() throws Exception {
        // Started and stopped at once, so requests find no server.
        adServer = AdServer.start(ad("https://example.org/", 1), picture());
        adServer.stop();
        adServer = null;
        int cacheSeconds = ActivityMain.adCacheSeconds;
        // A cache time of zero keeps an earlier cached ad from being shown. The old value is put
        // back in finally because the field is static and shared by all tests.
        ActivityMain.adCacheSeconds = 0;
        try {
            Dialog dialog = openDialog();
            assertEquals(ActivityMain.defaultAdText, ((TextView) dialog.findViewById(R.id.txtAdText)).getText().toString());
        } finally {
            ActivityMain.adCacheSeconds = cacheSeconds;
        }
    }

    @Test
    public void theDialogsButtonsAndAWebAdStartTheirIntents() {
        // Each row pairs a view id, kept as text to fit the array, with what its click should
        // start.
        String[][] buttons = {
                {String.valueOf(R.id.btn_Rate), "market://details?id=" + G.packageName},
                {String.valueOf(R.id.btn_AboutUs), ActivityAboutUs.class.getName()},
                {String.valueOf(R.id.btn_Insta), AppLinks.INSTAGRAM_PAGE},
                {String.valueOf(R.id.btn_share), Intent.ACTION_SEND + " " + activity.getString(R.string.app_name) + "\n" + AppLinks.STORE_WEB_DETAILS + G.packageName},
                {String.valueOf(R.id.txtAdText), "https://example.org/promo"},
        };
        for (String[] button : buttons) {
            // The dialog is built again each round, since a click may close it.
            activity.showAdDialog("Promo", "http://ads.example/p.png", "https://example.org/promo", "#ffffff", "#000000");
            ShadowDialog.getLatestDialog().findViewById(Integer.parseInt(button[0])).performClick();
            assertEquals(button[1], nextStartedUri());
        }

        activity.layoutPromo.performClick();
        // The promo layout opens the store page of another package, not this one.
        assertEquals("market://details?id=com.jalvotia.entertainment.kids_animal", nextStartedUri());

        activity.showAdDialog("Promo", "http://ads.example/p.png", "https://example.org/promo", "#ffffff", "#000000");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Exit).performClick();
        // Exit finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webConnectionCachesFreshAnswersAndReportsFailures() throws Exception {
        adServer = AdServer.start(ad("https://example.org/", 1), picture());
        String[] answers = new String[3];
        int[] failure = {0};
        WebConnection.Listener listener = new WebConnection.Listener() {
            @Override
            public void onResponse(String result) {
                // Fills answers in arrival order: first, second, then third.
                answers[answers[0] == null ? 0 : answers[1] == null ? 1 : 2] = result;
            }

            @Override
            public void onFailure(int connectionStatus) {
                failure[0] = connectionStatus;
            }
        };
        String url = "http://ads.example/adService.php?action=cacheTest";
        new WebConnection().url(url).params("a=1").listener(listener).cache(true).cacheSeconds(60).connectTimeout(2).readTimeout(2).execute();
        await(() -> answers[0] != null);
        // The same URL and params within the 60 s cache are answered from the cache, so the server
        // still counts one ad request.
        new WebConnection().url(url).params("a=1").listener(listener).cache(true).cacheSeconds(60).connectTimeout(2).readTimeout(2).execute();
        await(() -> answers[1] != null);
        assertEquals(answers[0], answers[1]);
        assertEquals(1, adServer.adRequests.get());
        // Different params make a new cache entry and a second server request.
        new WebConnection().url(url).params("a=2").listener(listener).cache(true).cacheSeconds(60).connectTimeout(2).readTimeout(2).execute();
        await(() -> answers[2] != null);
        assertEquals(2, adServer.adRequests.get());

        new WebConnection().url("http://ads.example/missing").listener(listener).connectTimeout(2).readTimeout(2).execute();
        // An unknown path reports its HTTP status, 404.
        await(() -> failure[0] == 404);
        adServer.stop();
        adServer = null;
        new WebConnection().url("http://ads.example/missing").listener(listener).connectTimeout(2).readTimeout(2).execute();
        // With the server stopped, the failure code is NO_CONNECTION.
        await(() -> failure[0] == WebConnection.NO_CONNECTION);
        assertNotNull(answers[0]);
    }
}
