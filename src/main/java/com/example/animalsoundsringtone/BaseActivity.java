/*
 * Shows the base layout and creates an AdsCache with a callback. When an ad becomes available for
 * the unit id that matches the open-ad string resource, the callback calls startSelectedActivity.
 * Other unit ids, and the exhausted and SDK-initialized callbacks, lead to no action.
 */
package com.example.animalsoundsringtone;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sellatro.adscache.AdsCache;
import com.sellatro.adscache.queue.AdsQueueCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class BaseActivity extends AppCompatActivity {
    private AdsCache adsCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        adsCache = new AdsCache(this, new AdsQueueCallback() {
            @Override
            public void onAdsAvailable(String adUnitId) {
                Log.d("ContentValues", "onAdsAvailable: which"+adUnitId);
                // The unit id is compared to the resource value by exact string equality, so any
                // other unit id is only logged.
                if (adUnitId.equals(getResources().getString(R.string.as_open_ad))) {
                    startSelectedActivity();
                }
            }

            @Override
            public void onAdsExhausted(String adUnitId) {

            }

            @Override
            public void adsSDKInitialized(InitializationStatus initializationStatus) {

            }


        });

    }
    private void startActivityLanguage(){
    }
    public void startActivity(){

    }
    public void startSelectedActivity(){
    }
}
