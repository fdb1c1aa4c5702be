package com.midevex.photoblender;

/**
 * A photo in the gallery list: its file path.
 */
public final class SavedImage {
	private final String imagepath;

	public SavedImage(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getImagepath() {
		return imagepath;
	}
}
