package com.midevex.photoblender;

import com.midevex.photoblender.navigation.ImageLoaderConfig;

/**
 * Runs a second after the share screen opens: online, it fills the "More Apps" grid with the
 * suggested apps that MainActivity preloaded.
 */
final class DelayedTask implements Runnable {
	final LastActivity activity;

	DelayedTask(LastActivity lastActivity) {
		this.activity = lastActivity;
	}

	@Override
	public final void run() {
		if (activity.isConnected) {
			activity.imageHelper = new ImageLoaderConfig(activity);
			activity.appGridAdapter = new AppGridAdapter(activity, AppState.mainApps);
			activity.appGrid.setAdapter(activity.appGridAdapter);
			LastActivity.getListViewSize(activity.appGrid);
		}
	}
}
