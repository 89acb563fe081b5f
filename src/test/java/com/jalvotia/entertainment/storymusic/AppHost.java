/*
 * Test helper that stands in for what the platform does before the app's screens run. It gives
 * every media source a fixed length, registers Picasso's content provider, and launches whichever
 * activity the manifest marks as the launcher. Tests call prepare before launch.
 */
package com.jalvotia.entertainment.storymusic;

import android.app.Activity;
import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part: what Android does for the app before and while it starts. */
final class AppHost {
    /**
     * Length in milliseconds reported for every sound. The main screen tests derive 0:05 and the
     * seek bar max from it.
     */
    static final int SOUND_MS = 5000;

    private AppHost() {
    }

    /** Tells the media player the length of the app's sounds and creates Picasso's provider. */
    static void prepare() {
        // Every source reports SOUND_MS as its length, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the activity that the manifest's MAIN / LAUNCHER intent names, and resumes it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        // The cast holds only when the manifest's application class is G.
        G app = (G) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<T> activity = (Class<T>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so it is ready for clicks.
        return Robolectric.buildActivity(activity, launcher).setup();
    }
}
