package com.midevex.photoblender;

/**
 * One saved picture in View Files.
 */
final class ImageItem {
	String imagePath;
}
