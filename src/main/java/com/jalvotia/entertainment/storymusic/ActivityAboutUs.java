/*
 * Full-screen, portrait, screen-on page that shows credits, version text and an ad banner.
 * onCreate sets window features, inflates the layout, finds views through initViews and loads the
 * ad. It then picks labels and visibility from the global G.marketType. Tapping the other-apps
 * button or the logo plays G.clickAnimation and hands off to G.appLinks.
 */
package com.jalvotia.entertainment.storymusic;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityAboutUs extends AppCompatActivity {
    public Button appsButton;
    private AdView adView;
    LinearLayout container;
    public ImageView logoImage;

    public TextView titleText;
    public TextView versionText;


    /**
     * Must run after setContentView, because each lookup searches the inflated activity_about_us
     * layout; before that every field would be null.
     */
    public void initViews() {
        this.appsButton = findViewById(R.id.buttonOtherApps);
        this.versionText = findViewById(R.id.textViewVersion);
        this.titleText = findViewById(R.id.textViewTitle);
        this.logoImage = findViewById(R.id.imageViewAppLogo);
        this.container = findViewById(R.id.containerInfoLine);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view that onCreate assigns; adView is set nowhere else.
        this.adView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the fullscreen flag are set before setContentView, because window
        // features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_about_us);
        initViews();
        if (G.marketType == 4) {
            this.appsButton.setVisibility(View.GONE);
        }
        this.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        // Values 4 and 6 get English strings. Every other value gets the local-language title and
        // button label, and a version line built from the app name.
        if (G.marketType == 4 || G.marketType == 6) {
            this.titleText.setText(R.string.credit_text_en);
            this.appsButton.setText("Other apps");
            this.versionText.setText("Version: 48\n " + getString(R.string.about_description_en));
        } else {
            this.titleText.setText(R.string.credit_text);
            this.appsButton.setText("دیگر برنامه ها");
            this.versionText.setText(getString(R.string.app_name) + " " + 48 + "\n " + getString(R.string.about_description));
        }
        // Any value above 2 hides the apps button, whatever label was chosen above. It also makes
        // the logo invisible while keeping its layout space.
        if (G.marketType > 2) {
            this.appsButton.setVisibility(View.GONE);
            this.logoImage.setVisibility(View.INVISIBLE);
        }
        this.appsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(G.clickAnimation);
                G.appLinks.showOtherApps();
            }
        });
        this.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(G.clickAnimation);
                G.appLinks.openAppPage(ActivityAboutUs.this);
            }
        });
    }
}
