/*
 * Finishes the share screen when the view it is set on is clicked.
 */
package com.midevex.photoblender;

import android.view.View;

final class LastCloseListener implements View.OnClickListener {
	final LastActivity activity;

	LastCloseListener(LastActivity lastActivity) {
		this.activity = lastActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
