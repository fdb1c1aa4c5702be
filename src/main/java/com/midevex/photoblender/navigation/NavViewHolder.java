/*
 * Caches a nav row's icon and label so rebinding skips the view lookups.
 */
package com.midevex.photoblender.navigation;

import android.widget.ImageView;
import android.widget.TextView;

final class NavViewHolder {
        ImageView icon;
        TextView label;
}
