/*
 * Shows an array of color strings in a RecyclerView, one round button per entry, with each button
 * sized to one twentieth of itemSize. Every entry except the last is parsed as a color and
 * multiplied onto a circle background. The last entry ignores its string and shows a fixed
 * drawable instead. Constructing the adapter also builds an ImageLoaderInitializer, which
 * configures the shared image loader as a side effect.
 */
package com.midevex.photoblender.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midevex.photoblender.R;

public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    String colors[];
    Context context;
    ImageLoaderInitializer imageLoaderInitializer;
    int itemSize, viewCount;

    public ColorAdapter(Context context, String[] colors, int itemSize, int count) {
        this.colors = colors;
        this.context = context;
        imageLoaderInitializer = new ImageLoaderInitializer(context);
        this.itemSize = itemSize;
        viewCount = count;
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder holder, final int position) {
        // Integer division: an itemSize of 1080 gives 54-pixel buttons, and any itemSize below 20
        // gives 0.
        holder.colorButton.getLayoutParams().width = itemSize / 20;
        holder.colorButton.getLayoutParams().height = itemSize / 20;

        // The final string is never parsed, so only the other entries must be valid color strings.
        if (position == colors.length - 1) {
            holder.colorButton.setBackgroundResource(R.drawable.color);
        } else {
            // parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise. MULTIPLY tints the round background, set again in
            // case the holder last showed the fixed drawable.
            holder.colorButton.setBackgroundResource(R.drawable.circle);
            holder.colorButton.getBackground().setColorFilter(Color.parseColor(colors[position]), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.circleimageview, viewGroup, false);
        return new ColorViewHolder(this, v);
    }

}
