package com.jalvotia.entertainment.storymusic;

import android.os.Bundle;
import android.view.View;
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


    public void initViews() {
        this.appsButton = (Button) findViewById(R.id.buttonOtherApps);
        this.versionText = (TextView) findViewById(R.id.textViewVersion);
        this.titleText = (TextView) findViewById(R.id.textViewTitle);
        this.logoImage = (ImageView) findViewById(R.id.imageViewAppLogo);
        this.container = (LinearLayout) findViewById(R.id.containerInfoLine);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.adView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setRequestedOrientation(1);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_about_us);
        initViews();
        if (G.marketType == 4) {
            this.appsButton.setVisibility(View.GONE);
        }
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        int adCount = G.marketType;
        if (adCount == 4 || adCount == 6) {
            this.titleText.setText(R.string.credit_text_en);
            this.appsButton.setText("Other apps");
            this.versionText.setText("Version: 48\n " + getString(R.string.about_description_en));
        } else {
            this.titleText.setText(R.string.credit_text);
            this.appsButton.setText("دیگر برنامه ها");
            this.versionText.setText(getString(R.string.app_name) + " " + 48 + "\n " + getString(R.string.about_description));
        }
        if (G.marketType > 2) {
            this.appsButton.setVisibility(View.GONE);
            this.logoImage.setVisibility(View.INVISIBLE);
        }
        this.appsButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                view.startAnimation(G.clickAnimation);
                G.appLinks.showOtherApps();
            }
        });
        this.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                view.startAnimation(G.clickAnimation);
                G.appLinks.openAppPage(ActivityAboutUs.this);
            }
        });
    }
}
