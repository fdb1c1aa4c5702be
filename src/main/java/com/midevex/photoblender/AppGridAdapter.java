/*
 * Backs the share screen's grid with a list of AppInfo entries, inflating a card for each row and
 * reusing recycled cards. Each icon is loaded through the activity's imageHelper, so that helper
 * has to be set before the grid asks for views.
 */
package com.midevex.photoblender;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The share screen's "More Apps" grid: each suggested app's icon and name.
 */
final class AppGridAdapter extends BaseAdapter {
	final LastActivity activity;
	List apps;

	AppGridAdapter(LastActivity activity, List apps) {
		this.activity = activity;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.appincardview, parent, false);
			ImageView image = (ImageView) view.findViewById(R.id.appimage);
			// Only a newly inflated card is sized. Its icon becomes a square a quarter of the
			// screen width, for example 270 px on a 1080 px screen, and recycled cards keep that
			// size.
			image.getLayoutParams().width = LastActivity.screenWidth / 4;
			image.getLayoutParams().height = LastActivity.screenWidth / 4;
		}
		AppInfo app = (AppInfo) apps.get(position);
		activity.imageHelper.imageLoader.displayImage(app.getImgUrl(),
				(ImageView) view.findViewById(R.id.appimage));
		((TextView) view.findViewById(R.id.appname)).setText(app.getAppName());
		return view;
	}
}
