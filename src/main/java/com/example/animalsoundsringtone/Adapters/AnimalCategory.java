package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.animalsoundsringtone.Interfaces.CategoryClick;
import com.example.animalsoundsringtone.Modal.AnimalModal;
import com.example.animalsoundsringtone.R;
import com.example.animalsoundsringtone.databinding.CategoryItemBinding;

import java.util.ArrayList;

//this adapter is for the item categories of animals
public class AnimalCategory extends RecyclerView.Adapter<AnimalCategory.Viewholder> {
   // context used for inflating and for resolving colors and drawables, and the array of our categories
    Context context;
    ArrayList<AnimalModal>arrayListAnimalCategory;
    /**
     * Never assigned in this class, so it stays null here.
     */
    SharedPreferences sharedPreferences;
    //callback for category clicks
    CategoryClick clickCallback;
    // The position last handed to clickCallback, so rebinding the selected row does not hand it on
    // again.
    int reportedPosition = RecyclerView.NO_POSITION;

    /**
     * The list is held by reference, so selection flags changed here are seen by whoever passed it
     * in.
     */
    public AnimalCategory(Context context, ArrayList<AnimalModal> arrayListAnimalCategory, CategoryClick clickCallback) {


        this.context = context;
        this.arrayListAnimalCategory = arrayListAnimalCategory;
        this.clickCallback=clickCallback;


    }

    @NonNull
    @Override
    public AnimalCategory.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.category_item,parent,false);
        return new AnimalCategory.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimalCategory.Viewholder holder, int position) {

        // Reads by holder.getAdapterPosition() rather than the position argument; the two can
        // differ while the adapter has pending updates.
        if (arrayListAnimalCategory.get(holder.getAdapterPosition()).isSelected())
        {
            holder.binding.cardAnimalCategory.setBackground(context.getResources().getDrawable(R.drawable.background_category,null));
            holder.binding.textAnimalCategory.setTextColor(context.getResources().getColor(R.color.white,null));
            // The first bind of the selected item fires the click callback, which loads its list
            // at launch; later rebinds of the same row, after scrolling or notifyDataSetChanged,
            // do not.
            holder.binding.textAnimalCategory.setText(arrayListAnimalCategory.get(holder.getAdapterPosition()).getAnimalName());
            if (reportedPosition != holder.getAdapterPosition()) {
                reportedPosition = holder.getAdapterPosition();
                clickCallback.onItemClick(holder.getAdapterPosition());
            }
        }
        else
        {
            holder.binding.textAnimalCategory.setText(arrayListAnimalCategory.get(holder.getAdapterPosition()).getAnimalName());
            holder.binding.cardAnimalCategory.setBackgroundColor(context.getResources().getColor(R.color.white,null));
            holder.binding.textAnimalCategory.setTextColor(context.getResources().getColor(R.color.black,null));

        }



        // if we click on item its view will be highlighted with the category background

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time because the holder may have been rebound to
                // another item since it was bound.
                int clickedPosition = holder.getAdapterPosition();
                //ignore clicks while the item has no adapter position
                if (clickedPosition!=RecyclerView.NO_POSITION) {
                // arrayListAnimalCategory is array of category items, mark the clicked one as selected and deselect all others

                arrayListAnimalCategory.get(clickedPosition).setSelected(true);
                holder.binding.cardAnimalCategory.setBackground(context.getResources().getDrawable(R.drawable.background_category,null));
                holder.binding.textAnimalCategory.setTextColor(context.getResources().getColor(R.color.white,null));
                reportedPosition = clickedPosition;
                clickCallback.onItemClick(clickedPosition);

                // Clears every other flag so only the clicked item stays selected.
                for (int i=0;i<arrayListAnimalCategory.size();i++)
                {
                    if (clickedPosition!=i)
                    {
                        arrayListAnimalCategory.get(i).setSelected(false);

                    }
                }
                // A full refresh repaints the deselected rows white; the selected row's rebind does
                // not call the callback again.
                notifyDataSetChanged();

                }



            }
        });





    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so changes made to it elsewhere show up only after a
        // notify call.
        return arrayListAnimalCategory.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        CategoryItemBinding binding;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            binding=CategoryItemBinding.bind(itemView);
        }
    }
}
