/*
 * Holds the Button found by id circleImg in an inflated item view, plus a reference to the adapter
 * that created the holder.
 */
package com.midevex.photoblender.colorpicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.midevex.photoblender.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    Button colorButton;
    final ColorAdapter adapter;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        adapter = colorAdapter;
        // The cast fails if the view with that id is not a Button.
        colorButton = (Button) view.findViewById(R.id.circleImg);
    }

}
