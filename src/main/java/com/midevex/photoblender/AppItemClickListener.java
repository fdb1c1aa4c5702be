package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store link of the app tapped in the share screen's "More Apps" grid.
 */
final class AppItemClickListener implements AdapterView.OnItemClickListener {
	final LastActivity activity;

	AppItemClickListener(LastActivity lastActivity) {
		this.activity = lastActivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		AppInfo app = (AppInfo) adapterView.getItemAtPosition(position);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppUrl())));
	}
}
