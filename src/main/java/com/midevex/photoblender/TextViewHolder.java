/*
 * Holds one gallery date heading row: it keeps the ItemAdapter that made it and looks up its
 * datetext TextView once.
 */
package com.midevex.photoblender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** The gallery list's date heading row. */
final class TextViewHolder extends RecyclerView.ViewHolder {
	final ItemAdapter adapter;
	final TextView textView;

	TextViewHolder(ItemAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		this.textView = (TextView) view.findViewById(R.id.datetext);
	}
}
