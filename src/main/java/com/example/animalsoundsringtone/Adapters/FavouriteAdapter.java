package com.example.animalsoundsringtone.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.animalsoundsringtone.DataBase.DatabaseHelper;
import com.example.animalsoundsringtone.Interfaces.CategoryClick;
import com.example.animalsoundsringtone.Modal.RingtoneItem;
import com.example.animalsoundsringtone.R;
import com.example.animalsoundsringtone.databinding.EditnamedialogueBinding;
import com.example.animalsoundsringtone.databinding.FavouriteDilogLayoutBinding;
import com.example.animalsoundsringtone.databinding.FavouriteItemBinding;

import java.io.IOException;
import java.util.List;

/**
 * Adapter for the favourite ringtones; it owns a single MediaPlayer shared by all rows, and
 * currentPlayingPosition is -1 when nothing is recorded as playing.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.Viewholder> {
    EditnamedialogueBinding bindingEdit;
    String enteredName;
    DatabaseHelper dbHelper;
    Context context;
    /**
     * -1 means no row is recorded as playing.
     */
    private int currentPlayingPosition = RecyclerView.NO_POSITION;
    FavouriteDilogLayoutBinding bindingDialogue;
    List<RingtoneItem> ringtoneList;
    CategoryClick categoryClick;
    MediaPlayer mediaPlayer;
    AlertDialog alertDialog;

    public FavouriteAdapter(Context context, List<RingtoneItem> ringtoneList,  CategoryClick categoryClick) {
        this.context = context;
        this.ringtoneList = ringtoneList;
        this.categoryClick= categoryClick;
        dbHelper = new DatabaseHelper(context);
        // Created at construction but released and replaced before use whenever play is tapped and
        // the internet is reachable.
        mediaPlayer = new MediaPlayer();
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.favourite_item, parent, false);
        return new FavouriteAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // Set up the item data for your RecyclerView
        Drawable drawable = context.getResources().getDrawable(R.drawable.circle_shape,null);
        drawable.setTint(context.getResources().getColor(ringtoneList.get(holder.getAdapterPosition()).getColorCode(),null));
        holder.binding.circleTextView.setBackground(drawable);
        holder.binding.circleTextView.setImageResource(ringtoneList.get(holder.getAdapterPosition()).getSvg());
        holder.binding.name1.setText(ringtoneList.get(holder.getAdapterPosition()).getName());


        holder.binding.playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read at click time so it matches the item currently shown in
                // this holder.
                int clickedPosition = holder.getAdapterPosition();

                // Check if any ringtone is already playing
                // Stop the currently playing ringtone, release the media player, and notify data change
                if (currentPlayingPosition != clickedPosition && mediaPlayer != null && mediaPlayer.isPlaying()) {

                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // Reset so the stopped row shows play again, even when the connection check
                    // below fails; it is overwritten there when the check passes.
                    currentPlayingPosition = RecyclerView.NO_POSITION;
                    notifyDataSetChanged();
                }

                // Start playing the clicked ringtone
                if (dbHelper.isInternetAvailable(holder.itemView.getContext())) {
                    // A new player is made for each play, since stopped and released players
                    // cannot be restarted; the one before it (unused, finished or still loading)
                    // is released first.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();

                    try {
                        // A link that cannot be set is only logged, and nothing plays.
                        mediaPlayer.setDataSource(String.valueOf(ringtoneList.get(clickedPosition).getLink()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // prepareAsync fetches the network stream off the UI thread; playback starts
                    // once it is ready, unless pause came first. A stream that fails ends through
                    // the completion listener.
                    mediaPlayer.setOnPreparedListener(mp -> {
                        if (currentPlayingPosition == clickedPosition) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                    currentPlayingPosition = clickedPosition;
                    notifyDataSetChanged();

                    // When playback completes, show the play button and hide the pause button
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // No row is playing now; the rebind shows play on whichever holder
                            // shows this item by then.
                            currentPlayingPosition = RecyclerView.NO_POSITION;
                            notifyDataSetChanged();
                        }
                    });
                }
                else{
                    Toast.makeText(context, "Check your internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }

                holder.binding.playButton.setVisibility(View.GONE);
                holder.binding.pauseButton.setVisibility(View.VISIBLE);
            }
        });

        holder.binding.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.binding.pauseButton.setVisibility(View.GONE);
                holder.binding.playButton.setVisibility(View.VISIBLE);
                // No row is playing any more, so a rebind shows play here too.
                currentPlayingPosition = RecyclerView.NO_POSITION;
                // Stop the ringtone and release the media player
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });



        holder.binding.verticalDots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                // Check if the clicked item is not the one that is played
                if (currentPlayingPosition != clickedPosition) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // Stop the currently playing ringtone , and  release the media player

                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        // Resets the marker so no row is drawn as playing after the refresh.
                        currentPlayingPosition = RecyclerView.NO_POSITION;
                        notifyDataSetChanged();
                    }
                }

                // Also stops the row's own playback before the menu opens, so no sound continues
                // while the dialog is shown.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                    holder.binding.pauseButton.setVisibility(View.GONE);
                    holder.binding.playButton.setVisibility(View.VISIBLE);

                    // Stop the currently playing ringtone if one is playing
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // Create an AlertDialog.Builder with custom style
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.my_dialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                bindingDialogue = FavouriteDilogLayoutBinding.inflate(inflater);
                builder.setView(bindingDialogue.getRoot());

                // Create the AlertDialog
                alertDialog = builder.create();
                // The window is used before show() and is not null-checked here, unlike the check
                // below.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Show the AlertDialog
                alertDialog.show();
                Window window = alertDialog.getWindow();
                if (window != null) {
                    // Adjust the position of the dialog using WindowManager.LayoutParams
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(window.getAttributes());
                    // Size and offsets are raw pixels, so the dialog looks different across screen
                    // densities.
                    layoutParams.width = 500;
                    layoutParams.height = 500;
                    layoutParams.x = 80;
                    layoutParams.y = 300;
                    window.setAttributes(layoutParams);

                    // Set the gravity to position the dialog at the top right corner
                    window.setGravity(Gravity.TOP | Gravity.END);
                }
                bindingDialogue.setAs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                         // Forwards the position to the caller, which sets the ringtone.
                         categoryClick.onItemClick(clickedPosition);
                         //set Ringtone
                        alertDialog.dismiss();
                    }
                });


                bindingDialogue.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Removes by link, so every favourite that shares this link is removed.
                        dbHelper.removeRingtoneFromFavoritesByLink(ringtoneList.get(clickedPosition).getLink());
                        // Reloads from the database into the same list, so the caller's list,
                        // which picks the favourite to set, follows the removal.
                        ringtoneList.clear();
                        ringtoneList.addAll(dbHelper.getAllRingtones());
                        notifyDataSetChanged();
                        alertDialog.dismiss();



                    }
                });
            }
        });




        // Button state is set on every bind because recycled holders keep the visibility from
        // their previous item.
        if (currentPlayingPosition == holder.getAdapterPosition()) {

            holder.binding.playButton.setVisibility(View.GONE);
            holder.binding.pauseButton.setVisibility(View.VISIBLE);

        } else {
            // If the item is not playing, show the play button and hide the pause button
            holder.binding.playButton.setVisibility(View.VISIBLE);
            holder.binding.pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ringtoneList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {
        FavouriteItemBinding binding;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            binding = FavouriteItemBinding.bind(itemView);
        }
    }


}
