/*
 * Feeds a RecyclerView from a mixed list: SavedImage entries become tappable image tiles loaded
 * from file paths, String entries become text rows, and anything else becomes a plain row showing
 * String.valueOf. getItemViewType maps each item to 0, 1 or -1. onCreateViewHolder inflates the
 * holder for that code, and onBindViewHolder casts to the same holder, so the three switches must
 * stay in step.
 */
package com.midevex.photoblender;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midevex.photoblender.colorpicker.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// The items to display in your RecyclerView
	private List items = new ArrayList();
	private SparseBooleanArray selectedItems;
	ImageLoaderProvider imageHelper;
    Context context;

	
public ItemAdapter(List items,Context context) {
		this.items= items;
		this.context = context;
		
		// One loader instance is shared by every image row this adapter binds.
		imageHelper = new ImageLoaderProvider(context);
		selectedItems = new SparseBooleanArray();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry fails both instanceof checks and gets code -1, so it is shown as the text
		// "null" by the default row.
		if(items.get(position) instanceof SavedImage)
			return 0;
		else if(items.get(position) instanceof String)
			return 1;
		return -1;
		
	}

	// Bind the item at the given position to its holder.
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		switch (holder.getItemViewType()) {
		
		case 0:
			final ImageViewHolder imageUserViewHolder = (ImageViewHolder) holder;
			final SavedImage image = (SavedImage) items.get(position);
			if(image != null){
			imageHelper.imageLoader.displayImage(
					"file:///" + image.getImagepath(), imageUserViewHolder.imageView,
					null, new ImageLoadListener(this),
					new ImageProgressListener(this));
			}
			// The click listener is bound to the specific image for this position, so a recycled
			// holder gets a fresh listener on every bind.
			imageUserViewHolder.imageView.setOnClickListener(new ImageClickListener(this, image));
			break;
			
		case 1:
			((TextViewHolder)holder).textView.setText(items.get(position).toString());
			
			break;
		
		default:
			((AppViewHolder2)holder).getSimpleLabel().setText(String.valueOf(items.get(position)));
			break;
		}
	

	}

	// Inflate the layout for the given view type.
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		switch (viewType) {
		case 0:
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewholder_user, parent, false);
			return new ImageViewHolder(v);
			
		case 1:
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.datexml, parent, false);
			return new TextViewHolder(this, v);
			
		default:
			// Any unrecognised type code falls back to the platform's one-line list layout.
			v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
			return new AppViewHolder2(v);
		
		}
		
	}

}
