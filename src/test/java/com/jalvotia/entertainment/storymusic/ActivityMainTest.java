/*
 * Drives the main player screen through Robolectric. It covers tapping page pictures to play
 * stories, pausing and seeking, repeat-one and repeat-all, the background colour cycle, the
 * full-version extra track, the child lock with its code dialog, and the version state read on
 * resume. Each test starts from a freshly launched activity. Helpers read drawable resource ids,
 * background colours and which raw sound the slideshow player holds. Every sound lasts
 * AppHost.SOUND_MS, which fixes the expected durations and seek bar sizes.
 */
package com.jalvotia.entertainment.storymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    /**
     * Kept so tests can pause and resume the activity, which makes it read shared preferences
     * again.
     */
    private ActivityController<ActivityMain> controller;
    private ActivityMain activity;

    @Before
    public void start() throws Exception {
        // prepare must come before launch, because the media info provider has to exist before the
        // activity creates its players.
        AppHost.prepare();
        controller = AppHost.launch();
        activity = controller.get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as a posted seek.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The drawable resource id that the view's current image was created from.
     */
    private static int imageResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int backgroundColor(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Whether the slideshow player's data source is the raw page narration, found by its offset. */
    private boolean slideshowPlays(int rawId) throws Exception {
        // Reads Robolectric's private dataSource string from the slideshow player's data source. A
        // raw resource opened as a file descriptor is named by a string ending in its start
        // offset. The offset of the expected page therefore tells which page is loaded.
        Field source = Class.forName("org.robolectric.shadows.util.DataSource").getDeclaredField("dataSource");
        source.setAccessible(true);
        // try-with-resources closes the descriptor, which is opened only to read its offset.
        try (AssetFileDescriptor page = activity.getResources().openRawResourceFd(rawId)) {
            return G.slideshowPlayer.isPlaying()
                    && ((String) source.get(shadowOf(G.slideshowPlayer).getDataSource())).endsWith(String.valueOf(page.getStartOffset()));
        }
    }

    @Test
    public void startShowsThePagePicturesAndTheStillPicture() {
        // The first and last of the 38 page pictures are checked, along with the still picture.
        assertEquals(R.drawable.p01, imageResource(activity.slideImage01));
        assertEquals(R.drawable.p38, imageResource(activity.slideImage38));
        assertEquals(R.drawable.bozboz_jpg, imageResource(activity.mainImage));
        assertEquals(View.GONE, activity.layoutPlayback.getVisibility());
    }

    @Test
    public void tappingAPagePlaysItsStory() {
        activity.slideImage03.performClick();
        assertEquals(R.raw.s03, shadowOf(G.player).getSourceResId());
        // 5000 ms formats as 0:05.
        assertEquals("0:05", activity.durationText.getText().toString());
        assertTrue(G.player.isPlaying());
        // The seek bar's max is the sound length in milliseconds.
        assertEquals(AppHost.SOUND_MS, activity.trackSeekBar.getMax());
        assertEquals(View.VISIBLE, activity.layoutPlayback.getVisibility());

        MediaPlayer first = G.player;
        activity.slideImage04.performClick();
        // Choosing another page releases the old player, which ends in END state, and puts a new
        // one in G.player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.s04, shadowOf(G.player).getSourceResId());
    }

    @Test
    public void playStartsTheChosenStoryAndStopsIt() {
        activity.slideImage02.performClick();
        // Pressing play while a chosen story plays pauses it and hides the playback bar.
        activity.playButton.performClick();
        assertFalse(G.player.isPlaying());
        assertEquals(View.GONE, activity.layoutPlayback.getVisibility());

        MediaPlayer stopped = G.player;
        activity.playButton.performClick();
        // Pressing play again releases the paused player and starts a new one on the same story.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        assertEquals(R.raw.s02, shadowOf(G.player).getSourceResId());
        assertTrue(G.player.isPlaying());
        // After one second of looper time, the seek bar follows the player and the elapsed text
        // reads 0:01 / .
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(G.player.getCurrentPosition(), activity.trackSeekBar.getProgress());
        assertEquals("0:01 / ", activity.currentTimeText.getText().toString());
        // A user seek to 4000 takes effect only after the main looper runs.
        shadowOf(activity.trackSeekBar).getOnSeekBarChangeListener().onProgressChanged(activity.trackSeekBar, 4000, true);
        idle();
        assertEquals(4000, G.player.getCurrentPosition());
    }

    @Test
    public void repeatOneReplaysTheStoryAnimatedAtItsEnd() {
        activity.slideImage05.performClick();
        activity.repeatButton.performClick();
        assertTrue(activity.repeatOneCheck.isChecked());
        assertEquals(R.drawable.repeat_on, imageResource(activity.repeatButton));
        MediaPlayer first = G.player;
        // Completion with repeat-one on makes a new looping player on the same story and shows the
        // GIF.
        shadowOf(first).invokeCompletionListener();
        assertNotSame(first, G.player);
        assertEquals(R.raw.s05, shadowOf(G.player).getSourceResId());
        assertTrue(G.player.isLooping());
        assertTrue(G.player.isPlaying());
        assertEquals(View.VISIBLE, activity.gifView.getVisibility());

        activity.repeatButton.performClick();
        assertEquals(R.drawable.repeat_off, imageResource(activity.repeatButton));
        // With repeat off, completion hides the playback bar and brings back the still picture.
        shadowOf(G.player).invokeCompletionListener();
        assertEquals(View.GONE, activity.layoutPlayback.getVisibility());
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
    }

    @Test
    public void repeatAllPlaysThePagesInTurnWithTheCounter() throws Exception {
        activity.repeatAllButton.performClick();
        assertTrue(activity.repeatAllCheck.isChecked());
        assertEquals(View.VISIBLE, activity.layoutRepeatAll.getVisibility());
        // Turning repeat-all on starts the slideshow at page one.
        assertTrue(slideshowPlays(R.raw.p01));

        // Each completion moves to the next page and updates the counter, shown as page / 38.
        shadowOf(G.slideshowPlayer).invokeCompletionListener();
        assertTrue(slideshowPlays(R.raw.p02));
        assertEquals("2 / 38", activity.pageCountText.getText().toString());
        shadowOf(G.slideshowPlayer).invokeCompletionListener();
        assertTrue(slideshowPlays(R.raw.p03));
        assertEquals("3 / 38", activity.pageCountText.getText().toString());

        // Seek progress is zero-based, so progress 10 plays page 11.
        activity.pageSeekBar.setProgress(10);
        assertTrue(slideshowPlays(R.raw.p11));
        assertEquals("11 / 38", activity.pageCountText.getText().toString());

        // Turning repeat-all off stops the slideshow player and resets its icon.
        activity.repeatAllButton.performClick();
        assertFalse(activity.repeatAllCheck.isChecked());
        assertFalse(G.slideshowPlayer.isPlaying());
        assertEquals(R.drawable.repeat_all_off, imageResource(activity.repeatAllButton));
    }

    @Test
    public void nextChangesTheColourAndStopResets() {
        activity.nextButton.performClick();
        // Two presses give mode 2, yellow, matching the cycle that rulesOfTimeColourCycleAndCode
        // checks.
        activity.nextButton.performClick();
        assertEquals(activity.getColor(R.color.yellow_mode), backgroundColor(activity.layoutBackground));

        activity.slideImage01.performClick();
        activity.repeatButton.performClick();
        shadowOf(G.player).invokeCompletionListener();
        // Stop after a repeat-one restart still returns the screen to its idle look, with the GIF
        // hidden.
        activity.stopButton.performClick();
        assertFalse(G.player.isPlaying());
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
        assertEquals(View.GONE, activity.gifView.getVisibility());
    }

    @Test
    public void extraTrackNeedsTheFullVersion() {
        // In the free version the unlock button opens the pay screen.
        activity.unlockButton.performClick();
        assertEquals(ActivityPay.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("APP_VERSION", "full").commit();
        // Pause and resume make the activity read the full-version preference again.
        controller.pause().resume();
        MediaPlayer before = G.player;
        activity.unlockButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertEquals(R.raw.bozboz, shadowOf(G.player).getSourceResId());
        assertTrue(G.player.isPlaying());
        assertEquals(View.VISIBLE, activity.gifView.getVisibility());
        // No pay screen is started once the full version is active.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void childLockTakesTheCode155() {
        activity.lockButton.performClick();
        // A short tap only shows a hint; locking needs a long press.
        assertEquals(activity.getString(R.string.cant_tap_lock_button_txt), ShadowToast.getTextOfLatestToast());

        activity.lockButton.performLongClick();
        assertTrue(activity.locked);
        assertEquals(R.drawable.lock_on, imageResource(activity.lockButton));
        Dialog pin = ShadowDialog.getLatestDialog();
        // While locked, back neither dismisses the code dialog nor finishes the activity.
        activity.onBackPressed();
        assertEquals(pin, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        TextView code = pin.findViewById(R.id.dlg_code_number);
        for (int digit : new int[] {R.id.dlg_digit_1, R.id.dlg_digit_2, R.id.dlg_digit_3}) {
            pin.findViewById(digit).performClick();
        }
        assertEquals("123", code.getText().toString());
        // A fourth digit after a wrong three-digit code clears the field.
        pin.findViewById(R.id.dlg_digit_4).performClick();
        assertEquals("", code.getText().toString());
        pin.findViewById(R.id.dlg_digit_2).performClick();
        // Tapping the code text also clears what was typed.
        code.performClick();
        assertEquals("", code.getText().toString());

        // Brightness progress 40 becomes a window brightness of 0.4.
        shadowOf((android.widget.SeekBar) pin.findViewById(R.id.brightnessSeekBar)).getOnSeekBarChangeListener()
                .onProgressChanged(pin.findViewById(R.id.brightnessSeekBar), 40, true);
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // Typing 1, 5, 5 unlocks, resets the lock icon and closes the dialog.
        for (int digit : new int[] {R.id.dlg_digit_1, R.id.dlg_digit_5, R.id.dlg_digit_5}) {
            pin.findViewById(digit).performClick();
        }
        assertFalse(activity.locked);
        assertEquals(R.drawable.lock_off, imageResource(activity.lockButton));
        assertFalse(pin.isShowing());
    }

    @Test
    public void resumeReadsTheVersionState() {
        // A first start stores free as the version and leaves G.fullVersion at 0.
        assertEquals("free", activity.getSharedPreferences("app", Context.MODE_PRIVATE).getString("APP_VERSION", "*"));
        assertEquals(0, G.fullVersion);
        activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("APP_VERSION", "full").commit();
        controller.pause().resume();
        assertEquals(1, G.fullVersion);
    }

    @Test
    public void rulesOfTimeColourCycleAndCode() {
        assertEquals("0:00", activity.formatTime(0));
        // 65000 ms is one minute and five seconds.
        assertEquals("1:05", activity.formatTime(65_000));

        int[] cycle = new int[8];
        for (int i = 0; i < cycle.length; i++) {
            cycle[i] = activity.nextHighlightMode();
        }
        // Modes run from 1 to 6 and then wrap back to 1.
        assertEquals("[1, 2, 3, 4, 5, 6, 1, 2]", java.util.Arrays.toString(cycle));

        // Indexed by mode - 1. Modes 5 and 6 share red, and mode 7 shows white.
        int[] colours = {R.color.white_mode, R.color.yellow_mode, R.color.blue_mode, R.color.green_mode, R.color.red_mode, R.color.red_mode, R.color.white_mode};
        for (int mode = 1; mode <= 7; mode++) {
            activity.highlightMode(mode);
            assertEquals(activity.getColor(colours[mode - 1]), backgroundColor(activity.layoutBackground));
        }

        assertTrue(activity.isUnlockCode(155));
        // Only the exact code counts, so 1555 is rejected.
        assertFalse(activity.isUnlockCode(1555));
    }
}
