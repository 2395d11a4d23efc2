/*
 * An adapter that shows each PixabayModel's image as a center-cropped cell loaded with Glide. A
 * tap on a cell fetches that model's image as a file and hands its Uri to the host context. The
 * list passed in is kept and read directly on each bind and count.
 */
package app.typographic.typographic.pixabay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of search hits. A tapped hit is downloaded, then handed as a file Uri to the context, which
 * is the BackgroundImage that takes it on.
 */
public class PixabayAdapter extends RecyclerView.Adapter<PixabayAdapter.ViewHolder> {
    /**
     * Must be a BackgroundImage: download casts it to that type when a file is ready, and any
     * other context throws ClassCastException there.
     */
    private final Context context;
    /**
     * Held by reference, so changes made to it show only after the adapter is notified.
     */
    private final ArrayList<PixabayModel> templateList;

    public PixabayAdapter(Context context, ArrayList<PixabayModel> templateList) {
        this.context = context;
        this.templateList = templateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pixabay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PixabayModel model = templateList.get(position);
        // The listener captures this model rather than the position, so a tap downloads the image
        // bound to that cell. Each bind replaces the previous listener.
        Glide.with(context).load(model.getPixabay()).centerCrop().into(holder.imageView);
        holder.itemView.setOnClickListener(view -> download(model));
    }

    @Override
    public int getItemCount() {
        return templateList.size();
    }

    private void download(PixabayModel model) {
        // downloadOnly fetches the image into Glide's disk cache and yields its File, without
        // decoding it into a Bitmap.
        Glide.with(context).downloadOnly().load(model.getPixabay()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                ((BackgroundImage) context).backgroundImage(Uri.fromFile(resource));
            }

            // The file is passed on at once and nothing is kept, so there is nothing to release
            // here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The single image view of an item_pixabay cell.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
