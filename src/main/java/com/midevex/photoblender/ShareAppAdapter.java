/*
 * Feeds the share grid. getView inflates an appincardview cell only when no recycled cell is
 * passed in, then fills its icon and name from the ShareAppInfo at that position. targets must
 * hold only ShareAppInfo objects, or the cast in getView fails. getItemId is simply the position.
 */
package com.midevex.photoblender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The share grid's cells: each target's icon and name; a tap shares the saved picture to it.
 */
public final class ShareAppAdapter extends BaseAdapter {
	final LastActivity lastActivity;
	Context context;
	List targets;

	public ShareAppAdapter(LastActivity lastActivity, Context context, List targets) {
		this.lastActivity = lastActivity;
		this.context = context;
		this.targets = targets;
	}

	@Override
	public int getCount() {
		return targets.size();
	}

	@Override
	public Object getItem(int position) {
		return targets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.appincardview, parent, false);
		}
		ShareAppInfo target = (ShareAppInfo) targets.get(position);
		((ImageView) view.findViewById(R.id.appimage)).setImageResource(target.icon);
		((TextView) view.findViewById(R.id.appname)).setText(target.appName);
		// A new listener is attached on every bind, so a recycled cell always shares to the target
		// it now shows and not to the one it showed before.
		view.setOnClickListener(new ShareClickListener(lastActivity, target));
		return view;
	}
}
