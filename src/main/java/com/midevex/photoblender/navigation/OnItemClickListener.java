/*
 * Callback that receives the tapped child view and its adapter position.
 */
package com.midevex.photoblender.navigation;

import android.view.View;

public interface OnItemClickListener {
   public void onClick(View view, int position);
}
