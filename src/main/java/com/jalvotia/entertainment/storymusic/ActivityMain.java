/*
 * Runs a portrait, full-screen player screen that shows 38 page thumbnails, plays the raw sound
 * track with the matching number when one is tapped, and can instead run a slideshow that plays
 * the raw page tracks one after another while the background colour cycles. All audio goes through
 * two MediaPlayer references, G.player and G.slideshowPlayer. G.player is rebuilt on every pick
 * and started by setupMediaListeners. G.slideshowPlayer is created once in onCreate and reset
 * between pages. bindViews must run before any other method, because every method reads the view
 * fields it fills. A long press on the lock opens a PIN dialog that blocks the back button, and
 * back otherwise shows an exit dialog holding either a fetched ad or the built-in default.
 */
package com.jalvotia.entertainment.storymusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import w4.WebConnection;

/**
 * Keeps a static reference to the live activity in instance. onCreate sets it and nothing here
 * clears it. Anonymous listeners and the ad callbacks reach the activity through getInstance when
 * they need an Activity argument or runOnUiThread.
 */
public class ActivityMain extends Activity {


    /**
     * View id of the last tapped thumbnail. prepareTrack switches on it to rebuild the track, and
     * resetAnimations switches on it to mark the selected thumbnail. It starts at 0, which matches
     * no case, so a play tap before any pick only stores an empty MediaPlayer in prepareTrack's
     * default branch.
     */
    public int selectedImageId;
    public boolean repeatAll;
    /**
     * Read by the completion listener in setupMediaListeners. When true, a finished track is
     * rebuilt and set to loop instead of returning to the still image. updateRepeatOneIcon keeps
     * it equal to repeatOneCheck.
     */
    public boolean repeatOne;
    /**
     * True while the PIN lock is on, and it makes onBackPressed do nothing. Only the long press on
     * the lock button sets it, and only typing the unlock code in showPinDialog clears it.
     */
    public boolean locked;
    /**
     * adText and the fields below it come from the first object of the JSON array that fetchAd
     * receives, and are then passed to showAdDialog. They stay null until a fetch parses
     * successfully.
     */
    public static String adText;
    public static String adImageUrl;
    public static String adLink;
    /**
     * Compared with the version stored for the app code in the AD preferences. A different value
     * makes showAdDialog load the image past Picasso's caches once and then store this value.
     */
    public static int adImageVersion;
    public static String adBgColor;
    public static String adTextColor;
    /**
     * Fallback ad text, link and image, used when fetching is off or fails. onCreate blanks all
     * three when G.marketType is 4. An empty image URL contains no "http", so showAdDialog then
     * hides the ad box.
     */
    public static String defaultAdText="جهت نمایش آموزش میوه ها روی تصویر کلیک کنید";
    /**
     * The package_name: prefix marks the link as an app page. showAdDialog removes the prefix and
     * passes the rest to G.appLinks.openAppPage. isWebLink returns false for such links, because
     * their scheme is package_name.
     */
    public static String defaultAdLink="package_name:com.jalvotia.entertainment.kids_fruit";
    public static String defaultAdImageUrl="http://files.example/fruit_600_300.jpg";
    /**
     * When false, onBackPressed skips the network request and shows the default ad right away.
     * onCreate clears it when G.marketType is 4.
     */
    public static boolean adFetchEnabled = true;
    /**
     * Cache lifetime handed to WebConnection for the ad request, in seconds. 604800 is 7 × 24 ×
     * 3600, one week, so repeated back presses within that span can be answered from the cache.
     */
    public static int adCacheSeconds = 604800;

    /**
     * slideImage01..slideImage38 map one-to-one, by number, to drawables p01..p38 set in
     * loadPageImages and to raw tracks s01..s38 chosen in the click listener and in prepareTrack.
     * Adding or removing a page means editing every one of those lists, plus the switches in
     * resetAnimations and clearAllAnimations.
     */
    public ImageView lockButton, playButton, repeatAllButton, repeatButton, nextButton, unlockButton, extraButton, stopButton, mainImage, slideImage01, slideImage02, slideImage03, slideImage04, slideImage05, slideImage06, slideImage07, slideImage08, slideImage09, slideImage10, slideImage11, slideImage12, slideImage13, slideImage14, slideImage15, slideImage16, slideImage17, slideImage18, slideImage19, slideImage20, slideImage21, slideImage22, slideImage23, slideImage24, slideImage25, slideImage26, slideImage27, slideImage28, slideImage29, slideImage30, slideImage31, slideImage32, slideImage33, slideImage34, slideImage35, slideImage36, slideImage37, slideImage38;


    /**
     * progressUpdater appends " / " to currentTimeText, so that label and durationText read
     * together as "current / total", for example "1:15 / 3:02". pageCountText shows the slideshow
     * position as "n / 38".
     */
    public TextView titleText, durationText, currentTimeText, pageCountText;
    public CheckBox repeatOneCheck, repeatAllCheck;
    public LinearLayout layoutBackground,layoutPromo, layoutRepeatAll, layoutPlayback, layoutExtra, layoutCounter;
    LinearLayout layoutInfo;
    /**
     * trackSeekBar counts milliseconds of G.player: its max is the track duration and
     * progressUpdater moves it. pageSeekBar counts page indexes from 0 to pageCount - 1 and is
     * wired up inside the slideshow completion listener.
     */
    public SeekBar trackSeekBar, pageSeekBar;
    /**
     * Shown in place of mainImage by showAnimatedMode and hidden again by showStaticImage. The two
     * views are always toggled together, so exactly one of them is visible.
     */
    public GifView gifView;
    /**
     * Reassigned by getStoredAdVersion, saveAdVersion and onResume to whichever preferences file
     * each one needs ("AD" or "app"), so its value at any moment depends on the last caller.
     */
    public SharedPreferences prefs;
    private static ActivityMain instance;
    /**
     * Loaded once in onCreate before any click can fire. pulseAnimation runs on each unselected
     * thumbnail, selectAnimation on the selected one, and playAnimation on the play button.
     */
    Animation pulseAnimation, zoomAnimation, playAnimation, selectAnimation;

    /**
     * Banner view found in onCreate and loaded with a plain AdRequest. onDestroy destroys it.
     */
    private AdView adView ;

    /**
     * Returns the activity most recently created, or null before the first onCreate. Listeners use
     * it where the enclosing this would be the listener itself.
     */
    public static ActivityMain getInstance() {
        return instance;
    }


    /**
     * Zero-based index into pageResourceIds for the slideshow. The completion listener in
     * startPageSlideshow advances it and wraps it, and pageSeekBar sets it directly. It is not
     * reset when the slideshow stops, so the next slideshow resumes at the same page.
     */
    int pageIndex = 0;

    /**
     * Raw page tracks p01..p38 for the slideshow, indexed by pageIndex. Their order is the
     * playback order. pageCount must equal the length, because the slideshow wraps on pageCount
     * while playCurrentPage indexes this array.
     */
    int[] pageResourceIds = {R.raw.p01, R.raw.p02, R.raw.p03, R.raw.p04, R.raw.p05, R.raw.p06, R.raw.p07, R.raw.p08, R.raw.p09,
            R.raw.p10, R.raw.p11, R.raw.p12, R.raw.p13, R.raw.p14, R.raw.p15, R.raw.p16, R.raw.p17,
            R.raw.p18, R.raw.p19, R.raw.p20, R.raw.p21, R.raw.p22, R.raw.p23, R.raw.p24, R.raw.p25,
            R.raw.p26, R.raw.p27, R.raw.p28, R.raw.p29, R.raw.p30, R.raw.p31, R.raw.p32, R.raw.p33,
            R.raw.p34, R.raw.p35, R.raw.p36, R.raw.p37, R.raw.p38};
    int initialPage = 1;
    /**
     * Number of pages that the counter label shows and the slideshow wraps on. It is 38, the same
     * as pageResourceIds.length.
     */
    int pageCount = 38;
    int loopCount = 10;
    /**
     * Position in the background colour cycle that nextHighlightMode reads and advances. Starting
     * at 1 makes the first call return 1, which is white.
     */
    int cycleIndex = 1;


    View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    /**
     * Ticks once a second while G.player plays. It copies the playback position into trackSeekBar
     * and the time label, then reposts itself through the seek bar's handler. Once the player is
     * not playing it stops rescheduling, so every new start must post it again, as
     * setupMediaListeners and the play button do. Example: at 75,000 ms the label reads "1:15 / ".
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (trackSeekBar != null) {
                trackSeekBar.setProgress(G.player.getCurrentPosition());
                currentTimeText.setText(formatTime(G.player.getCurrentPosition()) + " / ");
            }
            // Reposting only while playing keeps the loop from running after a pause, stop or
            // completion, each of which ends the chain on the next tick.
            if (G.player.isPlaying()) {
                trackSeekBar.postDelayed(progressUpdater, 1000);
            }
        }
    };

    /**
     * Must run right after setContentView, before any other method of this class. Every other
     * method dereferences these fields without a null check, so a view missing from the layout
     * fails at its first use, not here.
     */
    public void bindViews() {

        lockButton = findViewById(R.id.btnlock);
        extraButton = findViewById(R.id.btnExtra);
        playButton = findViewById(R.id.btnPlay);
        repeatButton = findViewById(R.id.btnRepeat);
        repeatAllButton = findViewById(R.id.btnRepeatAll);
        nextButton = findViewById(R.id.btnNext);
        unlockButton = findViewById(R.id.btnUnlock);
        stopButton = findViewById(R.id.btnStop);
        layoutInfo = findViewById(R.id.layoutInfo);

        titleText = findViewById(R.id.lblTitle);
        currentTimeText = findViewById(R.id.lblCurrentTime);
        durationText = findViewById(R.id.lblDuration);
        pageCountText = findViewById(R.id.lblCounter);

        repeatOneCheck = findViewById(R.id.chkRepeatOne);
        repeatAllCheck = findViewById(R.id.chkRepeatAll);
        layoutBackground = findViewById(R.id.layoutBackground);
        layoutPromo = findViewById(R.id.layoutPromo);
        layoutPlayback = findViewById(R.id.layoutPlayback);
        layoutRepeatAll = findViewById(R.id.layoutRepeatAll);
        layoutExtra = findViewById(R.id.layoutExtra);
        layoutCounter = findViewById(R.id.layoutCounter);

        mainImage = findViewById(R.id.mainImage);
        gifView = findViewById(R.id.gifView);

        trackSeekBar = findViewById(R.id.seekTrack);
        pageSeekBar = findViewById(R.id.seekCounter);

        slideImage01 = findViewById(R.id.slideImage01);
        slideImage02 = findViewById(R.id.slideImage02);
        slideImage03 = findViewById(R.id.slideImage03);
        slideImage04 = findViewById(R.id.slideImage04);
        slideImage05 = findViewById(R.id.slideImage05);
        slideImage06 = findViewById(R.id.slideImage06);
        slideImage07 = findViewById(R.id.slideImage07);
        slideImage08 = findViewById(R.id.slideImage08);
        slideImage09 = findViewById(R.id.slideImage09);
        slideImage10 = findViewById(R.id.slideImage10);
        slideImage11 = findViewById(R.id.slideImage11);
        slideImage12 = findViewById(R.id.slideImage12);
        slideImage13 = findViewById(R.id.slideImage13);
        slideImage14 = findViewById(R.id.slideImage14);
        slideImage15 = findViewById(R.id.slideImage15);
        slideImage16 = findViewById(R.id.slideImage16);
        slideImage17 = findViewById(R.id.slideImage17);
        slideImage18 = findViewById(R.id.slideImage18);
        slideImage19 = findViewById(R.id.slideImage19);
        slideImage20 = findViewById(R.id.slideImage20);
        slideImage21 = findViewById(R.id.slideImage21);
        slideImage22 = findViewById(R.id.slideImage22);
        slideImage23 = findViewById(R.id.slideImage23);
        slideImage24 = findViewById(R.id.slideImage24);
        slideImage25 = findViewById(R.id.slideImage25);
        slideImage26 = findViewById(R.id.slideImage26);
        slideImage27 = findViewById(R.id.slideImage27);
        slideImage28 = findViewById(R.id.slideImage28);
        slideImage29 = findViewById(R.id.slideImage29);
        slideImage30 = findViewById(R.id.slideImage30);
        slideImage31 = findViewById(R.id.slideImage31);
        slideImage32 = findViewById(R.id.slideImage32);
        slideImage33 = findViewById(R.id.slideImage33);
        slideImage34 = findViewById(R.id.slideImage34);
        slideImage35 = findViewById(R.id.slideImage35);
        slideImage36 = findViewById(R.id.slideImage36);
        slideImage37 = findViewById(R.id.slideImage37);
        slideImage38 = findViewById(R.id.slideImage38);


    }

    /**
     * Registers one listener for all 38 thumbnails. The listener tells them apart by view id, so
     * each thumbnail needs a case in the switch below.
     */
    public void setupPageClickListeners() {

        View.OnClickListener pageClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // stopAndReset unchecks both repeat boxes and resets both players before the old
                // G.player is released. A running slideshow or looping track therefore stops
                // before the new track starts.
                stopAndReset();
                // MediaPlayer.create below builds a new instance on every tap. Releasing the
                // previous one first frees its native resources, which would otherwise stay held
                // by an unreachable player.
                G.player.release();

                layoutBackground.setBackgroundColor(Color.parseColor("#ffffff"));



                // Each case loads the raw track with the same number, so slideImage07 plays raw
                // s07. Tracks are looked up by name at runtime, so a renamed resource yields id 0
                // rather than a compile error.
                switch (v.getId()) {
                    case R.id.slideImage01:
                        selectedImageId = R.id.slideImage01;
                        slideImage01.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s01", "raw", G.packageName));
                        // Starts the new player, sets the seek bar's range and the first progress
                        // tick, and attaches the completion handling that repeat-one relies on.
                        setupMediaListeners();
                        break;
                    case R.id.slideImage02:
                        selectedImageId = R.id.slideImage02;
                        slideImage02.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s02", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage03:
                        selectedImageId = R.id.slideImage03;
                        slideImage03.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s03", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage04:
                        selectedImageId = R.id.slideImage04;
                        slideImage04.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s04", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage05:
                        selectedImageId = R.id.slideImage05;
                        slideImage05.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s05", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage06:
                        selectedImageId = R.id.slideImage06;
                        slideImage06.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s06", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage07:
                        selectedImageId = R.id.slideImage07;
                        slideImage07.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s07", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage08:
                        selectedImageId = R.id.slideImage08;
                        slideImage08.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s08", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage09:
                        selectedImageId = R.id.slideImage09;
                        slideImage09.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s09", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage10:
                        selectedImageId = R.id.slideImage10;
                        slideImage10.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s10", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage11:
                        selectedImageId = R.id.slideImage11;
                        slideImage11.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s11", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage12:
                        selectedImageId = R.id.slideImage12;
                        slideImage12.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s12", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage13:
                        selectedImageId = R.id.slideImage13;
                        slideImage13.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s13", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage14:
                        selectedImageId = R.id.slideImage14;
                        slideImage14.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s14", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage15:
                        selectedImageId = R.id.slideImage15;
                        slideImage15.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s15", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage16:
                        selectedImageId = R.id.slideImage16;
                        slideImage16.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s16", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage17:
                        selectedImageId = R.id.slideImage17;
                        slideImage17.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s17", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage18:
                        selectedImageId = R.id.slideImage18;
                        slideImage18.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s18", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage19:
                        selectedImageId = R.id.slideImage19;
                        slideImage19.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s19", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage20:
                        selectedImageId = R.id.slideImage20;
                        slideImage20.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s20", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage21:
                        selectedImageId = R.id.slideImage21;
                        slideImage21.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s21", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage22:
                        selectedImageId = R.id.slideImage22;
                        slideImage22.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s22", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage23:
                        selectedImageId = R.id.slideImage23;
                        slideImage23.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s23", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage24:
                        selectedImageId = R.id.slideImage24;
                        slideImage24.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s24", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage25:
                        selectedImageId = R.id.slideImage25;
                        slideImage25.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s25", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage26:
                        selectedImageId = R.id.slideImage26;
                        slideImage26.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s26", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage27:
                        selectedImageId = R.id.slideImage27;
                        slideImage27.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s27", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage28:
                        selectedImageId = R.id.slideImage28;
                        slideImage28.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s28", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage29:
                        selectedImageId = R.id.slideImage29;
                        slideImage29.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s29", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage30:
                        selectedImageId = R.id.slideImage30;
                        slideImage30.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s30", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage31:
                        selectedImageId = R.id.slideImage31;
                        slideImage31.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s31", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage32:
                        selectedImageId = R.id.slideImage32;
                        slideImage32.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s32", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage33:
                        selectedImageId = R.id.slideImage33;
                        slideImage33.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s33", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage34:
                        selectedImageId = R.id.slideImage34;
                        slideImage34.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s34", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage35:
                        selectedImageId = R.id.slideImage35;
                        slideImage35.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s35", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage36:
                        selectedImageId = R.id.slideImage36;
                        slideImage36.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s36", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage37:
                        selectedImageId = R.id.slideImage37;
                        slideImage37.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s37", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    case R.id.slideImage38:
                        selectedImageId = R.id.slideImage38;
                        slideImage38.startAnimation(pulseAnimation);
                        G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("s38", "raw", G.packageName));
                        setupMediaListeners();
                        break;
                    // Ids other than the 38 thumbnails only refresh the thumbnail animations and
                    // leave the method without touching G.player.
                    default:
                        resetAnimations();
                        return;
                }


                // Runs after the tapped thumbnail got the pulse. resetAnimations switches on the
                // selectedImageId set above, so the tapped thumbnail ends up with selectAnimation
                // and every other thumbnail with the pulse.
                resetAnimations();

            }
        };


        slideImage01.setOnClickListener(pageClickListener);
        slideImage02.setOnClickListener(pageClickListener);
        slideImage03.setOnClickListener(pageClickListener);
        slideImage04.setOnClickListener(pageClickListener);
        slideImage05.setOnClickListener(pageClickListener);
        slideImage06.setOnClickListener(pageClickListener);
        slideImage07.setOnClickListener(pageClickListener);
        slideImage08.setOnClickListener(pageClickListener);
        slideImage09.setOnClickListener(pageClickListener);
        slideImage10.setOnClickListener(pageClickListener);
        slideImage11.setOnClickListener(pageClickListener);
        slideImage12.setOnClickListener(pageClickListener);
        slideImage13.setOnClickListener(pageClickListener);
        slideImage14.setOnClickListener(pageClickListener);
        slideImage15.setOnClickListener(pageClickListener);
        slideImage16.setOnClickListener(pageClickListener);
        slideImage17.setOnClickListener(pageClickListener);
        slideImage18.setOnClickListener(pageClickListener);
        slideImage19.setOnClickListener(pageClickListener);
        slideImage20.setOnClickListener(pageClickListener);
        slideImage21.setOnClickListener(pageClickListener);
        slideImage22.setOnClickListener(pageClickListener);
        slideImage23.setOnClickListener(pageClickListener);
        slideImage24.setOnClickListener(pageClickListener);
        slideImage25.setOnClickListener(pageClickListener);
        slideImage26.setOnClickListener(pageClickListener);
        slideImage27.setOnClickListener(pageClickListener);
        slideImage28.setOnClickListener(pageClickListener);
        slideImage29.setOnClickListener(pageClickListener);
        slideImage30.setOnClickListener(pageClickListener);
        slideImage31.setOnClickListener(pageClickListener);
        slideImage32.setOnClickListener(pageClickListener);
        slideImage33.setOnClickListener(pageClickListener);
        slideImage34.setOnClickListener(pageClickListener);
        slideImage35.setOnClickListener(pageClickListener);
        slideImage36.setOnClickListener(pageClickListener);
        slideImage37.setOnClickListener(pageClickListener);
        slideImage38.setOnClickListener(pageClickListener);

    }

    /**
     * Called from both onCreate and onResume. The check-box listeners it sets replace the previous
     * ones rather than adding more, because setOnCheckedChangeListener keeps a single listener. It
     * also hides the playback row and keeps the screen on and full-screen.
     */
    public void loadPageImages() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutPlayback.setVisibility(View.GONE);

        // Drawables are looked up by name, p01..p38, to match the thumbnail numbers. They share
        // names with the raw page tracks in pageResourceIds but are a different resource type.
        slideImage01.setImageResource(getResources().getIdentifier("p01", "drawable", G.context.getPackageName()));
        slideImage02.setImageResource(getResources().getIdentifier("p02", "drawable", G.context.getPackageName()));
        slideImage03.setImageResource(getResources().getIdentifier("p03", "drawable", G.context.getPackageName()));
        slideImage04.setImageResource(getResources().getIdentifier("p04", "drawable", G.context.getPackageName()));
        slideImage05.setImageResource(getResources().getIdentifier("p05", "drawable", G.context.getPackageName()));
        slideImage06.setImageResource(getResources().getIdentifier("p06", "drawable", G.context.getPackageName()));
        slideImage07.setImageResource(getResources().getIdentifier("p07", "drawable", G.context.getPackageName()));
        slideImage08.setImageResource(getResources().getIdentifier("p08", "drawable", G.context.getPackageName()));
        slideImage09.setImageResource(getResources().getIdentifier("p09", "drawable", G.context.getPackageName()));
        slideImage10.setImageResource(getResources().getIdentifier("p10", "drawable", G.context.getPackageName()));
        slideImage11.setImageResource(getResources().getIdentifier("p11", "drawable", G.context.getPackageName()));
        slideImage12.setImageResource(getResources().getIdentifier("p12", "drawable", G.context.getPackageName()));
        slideImage13.setImageResource(getResources().getIdentifier("p13", "drawable", G.context.getPackageName()));
        slideImage14.setImageResource(getResources().getIdentifier("p14", "drawable", G.context.getPackageName()));
        slideImage15.setImageResource(getResources().getIdentifier("p15", "drawable", G.context.getPackageName()));
        slideImage16.setImageResource(getResources().getIdentifier("p16", "drawable", G.context.getPackageName()));
        slideImage17.setImageResource(getResources().getIdentifier("p17", "drawable", G.context.getPackageName()));
        slideImage18.setImageResource(getResources().getIdentifier("p18", "drawable", G.context.getPackageName()));
        slideImage19.setImageResource(getResources().getIdentifier("p19", "drawable", G.context.getPackageName()));
        slideImage20.setImageResource(getResources().getIdentifier("p20", "drawable", G.context.getPackageName()));
        slideImage21.setImageResource(getResources().getIdentifier("p21", "drawable", G.context.getPackageName()));
        slideImage22.setImageResource(getResources().getIdentifier("p22", "drawable", G.context.getPackageName()));
        slideImage23.setImageResource(getResources().getIdentifier("p23", "drawable", G.context.getPackageName()));
        slideImage24.setImageResource(getResources().getIdentifier("p24", "drawable", G.context.getPackageName()));
        slideImage25.setImageResource(getResources().getIdentifier("p25", "drawable", G.context.getPackageName()));
        slideImage26.setImageResource(getResources().getIdentifier("p26", "drawable", G.context.getPackageName()));
        slideImage27.setImageResource(getResources().getIdentifier("p27", "drawable", G.context.getPackageName()));
        slideImage28.setImageResource(getResources().getIdentifier("p28", "drawable", G.context.getPackageName()));
        slideImage29.setImageResource(getResources().getIdentifier("p29", "drawable", G.context.getPackageName()));
        slideImage30.setImageResource(getResources().getIdentifier("p30", "drawable", G.context.getPackageName()));
        slideImage31.setImageResource(getResources().getIdentifier("p31", "drawable", G.context.getPackageName()));
        slideImage32.setImageResource(getResources().getIdentifier("p32", "drawable", G.context.getPackageName()));
        slideImage33.setImageResource(getResources().getIdentifier("p33", "drawable", G.context.getPackageName()));
        slideImage34.setImageResource(getResources().getIdentifier("p34", "drawable", G.context.getPackageName()));
        slideImage35.setImageResource(getResources().getIdentifier("p35", "drawable", G.context.getPackageName()));
        slideImage36.setImageResource(getResources().getIdentifier("p36", "drawable", G.context.getPackageName()));
        slideImage37.setImageResource(getResources().getIdentifier("p37", "drawable", G.context.getPackageName()));
        slideImage38.setImageResource(getResources().getIdentifier("p38", "drawable", G.context.getPackageName()));


        // A build under another package name never leaves this loop
        if (!G.packageName.equals("com.jalvotia.entertainment.storymusic")) {
            for (int i = 0; i < 10; i--)
                Toast.makeText(G.context, "", Toast.LENGTH_SHORT).show();
        }

        // The main image becomes a square half the screen width, for example 540 × 540 px on a
        // 1080 px wide screen. G.screenWidth must be set before this runs, or the image collapses
        // to 0 × 0.
        mainImage.setLayoutParams(new LinearLayout.LayoutParams(G.screenWidth / 2, G.screenWidth / 2));


        // Every state change is routed to the icon update, whether the user or setChecked in code
        // caused it, so the setChecked(false) calls in stopAndReset run these handlers too.
        // setChecked fires the listener only when the state actually changes, which keeps that
        // from repeating endlessly.
        repeatOneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRepeatOneIcon();
            }
        });

        repeatAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRepeatAllIcon();
            }
        });

    }


    /**
     * Mirrors repeatOneCheck into the repeatOne flag and the repeat button icon. The completion
     * listener reads the flag when the current track ends, so toggling it mid-track affects only
     * the next completion.
     */
    public void updateRepeatOneIcon() {

        if (repeatOneCheck.isChecked()) {
            repeatOne = true;
            repeatButton.setImageResource(getResources().getIdentifier("repeat_on", "drawable", G.context.getPackageName()));
        } else {
            if (repeatOneCheck.isChecked()) {
                return;
            }
            repeatOne = false;
            repeatButton.setImageResource(getResources().getIdentifier("repeat_off", "drawable", G.context.getPackageName()));
        }
    }


    /**
     * Checking the box swaps the playback row for the slideshow row and starts the slideshow at
     * the current pageIndex. Unchecking it swaps the rows back and stops everything through
     * stopAndReset, which also resets G.slideshowPlayer.
     */
    public void updateRepeatAllIcon() {

        if (repeatAllCheck.isChecked()) {
            layoutRepeatAll.setVisibility(View.VISIBLE);
            layoutPlayback.setVisibility(View.GONE);
            repeatAll = true;
            startPageSlideshow();
            repeatAllButton.setImageResource(getResources().getIdentifier("repeat_all_on", "drawable", G.context.getPackageName()));
        } else {
            if (repeatAllCheck.isChecked()) {
                return;
            }
            layoutRepeatAll.setVisibility(View.GONE);
            layoutPlayback.setVisibility(View.VISIBLE);
            // stopAndReset calls repeatAllCheck.setChecked(false) again, but the box is already
            // unchecked here, so no listener fires and the call does not re-enter this method.
            stopAndReset();
            repeatAll = false;
            repeatAllButton.setImageResource(getResources().getIdentifier("repeat_all_off", "drawable", G.context.getPackageName()));
        }
    }


    /**
     * Compares the typed number with 155. The dialog offers only the digits 1 to 5, so the code is
     * entered by tapping 1, 5, 5.
     */
    public boolean isUnlockCode(int val) {
        return val == 155;
    }

    /**
     * Opens a dialog with five digit buttons and a brightness slider. Typing the unlock code is
     * the only way out that this code provides: it clears locked, resets the lock icon and
     * dismisses the dialog. The slider changes the activity's window rather than the dialog, so
     * the chosen brightness stays after the dialog closes.
     */
    public void showPinDialog() {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.pin_dialog);
        // With cancelable set to false, neither back nor a tap outside closes the dialog, so the
        // lock can only be lifted with the code.
        dialog.setCancelable(false);
        dialog.show();

        Button digit1 = dialog.findViewById(R.id.dlg_digit_1),
                digit2 = dialog.findViewById(R.id.dlg_digit_2),
                digit3 = dialog.findViewById(R.id.dlg_digit_3),
                digit4 = dialog.findViewById(R.id.dlg_digit_4),
                digit5 = dialog.findViewById(R.id.dlg_digit_5);

        SeekBar seekBrightness = dialog.findViewById(R.id.brightnessSeekBar);


        final TextView codeText = dialog.findViewById(R.id.dlg_code_number);


        seekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WindowManager.LayoutParams layout = getWindow().getAttributes();
                // Maps the slider onto screenBrightness, which ranges from 0 to 1. With a max of
                // 100, progress 40 gives 0.4 and progress 0 gives 0. getWindow here is the
                // activity's method, because the listener has none of its own.
                layout.screenBrightness = progress / 100f;
                getWindow().setAttributes(layout);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Each digit button appends its digit to the code label, and a tap on the label clears it.
        // Every change then passes through the text watcher below, which does the checking.
        View.OnClickListener dialogClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.dlg_digit_1:
                        codeText.setText(codeText.getText() + "1");
                        break;
                    case R.id.dlg_digit_2:
                        codeText.setText(codeText.getText() + "2");
                        break;
                    case R.id.dlg_digit_3:
                        codeText.setText(codeText.getText() + "3");
                        break;
                    case R.id.dlg_digit_4:
                        codeText.setText(codeText.getText() + "4");
                        break;
                    case R.id.dlg_digit_5:
                        codeText.setText(codeText.getText() + "5");
                        break;
                    case R.id.dlg_code_number:
                        codeText.setText("");
                        break;
                }

            }
        };

        digit1.setOnClickListener(dialogClickListener);
        digit2.setOnClickListener(dialogClickListener);
        digit3.setOnClickListener(dialogClickListener);
        digit4.setOnClickListener(dialogClickListener);
        digit5.setOnClickListener(dialogClickListener);
        codeText.setOnClickListener(dialogClickListener);

        codeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted: 1 for a digit tap and 0 when
                // the label is cleared. This branch only fires when more than three characters
                // arrive in one change, and it empties the label.
                if (count > 3) {
                    codeText.setText("");
                    return;
                }

                // The label is parsed after every change. Empty or non-numeric text throws and is
                // ignored, and any other number just waits for more digits. Example: "1" and "15"
                // fail the check, and "155" unlocks.
                try {
                    if (isUnlockCode(Integer.parseInt(s + ""))) {

                        // Clearing the flag lets onBackPressed open the exit dialog again.
                        locked = false;
                        lockButton.setImageResource(R.drawable.lock_off);
                        dialog.dismiss();

                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * Maps a cycle position to a background colour resource: 2 yellow, 3 blue, 4 green, 5 and 6
     * red, and anything else white. nextHighlightMode only yields 1 to 6, so in practice white
     * appears at the start of each cycle.
     */
    public void highlightMode(int index) {
        switch (index) {
            case 2:
                layoutBackground.setBackgroundResource(R.color.yellow_mode);
                break;
            case 3:
                layoutBackground.setBackgroundResource(R.color.blue_mode);
                break;
            case 4:
                layoutBackground.setBackgroundResource(R.color.green_mode);
                break;
            case 5:
            case 6:
                layoutBackground.setBackgroundResource(R.color.red_mode);
                break;
            default:
                layoutBackground.setBackgroundResource(R.color.white_mode);
                break;
        }
    }


    /**
     * Builds the exit dialog around an optional ad. It first stops all playback, picks English or
     * Persian labels by G.marketType, and sizes the ad as a full-width box half as tall. It shows
     * the ad only for an image URL containing http together with a usable link. Each button runs
     * its action and then dismisses the dialog.
     */
    public void showAdDialog(final String text, final String imageUrl, final String link, String bgColor, String textColor) {
        stopAndReset();

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);


        Button dlgExit = dialog.findViewById(R.id.btn_Exit);
        Button dlgRate = dialog.findViewById(R.id.btn_Rate);
        Button dlgAboutUs = dialog.findViewById(R.id.btn_AboutUs);
        Button dlgWhatsApp = dialog.findViewById(R.id.btn_WhatsaApp);
        Button dlgInsta = dialog.findViewById(R.id.btn_Insta);
        Button dlgShare = dialog.findViewById(R.id.btn_share);
        TextView txtMsg = dialog.findViewById(R.id.txtDialogMessage);

        dlgRate.startAnimation(G.rateAnimation);

        // Market types 4 and 6 get the English labels, and every other value gets the Persian
        // ones. The typeface from G.typeface is applied afterwards in both cases.
        if (G.marketType == 4 || G.marketType == 6) {

            dlgExit.setText("Exit");
            dlgRate.setText("Rate Us");
            dlgAboutUs.setText("About us");
            dlgShare.setText("Share Link");
            dlgInsta.setText("Instagram");
            dlgWhatsApp.setText("WhatsApp");

            txtMsg.setText("If you are satisfied, rate the app Thanks");

        } else {

            dlgExit.setText("خروج");
            dlgRate.setText("نظر دادن");
            dlgAboutUs.setText("درباره ما");
            dlgShare.setText("اشتراک گذاری");
            dlgInsta.setText("اینستاگرام");
            dlgWhatsApp.setText("تماس مستقیم");

            txtMsg.setText("در صورت رضایت به برنامه امتیاز دهید. با سپاس");
        }

        dlgExit.setTypeface(G.typeface);
        dlgRate.setTypeface(G.typeface);
        dlgAboutUs.setTypeface(G.typeface);
        dlgWhatsApp.setTypeface(G.typeface);
        dlgShare.setTypeface(G.typeface);
        dlgInsta.setTypeface(G.typeface);

        final ImageView imgAd = dialog.findViewById(R.id.imgAd);
        TextView txtAd = dialog.findViewById(R.id.txtAdText);
        final LinearLayout adLayout = dialog.findViewById(R.id.bozbozAd);


        txtAd.setTypeface(G.typeface);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The width is the screen width in pixels and the height half of it, for example 1080 ×
        // 540. The image and its container share the same params object, so they always have the
        // same size.
        LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels / 2);
        imgAd.setLayoutParams(adLayoutParams);
        adLayout.setLayoutParams(adLayoutParams);


        // Both alternatives require the image URL to contain "http". The link must then be an http
        // or https URL or carry the package_name: prefix. Any other combination, including the
        // defaults blanked for market type 4, hides the ad box and its text.
        if ((imageUrl.contains("http") && isWebLink(link)) || (imageUrl.contains("http") && link.contains("package_name:"))) {
            adLayout.setVisibility(View.VISIBLE);
            txtAd.setVisibility(View.VISIBLE);
            txtAd.setText(text);

            // Colours are applied only when the string contains "#", so an empty colour keeps the
            // layout's own. Color.parseColor still throws IllegalArgumentException on a value such
            // as "#zz".
            if (textColor.contains("#"))
                txtAd.setTextColor(Color.parseColor(textColor));
            if (bgColor.contains("#")) {
                adLayout.setBackgroundColor(Color.parseColor(bgColor));
                txtAd.setBackgroundColor(Color.parseColor(bgColor));
            }

            // A new ad image version bypasses Picasso's caches once
            if (this.getStoredAdVersion(G.appCode) != ActivityMain.adImageVersion) {
                Picasso.get().load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imgAd);
                // After the uncached load, the new version is stored, so the next dialog with the
                // same version loads the image normally through Picasso's caches.
                this.saveAdVersion(ActivityMain.adImageVersion, G.appCode);
            } else {
                Picasso.get().load(imageUrl).into(imgAd);
            }
        } else {
            adLayout.setVisibility(View.GONE);
            txtAd.setVisibility(View.GONE);
        }

        // The image box and the ad text open the same target. A package_name: link goes to the app
        // page named by the rest of the string, and an http or https link opens through an
        // ACTION_VIEW intent. Any other link only plays the click animation.
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAd.startAnimation(G.adClickAnimation);
                if (link.contains("package_name:")) {
                    G.appLinks.openAppPage(link.replace("package_name:", ""), ActivityMain.getInstance());
                } else if (isWebLink(link))
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });

        txtAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgAd.startAnimation(G.adClickAnimation);
                if (link.contains("package_name:")) {

                    G.appLinks.openAppPage(link.replace("package_name:", ""), ActivityMain.getInstance());

                } else if (isWebLink(link))
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));


            }
        });


        // One listener serves all six buttons and picks the action by view id. dismiss runs after
        // every case, and also for ids without a case.
        View.OnClickListener dialogClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.btn_Exit:
                        // Calls Activity's own onBackPressed, skipping this class's override,
                        // which would only open this dialog again. That makes the activity finish.
                        ActivityMain.super.onBackPressed();
                        break;

                    case R.id.btn_Rate:
                        G.appLinks.rateApp();
                        break;

                    case R.id.btn_AboutUs:
                        startActivity(new Intent(G.context, ActivityAboutUs.class));
                        break;

                    case R.id.btn_Insta:
                        G.appLinks.openInstagram();
                        break;

                    case R.id.btn_share:
                        G.appLinks.shareApp(getInstance());
                        break;
                }


                dialog.dismiss();
            }
        };

        dlgExit.setOnClickListener(dialogClickListener);
        dlgRate.setOnClickListener(dialogClickListener);
        dlgAboutUs.setOnClickListener(dialogClickListener);
        dlgWhatsApp.setOnClickListener(dialogClickListener);
        dlgInsta.setOnClickListener(dialogClickListener);
        dlgShare.setOnClickListener(dialogClickListener);


        // Shown only after every listener is attached, so no tap can reach a button that has no
        // handler yet.
        dialog.show();
        
    }



    /**
     * Reads the ad image version saved for this app code in the AD preferences and returns 0 when
     * none was saved. Any nonzero server version therefore forces one uncached image load on the
     * first run.
     */
    public int getStoredAdVersion(int appCode) {
        prefs = G.context.getSharedPreferences("AD", Context.MODE_PRIVATE);
        return prefs.getInt("IMAGEADVERSION" + appCode, 0);
    }

    /**
     * True only for the http or https scheme, in any letter case, after trimming. Null, relative
     * and package_name: strings all give false, because their scheme is absent or different.
     */
    private static boolean isWebLink(String link) {
        if (link == null) return false;
        String scheme = Uri.parse(link.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when nonzero, and
     * seconds, but not minutes, are padded to two digits. Example: 3,725,000 ms is 1 h, 2 min, 5 s
     * and prints "1:2:05". 65,000 ms prints "1:05". 0 prints "0:00".
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (3600 * 1000));
        long remaining = millis % (3600 * 1000);
        int minutes = (int) remaining / (60 * 1000);
        remaining = remaining % (60 * 1000);
        int seconds = (int) (remaining / 1000);

        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }


    /**
     * Returns the current cycle position and advances it. When the counter reaches 7, the call
     * returns 1 and sets the counter to 2. Successive calls from the start give 1, 2, 3, 4, 5, 6,
     * 1, 2, and so on, so the background cycles white, yellow, blue, green, red, red.
     */
    public int nextHighlightMode() {
        int current = cycleIndex;
        if (cycleIndex >= 7) {
            cycleIndex = 2;
            return 1;
        }
        cycleIndex++;
        return current;
    }


    /**
     * Loads the raw page track at pageIndex into G.slideshowPlayer from its resource file
     * descriptor, then prepares and starts it synchronously. The callers in the slideshow reset
     * the player first, because setDataSource needs the player in its idle state.
     */
    public void playCurrentPage() {
        layoutPlayback.setVisibility(View.GONE);

        int index = this.pageIndex;
        if (index <= this.pageResourceIds.length) {
            try {
                AssetFileDescriptor afd = getResources().openRawResourceFd(this.pageResourceIds[this.pageIndex]);
                if (afd != null) {
                    G.slideshowPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // MediaPlayer keeps its own duplicate of the descriptor, so closing it right
                    // after setDataSource does not cut off playback.
                    afd.close();
                    // prepare blocks until the player is ready, which lets start follow on the
                    // next line. It runs on the main thread, which is acceptable only for small
                    // bundled resources like these.
                    G.slideshowPlayer.prepare();
                    G.slideshowPlayer.start();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            this.pageIndex = 0;

            if (index <= this.pageResourceIds.length) {
                G.slideshowPlayer.release();
                G.slideshowPlayer = null;
                return;
            }
            try {
                AssetFileDescriptor afd = getResources().openRawResourceFd(this.pageResourceIds[this.pageIndex]);
                if (afd != null) {
                    G.slideshowPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    G.slideshowPlayer.prepare();
                    G.slideshowPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Rebuilds G.player for the thumbnail in selectedImageId and starts it through
     * setupMediaListeners. The play button calls it, and so does repeat-one when a track ends. The
     * release is wrapped in try because G.player may already be released, and the error is ignored
     * so a new player is still built.
     */
    public void prepareTrack() {
        layoutPlayback.setVisibility(View.VISIBLE);


        try {
            G.player.release();
        } catch (Exception e) {
            e.getStackTrace();
        }

        resetAnimations();

        switch (selectedImageId) {
            case R.id.slideImage01:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s01", "raw", G.packageName));
                break;
            case R.id.slideImage02:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s02", "raw", G.packageName));
                break;
            case R.id.slideImage03:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s03", "raw", G.packageName));
                break;
            case R.id.slideImage04:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s04", "raw", G.packageName));
                break;
            case R.id.slideImage05:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s05", "raw", G.packageName));
                break;
            case R.id.slideImage06:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s06", "raw", G.packageName));
                break;
            case R.id.slideImage07:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s07", "raw", G.packageName));
                break;
            case R.id.slideImage08:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s08", "raw", G.packageName));
                break;
            case R.id.slideImage09:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s09", "raw", G.packageName));
                break;
            case R.id.slideImage10:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s10", "raw", G.packageName));
                break;
            case R.id.slideImage11:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s11", "raw", G.packageName));
                break;
            case R.id.slideImage12:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s12", "raw", G.packageName));
                break;
            case R.id.slideImage13:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s13", "raw", G.packageName));
                break;
            case R.id.slideImage14:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s14", "raw", G.packageName));
                break;
            case R.id.slideImage15:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s15", "raw", G.packageName));
                break;
            case R.id.slideImage16:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s16", "raw", G.packageName));
                break;
            case R.id.slideImage17:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s17", "raw", G.packageName));
                break;
            case R.id.slideImage18:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s18", "raw", G.packageName));
                break;
            case R.id.slideImage19:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s19", "raw", G.packageName));
                break;
            case R.id.slideImage20:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s20", "raw", G.packageName));
                break;
            case R.id.slideImage21:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s21", "raw", G.packageName));
                break;
            case R.id.slideImage22:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s22", "raw", G.packageName));
                break;
            case R.id.slideImage23:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s23", "raw", G.packageName));
                break;
            case R.id.slideImage24:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s24", "raw", G.packageName));
                break;
            case R.id.slideImage25:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s25", "raw", G.packageName));
                break;
            case R.id.slideImage26:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s26", "raw", G.packageName));
                break;
            case R.id.slideImage27:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s27", "raw", G.packageName));
                break;
            case R.id.slideImage28:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s28", "raw", G.packageName));
                break;
            case R.id.slideImage29:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s29", "raw", G.packageName));
                break;
            case R.id.slideImage30:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s30", "raw", G.packageName));
                break;
            case R.id.slideImage31:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s31", "raw", G.packageName));
                break;
            case R.id.slideImage32:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s32", "raw", G.packageName));
                break;
            case R.id.slideImage33:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s33", "raw", G.packageName));
                break;
            case R.id.slideImage34:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s34", "raw", G.packageName));
                break;
            case R.id.slideImage35:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s35", "raw", G.packageName));
                break;
            case R.id.slideImage36:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s36", "raw", G.packageName));
                break;
            case R.id.slideImage37:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s37", "raw", G.packageName));
                break;
            case R.id.slideImage38:

                G.player = MediaPlayer.create(G.context, getResources().getIdentifier("s38", "raw", G.packageName));
                break;

            // Plays the bozboz track only for the full version or market type 4. Otherwise it
            // opens ActivityPay and returns before any listener setup, so nothing starts playing.
            case R.id.btnUnlock:
                if (G.fullVersion == 1 || G.marketType == 4) {
                    G.player = MediaPlayer.create(G.context, getResources().getIdentifier("bozboz", "raw", G.packageName));

                } else {
                    startActivity(new Intent(G.context, ActivityPay.class));
                    return;
                }
                break;

            // With no known selection, such as 0 before the first pick, it stores a fresh idle
            // player and returns without starting anything or showing a duration.
            default:
                G.player = new MediaPlayer();
                return;
        }

        setupMediaListeners();
    }

    /**
     * Takes G.player as returned by MediaPlayer.create. It shows the playback row, shows the
     * duration, sets the seek bar's max to the duration in milliseconds, schedules the first
     * progress tick and starts playback. Every path that creates a new player calls it, because
     * all the listeners here belong to a single player instance.
     */
    public void setupMediaListeners() {
        layoutPlayback.setVisibility(View.VISIBLE);
        // The duration is in milliseconds, so a 95,000 ms track shows "1:35".
        durationText.setText(formatTime(G.player.getDuration()));

        // MediaPlayer.create() has prepared the player already: start it now
        trackSeekBar.setMax(G.player.getDuration());
        // The first tick is posted before start. One second later progressUpdater finds the player
        // playing and keeps rescheduling itself.
        trackSeekBar.postDelayed(progressUpdater, 1000);
        G.player.start();

        playButton.startAnimation(playAnimation);

        // Only a drag by the user seeks the player. Progress set by progressUpdater arrives with
        // fromUser false and does not feed back into seekTo.
        trackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) G.player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The completion listener is attached to this player instance only. A player created
        // anywhere else gets no end-of-track handling unless it also passes through this method.
        G.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (repeatOne) {
                    // prepareTrack rebuilds the same track and starts it, and setLooping then
                    // makes it repeat inside the player. While it loops, this listener does not
                    // fire again, and the GIF stays on screen.
                    prepareTrack();
                    G.player.setLooping(true);
                    showAnimatedMode();
                } else {
                    // Without repeat-one, the playback row hides, the thumbnails stop animating
                    // and the still image returns.
                    layoutPlayback.setVisibility(View.GONE);
                    clearAllAnimations();
                    showStaticImage();
                }
            }
        });
    }



    /**
     * Requests the ad JSON through WebConnection with caching and short connect and read timeouts.
     * Success shows the parsed ad, and failure or unreadable JSON shows the defaults. Both
     * callbacks go through runOnUiThread, because the dialog has to be built on the UI thread.
     */
    public void fetchAd() {
        WebConnection conn = new WebConnection();
        WebConnection.Listener listener = new WebConnection.Listener() {

            @Override
            public void onFailure(int connectionStatus) {
                Log.i("AdService", "fail2");
                ActivityMain.getInstance().runOnUiThread(new Runnable() {
                    public void run() {
                        showAdDialog(defaultAdText, defaultAdImageUrl, defaultAdLink, "#ffffff", "#000000");
                    }
                });
            }

            @Override
            public void onResponse(String result) {

                try {
                    // Only the first object of the returned array is read. It must contain text,
                    // imageAddress, link, imageAdVersion, bgColor and textColor, or getString and
                    // getInt throw JSONException. An empty array throws as well.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject responseData = jsonArray.getJSONObject(0);

                    adText = responseData.getString("text");
                    adImageUrl = responseData.getString("imageAddress");
                    adLink = responseData.getString("link");
                    adImageVersion = responseData.getInt("imageAdVersion");
                    adBgColor = responseData.getString("bgColor");
                    adTextColor = responseData.getString("textColor");

                    ActivityMain.getInstance().runOnUiThread(new Runnable() {
                        public void run() {
                            showAdDialog(adText, adImageUrl, adLink, adBgColor, adTextColor);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors are routed to the failure path, so the user still gets the exit
                    // dialog with the default ad instead of nothing.
                    onFailure(0);
                    Log.i("AdService", "fail1");
                    Log.i("destroy1 ", e.getMessage());
                }
            }
        };

        // The request settings are fixed in this call: the endpoint, its parameter, caching for
        // adCacheSeconds and the two timeouts that bound how long the back press waits before a
        // dialog appears.
        conn.url("http://ads.example/adService.php?action=_readAd").params("params_ID").listener(listener).cache(true).cacheSeconds(adCacheSeconds).connectTimeout(2).readTimeout(2).execute();
    }


    /**
     * Installs the completion listener that drives the slideshow, then plays the current page.
     * Each completion advances pageIndex, steps the background colour, updates the counter and
     * seek bar, resets the player and plays the next page, so pages follow each other without any
     * timer.
     */
    public void startPageSlideshow() {
        layoutPlayback.setVisibility(View.GONE);

        G.slideshowPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pageIndex++;
                highlightMode(nextHighlightMode());
                pageSeekBar.setMax(pageCount - 1);
                // Wraps after the last page. With 38 pages, finishing index 37 makes 38, which
                // becomes 0, and the counter shows "1 / 38".
                if (pageIndex > pageCount - 1) pageIndex = 0;
                pageCountText.setText((pageIndex + 1) + " / " + pageCount);
                pageSeekBar.setProgress(pageIndex);


                // The listener is installed on the first completion and replaced on each later
                // one. Any progress change, including setProgress from code, sets pageIndex,
                // resets the player and plays that page.
                pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        pageIndex = progress;
                        if (pageIndex > pageCount - 1) pageIndex = 0;
                        pageCountText.setText((pageIndex + 1) + " / " + pageCount);
                        G.slideshowPlayer.reset();
                        playCurrentPage();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // reset puts the player back in the idle state, so playCurrentPage may give it a
                // new data source.
                G.slideshowPlayer.reset();
                playCurrentPage();
            }
        });

        playCurrentPage();
    }

    /**
     * Writes the version under "IMAGEADVERSION" plus the app code in the AD preferences, 100 ms
     * later on the calling thread's looper, using a synchronous commit. Example: app code 7 and
     * version 3 store IMAGEADVERSION7 = 3.
     */
    public void saveAdVersion(final int version, final int appCode) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                prefs = G.context.getSharedPreferences("AD", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putInt("IMAGEADVERSION" + appCode, version);
                prefsEditor.commit();
            }
        }, 100);
    }

    /**
     * Restores the still image, restarts the pulse on all 38 thumbnails, then gives the thumbnail
     * in selectedImageId selectAnimation in place of the pulse. clearAnimation runs first, so the
     * select animation replaces the pulse instead of queueing behind it.
     */
    public void resetAnimations() {
        showStaticImage();

        slideImage01.startAnimation(pulseAnimation);
        slideImage02.startAnimation(pulseAnimation);
        slideImage03.startAnimation(pulseAnimation);
        slideImage04.startAnimation(pulseAnimation);
        slideImage05.startAnimation(pulseAnimation);
        slideImage06.startAnimation(pulseAnimation);
        slideImage07.startAnimation(pulseAnimation);
        slideImage08.startAnimation(pulseAnimation);
        slideImage09.startAnimation(pulseAnimation);
        slideImage10.startAnimation(pulseAnimation);
        slideImage11.startAnimation(pulseAnimation);
        slideImage12.startAnimation(pulseAnimation);
        slideImage13.startAnimation(pulseAnimation);
        slideImage14.startAnimation(pulseAnimation);
        slideImage15.startAnimation(pulseAnimation);
        slideImage16.startAnimation(pulseAnimation);
        slideImage17.startAnimation(pulseAnimation);
        slideImage18.startAnimation(pulseAnimation);
        slideImage19.startAnimation(pulseAnimation);
        slideImage20.startAnimation(pulseAnimation);
        slideImage21.startAnimation(pulseAnimation);
        slideImage22.startAnimation(pulseAnimation);
        slideImage23.startAnimation(pulseAnimation);
        slideImage24.startAnimation(pulseAnimation);
        slideImage25.startAnimation(pulseAnimation);
        slideImage26.startAnimation(pulseAnimation);
        slideImage27.startAnimation(pulseAnimation);
        slideImage28.startAnimation(pulseAnimation);
        slideImage29.startAnimation(pulseAnimation);
        slideImage30.startAnimation(pulseAnimation);
        slideImage31.startAnimation(pulseAnimation);
        slideImage32.startAnimation(pulseAnimation);
        slideImage33.startAnimation(pulseAnimation);
        slideImage34.startAnimation(pulseAnimation);
        slideImage35.startAnimation(pulseAnimation);
        slideImage36.startAnimation(pulseAnimation);
        slideImage37.startAnimation(pulseAnimation);
        slideImage38.startAnimation(pulseAnimation);


        // When selectedImageId is 0 or any other id, no case matches and every thumbnail keeps
        // pulsing.
        switch (selectedImageId) {

            case R.id.slideImage01:
                slideImage01.clearAnimation();
                slideImage01.startAnimation(selectAnimation);
                break;

            case R.id.slideImage02:
                slideImage02.clearAnimation();
                slideImage02.startAnimation(selectAnimation);
                break;

            case R.id.slideImage03:
                slideImage03.clearAnimation();
                slideImage03.startAnimation(selectAnimation);
                break;

            case R.id.slideImage04:
                slideImage04.clearAnimation();
                slideImage04.startAnimation(selectAnimation);
                break;

            case R.id.slideImage05:
                slideImage05.clearAnimation();
                slideImage05.startAnimation(selectAnimation);
                break;

            case R.id.slideImage06:
                slideImage06.clearAnimation();
                slideImage06.startAnimation(selectAnimation);
                break;

            case R.id.slideImage07:
                slideImage07.clearAnimation();
                slideImage07.startAnimation(selectAnimation);
                break;

            case R.id.slideImage08:
                slideImage08.clearAnimation();
                slideImage08.startAnimation(selectAnimation);
                break;

            case R.id.slideImage09:
                slideImage09.clearAnimation();
                slideImage09.startAnimation(selectAnimation);
                break;

            case R.id.slideImage10:
                slideImage10.clearAnimation();
                slideImage10.startAnimation(selectAnimation);
                break;

            case R.id.slideImage11:
                slideImage11.clearAnimation();
                slideImage11.startAnimation(selectAnimation);
                break;

            case R.id.slideImage12:
                slideImage12.clearAnimation();
                slideImage12.startAnimation(selectAnimation);
                break;

            case R.id.slideImage13:
                slideImage13.clearAnimation();
                slideImage13.startAnimation(selectAnimation);
                break;

            case R.id.slideImage14:
                slideImage14.clearAnimation();
                slideImage14.startAnimation(selectAnimation);
                break;

            case R.id.slideImage15:
                slideImage15.clearAnimation();
                slideImage15.startAnimation(selectAnimation);
                break;

            case R.id.slideImage16:
                slideImage16.clearAnimation();
                slideImage16.startAnimation(selectAnimation);
                break;

            case R.id.slideImage17:
                slideImage17.clearAnimation();
                slideImage17.startAnimation(selectAnimation);
                break;

            case R.id.slideImage18:
                slideImage18.clearAnimation();
                slideImage18.startAnimation(selectAnimation);
                break;

            case R.id.slideImage19:
                slideImage19.clearAnimation();
                slideImage19.startAnimation(selectAnimation);
                break;

            case R.id.slideImage20:
                slideImage20.clearAnimation();
                slideImage20.startAnimation(selectAnimation);
                break;

            case R.id.slideImage21:
                slideImage21.clearAnimation();
                slideImage21.startAnimation(selectAnimation);
                break;

            case R.id.slideImage22:
                slideImage22.clearAnimation();
                slideImage22.startAnimation(selectAnimation);
                break;

            case R.id.slideImage23:
                slideImage23.clearAnimation();
                slideImage23.startAnimation(selectAnimation);
                break;

            case R.id.slideImage24:
                slideImage24.clearAnimation();
                slideImage24.startAnimation(selectAnimation);
                break;

            case R.id.slideImage25:
                slideImage25.clearAnimation();
                slideImage25.startAnimation(selectAnimation);
                break;

            case R.id.slideImage26:
                slideImage26.clearAnimation();
                slideImage26.startAnimation(selectAnimation);
                break;

            case R.id.slideImage27:
                slideImage27.clearAnimation();
                slideImage27.startAnimation(selectAnimation);
                break;

            case R.id.slideImage28:
                slideImage28.clearAnimation();
                slideImage28.startAnimation(selectAnimation);
                break;

            case R.id.slideImage29:
                slideImage29.clearAnimation();
                slideImage29.startAnimation(selectAnimation);
                break;

            case R.id.slideImage30:
                slideImage30.clearAnimation();
                slideImage30.startAnimation(selectAnimation);
                break;

            case R.id.slideImage31:
                slideImage31.clearAnimation();
                slideImage31.startAnimation(selectAnimation);
                break;

            case R.id.slideImage32:
                slideImage32.clearAnimation();
                slideImage32.startAnimation(selectAnimation);
                break;

            case R.id.slideImage33:
                slideImage33.clearAnimation();
                slideImage33.startAnimation(selectAnimation);
                break;

            case R.id.slideImage34:
                slideImage34.clearAnimation();
                slideImage34.startAnimation(selectAnimation);
                break;

            case R.id.slideImage35:
                slideImage35.clearAnimation();
                slideImage35.startAnimation(selectAnimation);
                break;

            case R.id.slideImage36:
                slideImage36.clearAnimation();
                slideImage36.startAnimation(selectAnimation);
                break;

            case R.id.slideImage37:
                slideImage37.clearAnimation();
                slideImage37.startAnimation(selectAnimation);
                break;
            case R.id.slideImage38:
                slideImage38.clearAnimation();
                slideImage38.startAnimation(selectAnimation);
                break;
        }
    }

    /**
     * Switches the main area to the bozboz GIF on its own background drawable, sized like the
     * still image as a square half the screen width. It enables stop and disables unlock, and
     * showStaticImage does the exact reverse.
     */
    public void showAnimatedMode() {
        layoutBackground.setBackgroundResource(R.drawable.bozboz_mode);
        mainImage.setVisibility(View.GONE);
        gifView.setVisibility(View.VISIBLE);
        int gifRes = getResources().getIdentifier("bozboz_gif", "drawable", G.packageName);
        gifView.setMovieResource(gifRes);
        gifView.setLayoutParams(new LinearLayout.LayoutParams(G.screenWidth / 2, G.screenWidth / 2));

        unlockButton.setImageResource(R.drawable.unlock_on);
        stopButton.setImageResource(R.drawable.stop_on);
        stopButton.setEnabled(true);
        unlockButton.setEnabled(false);
    }


    /**
     * Stops every thumbnail animation and leaves the thumbnails still. resetAnimations is the call
     * that starts them again.
     */
    public void clearAllAnimations() {

        slideImage01.clearAnimation();
        slideImage02.clearAnimation();
        slideImage03.clearAnimation();
        slideImage04.clearAnimation();
        slideImage05.clearAnimation();
        slideImage06.clearAnimation();
        slideImage07.clearAnimation();
        slideImage08.clearAnimation();
        slideImage09.clearAnimation();
        slideImage10.clearAnimation();
        slideImage11.clearAnimation();
        slideImage12.clearAnimation();
        slideImage13.clearAnimation();
        slideImage14.clearAnimation();
        slideImage15.clearAnimation();
        slideImage16.clearAnimation();
        slideImage17.clearAnimation();
        slideImage18.clearAnimation();
        slideImage19.clearAnimation();
        slideImage20.clearAnimation();
        slideImage21.clearAnimation();
        slideImage22.clearAnimation();
        slideImage23.clearAnimation();
        slideImage24.clearAnimation();
        slideImage25.clearAnimation();
        slideImage26.clearAnimation();
        slideImage27.clearAnimation();
        slideImage28.clearAnimation();
        slideImage29.clearAnimation();
        slideImage30.clearAnimation();
        slideImage31.clearAnimation();
        slideImage32.clearAnimation();
        slideImage33.clearAnimation();
        slideImage34.clearAnimation();
        slideImage35.clearAnimation();
        slideImage36.clearAnimation();
        slideImage37.clearAnimation();
        slideImage38.clearAnimation();

    }

    /**
     * Called from onStart, from stopAndReset and at the start of resetAnimations. Whenever the GIF
     * is not showing, unlock is therefore enabled and stop disabled.
     */
    public void showStaticImage() {
        mainImage.setVisibility(View.VISIBLE);
        gifView.setVisibility(View.GONE);
        int imgRes = getResources().getIdentifier("bozboz_jpg", "drawable", G.packageName);
        mainImage.setLayoutParams(new LinearLayout.LayoutParams(G.screenWidth / 2, G.screenWidth / 2));
        mainImage.setImageResource(imgRes);

        unlockButton.setImageResource(R.drawable.unlock_off);
        stopButton.setImageResource(R.drawable.stop_off);
        stopButton.setEnabled(false);
        unlockButton.setEnabled(true);
    }

    /**
     * Returns the screen to its idle state: still image, both repeat boxes off, no thumbnail
     * animation, both control rows hidden, labels and track seek bar cleared, and both players
     * reset. Unchecking repeat-all fires its listener, which calls this method once more from
     * inside. That inner pass finds both boxes already off and does not go deeper.
     */
    public void stopAndReset() {
        showStaticImage();

        repeatOneCheck.setChecked(false);
        repeatAllCheck.setChecked(false);
        clearAllAnimations();
        layoutPlayback.setVisibility(View.GONE);

        layoutRepeatAll.setVisibility(View.GONE);
        currentTimeText.setText("");
        durationText.setText("");
        trackSeekBar.setProgress(0);

        // Each reset is wrapped separately, because either player may be null or already released.
        // The exception is swallowed, so the remaining steps still run.
        try {
            G.player.reset();
        } catch (Exception e) {
            e.getStackTrace();
        }
        try {
            G.slideshowPlayer.reset();
        } catch (Exception e) {
            e.getStackTrace();
        }

        playButton.clearAnimation();
    }



    /**
     * Never calls super, so back never finishes the activity by itself. It opens the exit dialog,
     * fetched or default, and does nothing while locked. Leaving goes through the dialog's exit
     * button.
     */
    @Override
    public void onBackPressed() {
        if (!locked) {
            if (adFetchEnabled) {
                fetchAd();
            } else {
                showAdDialog(defaultAdText, defaultAdImageUrl, defaultAdLink, "#ffffff", "#000000");
            }
        }
    }

    /**
     * Sets a portrait, title-less, full-screen window, binds the views, applies the market type 4
     * settings, starts the banner ad, loads the animations and wires every button. The order
     * matters: bindViews comes before any use of a view field, the animations exist before any
     * click can start them, and G.slideshowPlayer is created before a repeat-all tap can reach
     * startPageSlideshow.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The permit-all thread policy lets main-thread work, such as the synchronous preference
        // commits, run without StrictMode reporting it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Set before anything else runs, so listeners and fetchAd callbacks always find this
        // activity through getInstance.
        instance = this;

        bindViews();


        // Market type 4 turns off ad fetching and blanks the default ad, so the exit dialog shows
        // only its buttons. It also hides the promo row, and the next check marks the full version
        // as owned.
        if (G.marketType == 4) {
            adFetchEnabled=false;
            defaultAdText="";
            defaultAdLink="";
            defaultAdImageUrl="";
            layoutPromo.setVisibility(View.GONE);
        }

        if (G.marketType == 4)
            G.fullVersion = 1;


        // The initialization callback is empty, and the banner request below is sent right away
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        adView = findViewById(R.id.admob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }
        });



        pulseAnimation = AnimationUtils.loadAnimation(G.context, R.anim.pulse);
        zoomAnimation = AnimationUtils.loadAnimation(G.context, R.anim.zoom);
        playAnimation = AnimationUtils.loadAnimation(G.context, R.anim.play);
        selectAnimation = AnimationUtils.loadAnimation(G.context, R.anim.selected);



        loadPageImages();

        titleText.setTypeface(G.typeface);


        // Toggles the hidden check box. Its change listener then updates repeatOne and the icon,
        // so the button and the box cannot disagree.
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (repeatOneCheck.isChecked()) repeatOneCheck.setChecked(false);
                else repeatOneCheck.setChecked(true);

            }
        });

        repeatAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turning repeat-all on first stops everything, so the slideshow starts on a
                // freshly reset player. Checking the box then starts it through
                // updateRepeatAllIcon. resetAnimations afterwards restores the thumbnail pulse
                // that stopAndReset cleared.
                if (repeatAllCheck.isChecked()) repeatAllCheck.setChecked(false);
                else {
                    stopAndReset();
                    repeatAllCheck.setChecked(true);
                    resetAnimations();
                }
            }
        });


        setupPageClickListeners();

        // The slideshow player starts out built from the first page's track. Later pages are
        // loaded into this same instance after a reset, and onDestroy releases it.
        G.slideshowPlayer = MediaPlayer.create(this, pageResourceIds[0]);

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A short tap only shows a hint. The lock turns on through the long press handler
                // further down.
                Toast.makeText(ActivityMain.this, getString(R.string.cant_tap_lock_button_txt), Toast.LENGTH_SHORT).show();
            }
        });



        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as prepareTrack's unlock case: market type 4 or the full version plays
                // the bozboz track with the GIF, and everyone else is sent to ActivityPay.
                if (G.marketType == 4 || G.fullVersion == 1) {
                    stopAndReset();
                    G.player.release();
                    G.player = MediaPlayer.create(G.context, v.getResources().getIdentifier("bozboz", "raw", G.packageName));
                    setupMediaListeners();
                    resetAnimations();
                    // Must come after resetAnimations, because resetAnimations begins with
                    // showStaticImage, which would hide the GIF again.
                    showAnimatedMode();
                } else {
                    Intent i = new Intent(G.context, ActivityPay.class);
                    startActivity(i);
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndReset();
                showStaticImage();
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the background one step through the colour cycle on each tap, independent
                // of playback.
                highlightMode(nextHighlightMode());
            }
        });


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap while playing stops everything and clears the animations. Otherwise the
                // selected track is rebuilt and started through prepareTrack.
                if (G.player.isPlaying()) {
                    playButton.setImageResource(R.drawable.play_off);
                    playButton.clearAnimation();
                    clearAllAnimations();
                    stopAndReset();


                } else {
                    playButton.setImageResource(R.drawable.play_off);
                    playButton.startAnimation(playAnimation);
                    resetAnimations();
                    prepareTrack();
                    // Reapplies the seek bar's range to the player that prepareTrack just stored
                    // in G.player.
                    trackSeekBar.setMax(G.player.getDuration());
                    trackSeekBar.postDelayed(progressUpdater, 1000);

                }

            }
        });


        lockButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Turns the lock on and opens the PIN dialog at once. The dialog cannot be
                // cancelled, so the code is needed to continue.
                lockButton.setImageResource(R.drawable.lock_on);
                locked = true;
                showPinDialog();
                return false;
            }
        });

        layoutPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G.appLinks.openAppPage("com.jalvotia.entertainment.kids_animal", getInstance());
                layoutPromo.startAnimation(G.promoAnimation);

            }
        });

    }

    /**
     * Stops and resets both players, then releases the slideshow player and destroys the banner
     * view. stopAndReset runs after super.onDestroy, but the views are still referenced and
     * usable.
     */
    protected void onDestroy() {
        super.onDestroy();
        stopAndReset();
        G.slideshowPlayer.release();
        adView.destroy();

    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads the thumbnails, rebinds the repeat check listeners and shows repeat-all as off.
     * Outside market type 4 it reads APP_VERSION from the app preferences. On first run it stores
     * "free" and sets G.fullVersion to 0, "full" sets it to 1, and any other stored value leaves
     * G.fullVersion as it was.
     */
    protected void onResume() {
        super.onResume();
        loadPageImages();
        repeatAllButton.setImageResource(getResources().getIdentifier("repeat_all_off", "drawable", G.context.getPackageName()));

        if (G.marketType != 4) {

            prefs = getApplicationContext().getSharedPreferences("app", Context.MODE_PRIVATE);
            String appVersion = prefs.getString("APP_VERSION", "*");
            if (appVersion.equals("*")) {
                SharedPreferences.Editor prfs = prefs.edit();
                prfs.putString("APP_VERSION", "free");
                G.fullVersion = 0;
                prfs.commit();
            } else if (prefs.getString("APP_VERSION", "*").equals("full")) {
                G.fullVersion = 1;
                prefs = null;
            }
        }

    }

    /**
     * Shows the still image each time the activity becomes visible, which re-enables unlock and
     * disables stop before any playback starts.
     */
    protected void onStart() {
        super.onStart();
        showStaticImage();
    }

    protected void onStop() {
        super.onStop();
    }
}
