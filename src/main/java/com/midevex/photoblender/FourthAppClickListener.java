/*
 * Opens the store link of the exit dialog's fourth suggested app, at index 3.
 */
package com.midevex.photoblender;

final class FourthAppClickListener extends FirstAppClickListener {

    FourthAppClickListener(MainActivity main) {
        super(main, 3);
    }
}
