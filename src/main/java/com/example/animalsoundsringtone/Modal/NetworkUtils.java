package com.example.animalsoundsringtone.Modal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    // The same connected-network check the screens make before they go online.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no default network, so that check must come before
        // isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
