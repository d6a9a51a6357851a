package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone.R;

import java.util.ArrayList;

/**
 * ViewPager2 pages for the ringtone screen: one page per ringtone URL, each showing the animal's
 * icon (the icon list may be shorter than the URL list, so it is reused in turn).
 */
public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.ViewHolder> {

    /**
     * Icon resource ids, reused in turn. Must not be empty while ringtoneUrlArray has entries,
     * because onBindViewHolder divides by its size.
     */
    ArrayList<Integer> svgArray;
    ArrayList<String> ringtoneUrlArray;
    Context context;

    public RingtoneAdapter(ArrayList<Integer> svgArray, ArrayList<String> ringtoneUrlArray, Context context) {
        this.svgArray = svgArray;
        this.ringtoneUrlArray = ringtoneUrlArray;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_view_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With 3 icons, position 5 shows icon 2 and position 3 wraps back to icon 0.
        holder.imageView.setImageResource(svgArray.get(position % svgArray.size()));
    }

    @Override
    public int getItemCount() {
        // The URLs set the page count; the number of icons never limits it.
        return ringtoneUrlArray.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
