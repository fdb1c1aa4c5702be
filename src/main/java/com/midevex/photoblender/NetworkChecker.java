package com.midevex.photoblender;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
	private Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	/** Whether the device has a connected network at the time of the call. */
	public boolean isConnectingToInternet() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
