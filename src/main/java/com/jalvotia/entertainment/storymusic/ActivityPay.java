/*
 * Purchase screen that binds to a store billing service chosen by G.marketType. Alongside that, it
 * drives a BillingHelper through setup, an inventory query for G.sku, and a purchase flow started
 * with request code 1001. The flow's result returns through onActivityResult, which forwards it to
 * the helper. A successful purchase stores APP_VERSION as full in the app preferences and closes
 * the screen. A failed one shows an error after a delay and lets the retry button restart the
 * activity. If setup or the query fails, the chain ends with no message.
 */
package com.jalvotia.entertainment.storymusic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingHelper;
import billing.BillingResult;
import billing.Inventory;
import billing.Purchase;

import java.util.ArrayList;
import java.util.List;

import billingservice.BillingService;

public class ActivityPay extends Activity {
    private BillingHelper billingHelper;
    /**
     * Set when the bound service connects and reset to null on disconnect, so it is null before a
     * connection and after one is lost.
     */
    BillingService billingService;
    ImageView backImage;

    TextView descriptionText;
    TextView errorText;
    TextView headerText;
    ImageView iconImage;
    /**
     * Held only during a successful purchase: set, used for one edit, then cleared.
     */
    private SharedPreferences preferences;

    LinearLayout purchaseButton;
    LinearLayout retryButton;
    TextView subtitleText;
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            ActivityPay.this.billingService = BillingService.Stub.asInterface(service);
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            ActivityPay.this.billingService = null;
        }
    };

    BillingHelper getBillingHelper() {
        return this.billingHelper;
    }

    /**
     * Starts a fresh instance of the same activity class and finishes the current one, so onCreate
     * runs the whole billing chain again.
     */
    public static void restartActivity(Activity activity) {
        Intent mIntent = new Intent();
        mIntent.setClass(activity, activity.getClass());
        activity.startActivity(mIntent);
        activity.finish();
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including that of the purchase flow launched with request code 1001, goes
        // to the helper.
        this.billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        Intent serviceIntent;
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pay);
        this.errorText = findViewById(R.id.textViewError);
        this.subtitleText = findViewById(R.id.textViewSubtitle);
        this.headerText = findViewById(R.id.textViewCaption);
        this.descriptionText = findViewById(R.id.textViewDescription);
        this.backImage = findViewById(R.id.imageViewBack);
        this.iconImage = findViewById(R.id.imageViewBazaar);
        this.retryButton = findViewById(R.id.containerButtonSettings);
        this.purchaseButton = findViewById(R.id.containerButtonBazzar);
        this.headerText.setText(getString(R.string.purchase_caption));
        this.headerText.setTypeface(G.typeface);
        this.errorText.setTypeface(G.typeface);
        this.descriptionText.setTypeface(G.typeface);
        // A multiplier of 2.0 plus one extra pixel roughly doubles the description's line height.
        this.descriptionText.setLineSpacing(1.0f, 2.0f);
        this.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                G.appLinks.openStorePage();
            }
        });
        // Hidden by default; only the first store case below shows it again.
        this.purchaseButton.setVisibility(View.GONE);
        // Picks the bind intent action and target package for each market value. Value 4 and any
        // unlisted value share the default branch.
        switch (G.marketType) {
            case 1:
                serviceIntent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
                serviceIntent.setPackage("com.farsitel.bazaar");
                this.purchaseButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                serviceIntent = new Intent("ir.mservices.market.InAppBillingService.BIND");
                serviceIntent.setPackage("ir.mservices.market");
                break;
            case 3:
                serviceIntent = new Intent("ir.tgbs.iranapps.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("ir.tgbs.android.iranapp");
                break;
            case 4:
            default:
                serviceIntent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
                serviceIntent.setPackage("com.farsitel.bazaar");
                break;
            case 5:
                serviceIntent = new Intent("net.jhoobin.jhub.InAppBillingService.BIND");
                serviceIntent.setPackage("null");
                break;
        }
        // BIND_AUTO_CREATE starts the service if needed and keeps it while this binding exists.
        // The binder arrives later in onServiceConnected.
        bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        // The helper is built with the global billing key and set up separately from the service
        // binding above.
        this.billingHelper = new BillingHelper(this, G.billingKey);
        this.billingHelper.startSetup(new BillingHelper.OnSetupFinishedListener() {
            @Override // billing.BillingHelper.OnSetupFinishedListener
            public void onSetupFinished(BillingResult result) {
                if (result.isSuccess()) {
                    // Only G.sku goes into the list passed with the inventory query.
                    List<String> additionalSkuList = new ArrayList<>();
                    additionalSkuList.add(G.sku);
                    ActivityPay.this.getBillingHelper().queryInventoryAsync(true, additionalSkuList, new BillingHelper.QueryInventoryFinishedListener() {
                        @Override // billing.BillingHelper.QueryInventoryFinishedListener
                        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                            if (result.isSuccess()) {
                                // Any successful inventory query starts the purchase flow for
                                // G.sku at once, without looking at the returned inventory.
                                ActivityPay.this.getBillingHelper().launchPurchaseFlow(ActivityPay.this, G.sku, 1001, new BillingHelper.OnPurchaseFinishedListener() {
                                    @Override // billing.BillingHelper.OnPurchaseFinishedListener
                                    public void onPurchaseFinished(BillingResult result, Purchase info) {
                                        if (result.isSuccess()) {
                                            Toast.makeText(ActivityPay.this, ActivityPay.this.getString(R.string.thanks_for_purchase), Toast.LENGTH_LONG).show();
                                            // Opens the private preferences file named app (mode
                                            // 0) and writes the full-version marker with a
                                            // synchronous commit. It then drops the reference
                                            // before finishing.
                                            ActivityPay.this.setPreferences(ActivityPay.this.getApplicationContext().getSharedPreferences("app", 0));
                                            SharedPreferences.Editor editor = ActivityPay.this.getPreferences().edit();
                                            editor.putString("APP_VERSION", "full");
                                            editor.commit();
                                            ActivityPay.this.setPreferences((SharedPreferences) null);
                                            ActivityPay.this.finish();
                                            return;
                                        }
                                        // On failure, waits 4000 ms on a Handler bound to the
                                        // current thread's looper, then shows the error and wires
                                        // the retry button.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override // java.lang.Runnable
                                            public void run() {
                                                ActivityPay.this.errorText.setText(ActivityPay.this.getString(R.string.error_progress_bill));
                                                ActivityPay.this.retryButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override // android.view.View.OnClickListener
                                                    public void onClick(View view) {
                                                        // Animates the back image, not the pressed retry
                                                        // view, before restarting.
                                                        ActivityPay.this.backImage.startAnimation(G.buttonAnimation);
                                                        ActivityPay.restartActivity(ActivityPay.this);
                                                    }
                                                });
                                            }
                                        }, 4000);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    SharedPreferences getPreferences() {
        return this.preferences;
    }

    void setPreferences(SharedPreferences preferences2) {
        this.preferences = preferences2;
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset make a second call, or a destroy before the helper exists,
        // do nothing.
        if (this.billingHelper != null) {
            this.billingHelper.dispose();
        }
        this.billingHelper = null;
    }
}
