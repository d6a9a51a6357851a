/*
 * Turns a list of image URLs into pager pages. The page count is the list size, and each bound
 * page inflates image_view_slider and hands its URL to Glide for that page's ImageView. The list
 * is held by reference, so changes to it show only after the adapter is notified.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import java.util.ArrayList;

/**
 * Pager adapter showing one wallpaper image per URL, loaded with Glide.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<String> urls;

    public WallpaperAdapter(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the request to activity's lifecycle, and into() on a recycled ImageView
        // replaces any load still pending for its old position.
        Glide.with(activity).load(urls.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
