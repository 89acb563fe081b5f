/*
 * Builds view and share intents and starts them. The targets are the store page of this app or
 * another package, the developer's store search, a social page and a share sheet. Links about this
 * app read G.packageName, so they need G.onCreate to have run first.
 */
package com.jalvotia.entertainment.storymusic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to the store, the browser and the share sheet; each call starts the Intent that asks them.
 */
public class AppLinks {
    static final String STORE_DETAILS = "market://details?id=";
    static final String STORE_WEB_DETAILS = "https://play.google.com/store/apps/details?id=";
    static final String STORE_DEVELOPER = "market://search?q=pub:Jalvotia";
    static final String INSTAGRAM_PAGE = "https://www.instagram.com/jalvotia";

    public void openAppPage(String packageName, Activity activity) {
        // Started from the given activity, so no new-task flag is needed here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_DETAILS + packageName)));
    }

    public void openAppPage(Activity activity) {
        openAppPage(G.packageName, activity);
    }

    public void rateApp() {
        view(STORE_DETAILS + G.packageName);
    }

    public void openInstagram() {
        view(INSTAGRAM_PAGE);
    }

    public void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the app name, a newline, then the web store link for this package.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + STORE_WEB_DETAILS + G.packageName);
        // Wraps the share in a chooser titled with the app name, so the user picks the receiving
        // app.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }

    public void showOtherApps() {
        view(STORE_DEVELOPER);
    }

    public void openStorePage() {
        view(STORE_WEB_DETAILS + G.packageName);
    }

    /**
     * Starts from the application context held in G. That is why FLAG_ACTIVITY_NEW_TASK is added:
     * Android requires it when a non-activity context starts an activity.
     */
    private void view(String link) {
        G.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
