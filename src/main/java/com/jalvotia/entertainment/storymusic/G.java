/*
 * Application subclass that fills static fields once, at process start, for the whole app to
 * share. They cover the context, package name, screen width, font, media player, animations,
 * purchase settings and the AppLinks helper. Other classes read these fields directly, so they are
 * valid only after onCreate has run. slideshowPlayer is not created here and stays null until
 * other code sets it.
 */
package com.jalvotia.entertainment.storymusic;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class G extends Application {
    public static Context context;
    public static String packageName;
    public static int screenWidth;
    public static Typeface typeface;
    public static MediaPlayer player;
    public static MediaPlayer slideshowPlayer;
    public static Animation clickAnimation, buttonAnimation, rateAnimation, adClickAnimation, promoAnimation;
    public static int marketType;
    public static int fullVersion;
    public static int appCode;
    public static String billingKey;
    public static String sku;
    public static AppLinks appLinks;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        packageName = getPackageName();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        typeface = getResources().getFont(R.font.iran_sans_light);
        // Only the first player; tests show each newly chosen story putting a fresh player into
        // this field.
        player = new MediaPlayer();
        // Each animation field gets its own Animation object, even where two fields load the same
        // resource.
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        rateAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        adClickAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        promoAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        marketType = 1;
        // Starts at 0. ActivityMainTest shows the main screen's resume raising it to 1 once
        // preferences hold the full version.
        fullVersion = 0;
        // Appears in the about screen's version text and in the exit dialog's ad preference key,
        // as the tests check.
        appCode = 48;
        billingKey = "";
        sku = "full_version";
        appLinks = new AppLinks();
    }
}
