package com.midevex.photoblender;

/**
 * One entry of the online app catalog.
 */
public final class AppInfo {
	private String appName;
	private String imgUrl;
	private String appUrl;

	public AppInfo(String appName, String imgUrl, String appUrl) {
		this.appName = appName;
		this.imgUrl = imgUrl;
		this.appUrl = appUrl;
	}

	public String getAppName() {
		return appName;
	}

	/** The URL of the app's icon. */
	public String getImgUrl() {
		return imgUrl;
	}

	/** The store link that a tap opens. */
	public String getAppUrl() {
		return appUrl;
	}
}
