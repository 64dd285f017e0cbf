/*
 * Shows each Images row in a grid by decoding its stored bytes into the item's ImageView on every
 * bind. A tap passes the listener the row captured at bind time and the holder's position read at
 * click time.
 */
package com.torlavel.colorbook.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlavel.colorbook.R;
import com.torlavel.colorbook.db.tables.Images;

import java.util.List;
import java.util.function.BiConsumer;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Images> imagesList;
    private final BiConsumer<Images, Integer> listener;

    public ImagesAdapter(Context context, List<Images> imagesList, BiConsumer<Images, Integer> listener) {
        this.context = context;
        this.imagesList = imagesList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the item layout's root must
        // be an ImageView, because binding casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Images images = imagesList.get(position);
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeByteArray(images.getImage(), 0, images.getImage().length));
        // getAdapterPosition is read when the click happens and can be NO_POSITION (-1) while the
        // item is being removed, even though the captured row is still passed.
        holder.itemView.setOnClickListener(view -> listener.accept(images, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }
}
