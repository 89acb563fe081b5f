/*
 * Tests the purchase screen as the main screen's unlock button opens it, once with an unpaid and
 * once with a paid billing answer. BillingHelper.answerPaid switches the fake answer, and the paid
 * test resets it in finally so later tests see unpaid again. After a paid purchase the main
 * activity is paused and resumed, so it rereads the stored version before the extra track is
 * tried.
 */
package com.jalvotia.entertainment.storymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import billing.BillingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityPayTest {
    /**
     * The main activity's controller, kept so the paid test can pause and resume it.
     */
    private ActivityController<ActivityMain> main;

    @Before
    public void start() throws Exception {
        AppHost.prepare();
        main = AppHost.launch();
    }

    /** The purchase screen as the main screen's unlock button opens it. */
    private ActivityPay openFromUnlock() {
        main.get().unlockButton.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Builds the pay screen from the intent the unlock button started, so it sees the same
        // extras as a real launch.
        return Robolectric.buildActivity(ActivityPay.class, opened).setup().get();
    }

    @Test
    public void unpaidPurchaseShowsTheErrorAndRetryRestarts() {
        ActivityPay pay = openFromUnlock();
        assertEquals("", pay.errorText.getText().toString());
        // The error text is empty at first and is set once four seconds of main-looper time have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(pay.getString(R.string.error_progress_bill), pay.errorText.getText().toString());

        pay.retryButton.performClick();
        // Retry starts a new pay screen and finishes the current one.
        assertEquals(ActivityPay.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());

        pay.purchaseButton.performClick();
        // The purchase button opens the web store page for this package through the application
        // context.
        assertEquals(AppLinks.STORE_WEB_DETAILS + G.packageName, shadowOf(pay.getApplication()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void paidPurchaseUnlocksTheExtraTrack() {
        BillingHelper.answerPaid(true);
        try {
            ActivityPay pay = openFromUnlock();
            assertEquals(pay.getString(R.string.thanks_for_purchase), ShadowToast.getTextOfLatestToast());
            // A paid answer stores full in the same preference that the main screen reads on
            // resume.
            assertEquals("full", pay.getSharedPreferences("app", Context.MODE_PRIVATE).getString("APP_VERSION", "*"));
            assertTrue(pay.isFinishing());
        } finally {
            BillingHelper.answerPaid(false);
        }
        main.pause().resume();
        main.get().unlockButton.performClick();
        assertEquals(R.raw.bozboz, shadowOf(G.player).getSourceResId());
    }
}
