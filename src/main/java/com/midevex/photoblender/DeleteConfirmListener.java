package com.midevex.photoblender;

import android.content.DialogInterface;

import java.io.File;

/**
 * OK in the delete dialog: deletes the saved file and its media row, then closes the share screen.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final LastActivity activity;

	DeleteConfirmListener(LastActivity lastActivity) {
		this.activity = lastActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new File(activity.finalImagePath).delete();
		activity.deleteImageFromGallery();
		activity.finish();
	}
}
