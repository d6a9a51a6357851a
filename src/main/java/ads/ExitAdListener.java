package ads;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Exit dialog's native ad events: when no ad loads, the label keeps the ad's place.
 */
public final class ExitAdListener extends AdListener {
    public final TextView adLabel;

    public ExitAdListener(TextView adLabel) {
        this.adLabel = adLabel;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adLabel.setVisibility(View.VISIBLE);
    }
}
