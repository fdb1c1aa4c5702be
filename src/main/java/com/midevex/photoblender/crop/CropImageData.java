package com.midevex.photoblender.crop;

import android.net.Uri;

/**
 * The picture that CropImageActivity crops next: a file or content URI.
 */
public final class CropImageData {
	public static Uri imageUri;

	private CropImageData() {
	}
}
