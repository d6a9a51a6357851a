/*
 * Backs a RecyclerView of animal sound rows from a list of AnimalDetailModal entries. Each bound
 * row gets a circle tinted with the entry's color, plus its image and its name. Tapping a row
 * opens RingtoneActivity with that entry's fields as intent extras. searchList swaps in another
 * list and redraws every row, so both the rows and their click handlers read from the filtered
 * list.
 */
package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.animalsoundsringtone.Modal.AnimalDetailModal;
import com.example.animalsoundsringtone.R;
import com.example.animalsoundsringtone.Activities.RingtoneActivity;
import com.example.animalsoundsringtone.databinding.AnimalDetailItemBinding;

import java.util.ArrayList;

public class AnimalDetail extends RecyclerView.Adapter<AnimalDetail.Viewholder> {

    Context context;

    ArrayList<AnimalDetailModal> arrayListAnimalDetail;
    int counter=3;

    public AnimalDetail(Context context, ArrayList<AnimalDetailModal> arrayListAnimalDetail) {
        this.context = context;
        this.arrayListAnimalDetail = arrayListAnimalDetail;
    }

    /**
     * Keeps the passed list itself rather than a copy, and refreshes every row because the new
     * list may differ in size and order; for example a search leaving 2 of 10 entries makes
     * getItemCount return 2.
     */
    public void searchList(ArrayList<AnimalDetailModal>arrayListAnimalDetail)
    {
        this.arrayListAnimalDetail=arrayListAnimalDetail;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AnimalDetail.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.animal_detail_item,parent,false);
        return new AnimalDetail.Viewholder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AnimalDetail.Viewholder viewholder, int position) {

        //create a circle drawable tinted with the item's color
        Drawable drawable= ResourcesCompat.getDrawable(context.getResources(),R.drawable.circle_shape,null);
        // The color code is a color resource id, resolved here with no theme before it tints the
        // circle.
        drawable.setTint(context.getResources().getColor(arrayListAnimalDetail.get(position).getColorCode(),null));
        viewholder.binding.circleTextView.setBackground(drawable);
        viewholder.binding.circleTextView.setImageResource(arrayListAnimalDetail.get(position).getSvg());
        viewholder.binding.name.setText(arrayListAnimalDetail.get(position).getName());


        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position captured at bind time indexes the list field as it is at tap time;
                // searchList's full refresh rebinds the visible rows, so after a search the
                // captured position matches the new list.
                String name=arrayListAnimalDetail.get(position).getName();
                String firebaseName=arrayListAnimalDetail.get(position).getFirebaseName();
                String link=arrayListAnimalDetail.get(position).getLink();
                int svg=arrayListAnimalDetail.get(position).getSvg();
                int colorcode=arrayListAnimalDetail.get(position).getColorCode();




                // These extra keys are the names the started activity must read them by, so
                // renaming one here means renaming it there too.
                Intent intent=new Intent(context,RingtoneActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("svg",svg);
                intent.putExtra("link",link);
                intent.putExtra("firebaseName",firebaseName);
                intent.putExtra("colorCode",colorcode);
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayListAnimalDetail.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        AnimalDetailItemBinding binding;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            binding=AnimalDetailItemBinding.bind(itemView);
        }
    }
}
