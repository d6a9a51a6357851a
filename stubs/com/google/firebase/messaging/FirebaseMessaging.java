// Stand-in for Firebase Cloud Messaging (not served here): topic subscriptions are recorded, nothing is sent.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseInitProvider.getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    /** The topics this app has subscribed to, in order (for tests). */
    public static List<String> getSubscribedTopics() {
        return new ArrayList<>(getInstance().topics);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Recorded only; the SDK subscribes via the server and may fail.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
