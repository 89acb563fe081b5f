/*
 * Opens the about screen the way a user reaches it, from the exit dialog's About button. It then
 * checks the credit and version texts and where the logo and the apps button lead.
 */
package com.jalvotia.entertainment.storymusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutUsTest {
    @Test
    public void aboutFromTheExitDialogShowsCreditsAndOpensTheStore() throws Exception {
        AppHost.prepare();
        ActivityMain main = AppHost.<ActivityMain>launch().get();
        main.showAdDialog("", "", "", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_AboutUs).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Builds the about screen from the very intent the dialog started, so its extras match a
        // real launch.
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class, opened).setup().get();

        assertEquals(about.getString(R.string.credit_text), about.titleText.getText().toString());
        // The version text joins the app name with G.appCode, 48, then a newline before the
        // description.
        assertEquals(about.getString(R.string.app_name) + " 48\n " + about.getString(R.string.about_description), about.versionText.getText().toString());

        about.logoImage.performClick();
        // The logo's store link is started from the activity itself, so it is found on the
        // activity's shadow.
        assertEquals("market://details?id=" + G.packageName, shadowOf(about).getNextStartedActivity().getData().toString());
        assertEquals(View.VISIBLE, about.appsButton.getVisibility());
        about.appsButton.performClick();
        // The apps button's link goes through AppLinks.view and the application context, so it is
        // recorded on the application's shadow instead.
        assertEquals(AppLinks.STORE_DEVELOPER, shadowOf(about.getApplication()).getNextStartedActivity().getData().toString());
    }
}
