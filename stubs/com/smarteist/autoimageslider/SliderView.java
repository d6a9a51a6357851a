// Stand-in for the autoimageslider library (not served here): shows the adapter's current page; pages move only through setCurrentPagePosition.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(currentPosition);
        }
    };
    private SliderViewAdapter adapter;
    private int currentPosition;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showPage(0);
    }

    public int getCurrentPagePosition() {
        return currentPosition;
    }

    /** Moves to the page, kept within the adapter's pages. */
    public void setCurrentPagePosition(int position) {
        showPage(position);
    }

    /** The stand-in draws no indicator. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /** The stand-in switches pages without a transition. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** The stand-in never cycles on its own. */
    public void stopAutoCycle() {
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        currentPosition = Math.max(0, Math.min(position, count - 1));
        if (count > 0) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, currentPosition);
            addView(holder.itemView);
        }
    }
}
