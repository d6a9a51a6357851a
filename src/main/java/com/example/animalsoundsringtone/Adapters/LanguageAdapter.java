/*
 * Shows the language choices in a RecyclerView with a tick beside the selected one, keeping the
 * selection in each LanguageModel's selected flag. A tap marks the tapped entry selected and
 * passes its position and getSpecifies value to the callback. It then clears the flag on every
 * other entry and redraws all rows, so only one tick stays visible.
 */
package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.animalsoundsringtone.Interfaces.LanguageInterface;
import com.example.animalsoundsringtone.Modal.LanguageModel;
import com.example.animalsoundsringtone.R;
import com.example.animalsoundsringtone.databinding.LanguageItemLayoutBinding;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
  private List<LanguageModel> languageList;
  Context context;
  LanguageInterface callBackLanguage;

  public LanguageAdapter(List<LanguageModel> languageList, Context context,LanguageInterface callBackLanguage) {
    this.languageList = languageList;
    this.context = context;
    this.callBackLanguage=callBackLanguage;
  }

  @NonNull
  @Override
  public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout, parent, false);
    return new LanguageViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull LanguageAdapter.LanguageViewHolder holder, int position) {
    // Both branches set the visibility because holders are reused; a recycled holder that showed a
    // tick would otherwise keep it on an unselected language.
    if (languageList.get(holder.getAdapterPosition()).isSelected())
    {
      holder.binding.checkTick.setVisibility(View.VISIBLE);
     }
    else {
      holder.binding.checkTick.setVisibility(View.GONE);
     }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        languageList.get(holder.getAdapterPosition()).setSelected(true);
        holder.binding.checkTick.setVisibility(View.VISIBLE);

        // The callback runs before the other entries are deselected, so while it runs the
        // previously chosen language may still have its flag set.
        callBackLanguage.OnClickItemLanguage(holder.getAdapterPosition(),languageList.get(holder.getAdapterPosition()).getSpecifies());
         for (int i=0;i<languageList.size();i++)
         {
           if (holder.getAdapterPosition()!=i)
           {
             languageList.get(i).setSelected(false);
          }
        }
         // Redraws every row so the old selection's tick is hidden; for example tapping row 2
         // after row 0 clears row 0's flag, and its rebind takes the hidden branch.
         notifyDataSetChanged();
       }
    });
    holder.binding.name.setText(languageList.get(holder.getAdapterPosition()).getName());
    holder.binding.circleTextView.setImageResource(languageList.get(holder.getAdapterPosition()).getIcon());


  }
  @Override
  public int getItemCount() {
    return languageList.size();
  }

  public static class LanguageViewHolder extends RecyclerView.ViewHolder {

    LanguageItemLayoutBinding binding;
    public LanguageViewHolder(View itemView) {
      super(itemView);
      binding= LanguageItemLayoutBinding.bind(itemView);
    }
  }
}
