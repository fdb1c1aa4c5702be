package com.midevex.photoblender;

import android.content.Context;

/**
 * A share target on the share screen: an app's name, its package (none for "More") and its icon.
 */
public final class ShareAppInfo {
	Context context;
	String appName;
	String packName;
	int icon;

	public ShareAppInfo(Context context) {
		this.context = context;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
