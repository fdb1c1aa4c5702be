/*
 * Reuses FirstAppClickListener's click handling for MainActivity, always passing it 1.
 */
package com.midevex.photoblender;

final class SecondAppClickListener extends FirstAppClickListener {

    SecondAppClickListener(MainActivity main) {
        super(main, 1);
    }
}
