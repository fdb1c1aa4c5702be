/*
 * RecyclerView row holder that finds the row's android.R.id.text1 TextView once, at construction,
 * and returns it from getSimpleLabel.
 */
package com.midevex.photoblender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class AppViewHolder2 extends RecyclerView.ViewHolder {

    public AppViewHolder2(final View view) {
        super(view);

        this.label = (TextView) view.findViewById(android.R.id.text1);
    }

    public final TextView getSimpleLabel() {
        return this.label;
    }

    TextView label;
}
