/*
 * Shows a full-screen screen that waits five seconds behind a spinner dialog and then sets the
 * layout background to a randomly picked drawable, while an interstitial ad loads alongside.
 * onCreate must build the shared ad request before calling loadads, because loadAd sends that
 * request. The ad listener calls showads once the ad arrives. onPause and onBackPressed clear the
 * interstitial field, so a load that finishes afterwards is not shown.
 */
package com.alrevex.camerazonecloth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class SecondActivity extends Activity {

    int[] images;

    RelativeLayout showscanresult;

    Timer tm;
    Button b1, b2;

    ProgressDialog progress;

    AdRequest adRequest;

    private InterstitialAd mInterstitial = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Android requires this call before setContentView, or it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_third);

        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        loadads();
        // Sixteen entries made of four drawables repeated four times, so each drawable still has a
        // one-in-four chance.
        images = new int[] { R.drawable.image01, R.drawable.image02,
                R.drawable.image03, R.drawable.image04, R.drawable.image01,
                R.drawable.image02, R.drawable.image03, R.drawable.image04,
                R.drawable.image01, R.drawable.image02, R.drawable.image03,
                R.drawable.image04, R.drawable.image01, R.drawable.image02,
                R.drawable.image03, R.drawable.image04

        };

        showscanresult = findViewById(R.id.mainlayout);
        // Math.random is in [0,1), so the index runs from 0 to 15; for example 0.99 × 16 = 15.84
        // truncates to 15. It is final so the runnable below can capture it.
        final int imageIndex = (int) (Math.random() * images.length);

        progress = ProgressDialog.show(this, "Please Wait", "Loading...", true);

        // Show a random result image after a fake five-second scan
        new Thread(new Runnable() {

            public void run() {
                try {

                    // If the sleep is interrupted, the exception is ignored and the image still
                    // appears.
                    Thread.sleep(5000);
                } catch (Exception e) {

                }
                // View and dialog changes must happen on the UI thread, not on this worker thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progress.dismiss();
                        showscanresult.setBackgroundResource(images[imageIndex]);
                    }
                });
            }
        }).start();

    }

    public void loadads() {
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        mInterstitial.loadAd(adRequest);
        mInterstitial.setAdListener(new ToastAdListener(this) {
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(this.getClass().getName(), "add loaded!!!!");
                // The ad is shown as soon as it loads, with no further user action.
                showads();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                Log.v("jordannnnn", "add closed!!!!");
                super.onAdClosed();
            }

        });
    }

    public void showads() {
        try {
            Log.e("bhhhhhh", "showads");
            // The field is null after onPause or a back press, and then nothing is shown.
            if (mInterstitial != null) {
                if (mInterstitial.isLoaded()) {
                    Log.e("bhhhhhh", "isLoaded");
                    mInterstitial.show();
                } else {
                    Log.e("Check Jordan", "Ad is not loaded");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Not restored on resume, so an ad that loads after this point is never shown.
        mInterstitial = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitial = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the wait must not leak the dialog; the later dismiss then does nothing.
        progress.dismiss();
    }
}
