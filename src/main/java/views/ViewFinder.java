package views;

import android.view.View;

// Looks a view up by id in the subtree under rootView; null when it is not there.
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static View findChildViewById(View rootView, int id) {
        return find(rootView, id);
    }
}
