/*
 * The two mirror axes that the flip buttons pass to SecondActivity.flip.
 */
package com.midevex.photoblender;

public enum FlipDirection {
	VERTICAL, HORIZONTAL
}
