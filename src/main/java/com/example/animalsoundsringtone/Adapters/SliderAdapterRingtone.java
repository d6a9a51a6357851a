package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.animalsoundsringtone.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Slider showing one drawable per ringtone.
 */
public class SliderAdapterRingtone extends SliderViewAdapter<SliderAdapterRingtone.ViewHolder1> {

    ArrayList<Integer> svgArray;
    ArrayList<String> audioNames;
    int globalPosition;

    ArrayList<String> ringtoneUrlArray;
    Context context;


    /**
     * Leaves ringtoneUrlArray null, so the count comes from svgArray.
     */
    public SliderAdapterRingtone(ArrayList<Integer> svgArray,Context context)
    {
        this.svgArray=svgArray;
        this.context=context;
    }
    public SliderAdapterRingtone(ArrayList<String> ringtoneUrlArray,ArrayList<Integer> svgArray,Context context) {
        this.ringtoneUrlArray =ringtoneUrlArray;
        this.svgArray=svgArray;
        this.context=context;

    }


    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view_slider, parent,false);
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder1 viewHolder, int position) {

        // svgArray must have at least as many entries as ringtoneUrlArray, because the count comes
        // from the URL list when there is one.
        int svg=svgArray.get(position);
        viewHolder.imageView.setImageResource(svg);

    }

    @Override
    public int getCount() {
        // The count is taken from the URL list, or from svgArray when there is none.
        return ringtoneUrlArray != null ? ringtoneUrlArray.size() : svgArray.size();
    }

    public class ViewHolder1 extends SliderViewAdapter.ViewHolder  {
        ImageView imageView;
        public ViewHolder1(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageview);


        }
    }
}
