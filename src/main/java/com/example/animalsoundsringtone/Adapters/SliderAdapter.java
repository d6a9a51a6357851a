/*
 * Feeds an image slider either from wallpaper URLs, loaded with Glide, or from drawable resource
 * ids, choosing by whether the URL list was given. getCount and onBindViewHolder make the same
 * null check, so the page count and the images come from the same source.
 */
package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.animalsoundsringtone.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.ViewHolder> {

    private int[] imagesArray;
    private ArrayList<String> wallpapersUrl;
    Context context;

    /**
     * With this or the int[] constructor, wallpapersUrl and context stay null, and the slider shows
     * imagesArray (none at all with this one).
     */
    public SliderAdapter()
    {

    }

    public SliderAdapter(int[] imagesArray)
    {
        // Shown in place of the URLs, one drawable a page.
        this.imagesArray = imagesArray;
    }

    public SliderAdapter(ArrayList<String> wallpapersUrl,Context context)
    {
        this.wallpapersUrl =wallpapersUrl;
        this.context=context;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view_slider, parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

          // getCount returns 0 here when imagesArray is null, so this index is only reached with
          // an array set.
          if (wallpapersUrl == null) {
              viewHolder.imageView.setImageResource(imagesArray[position]);
              return;
          }
          // Glide uses the context from the two-argument constructor, the only one that sets the
          // URL list.
          Glide.with(context).load(wallpapersUrl.get(position)).into(viewHolder.imageView);
    }

    @Override
    public int getCount() {
        // The no-argument constructor leaves both sources null, giving an empty slider rather than
        // a failure.
        if (wallpapersUrl == null) {
            return imagesArray == null ? 0 : imagesArray.length;
        }
        return wallpapersUrl.size();
    }

    class ViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
