/*
 * Reuses FirstAppClickListener's click handling for MainActivity, always passing it 2.
 */
package com.midevex.photoblender;

final class ThirdAppClickListener extends FirstAppClickListener {

    ThirdAppClickListener(MainActivity main) {
        super(main, 2);
    }
}
