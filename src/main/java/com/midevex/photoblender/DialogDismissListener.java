/*
 * Closes the dialog whose button was clicked and does nothing else, so the share screen stays
 * open.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final LastActivity activity;

	DialogDismissListener(LastActivity lastActivity) {
		this.activity = lastActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
