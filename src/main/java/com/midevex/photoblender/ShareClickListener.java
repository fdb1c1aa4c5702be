package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Sends the saved picture to one share target's package, or through the system chooser for "More",
 * which has no package.
 */
final class ShareClickListener implements View.OnClickListener {
	final LastActivity lastActivity;
	final ShareAppInfo target;

	ShareClickListener(LastActivity lastActivity, ShareAppInfo target) {
		this.lastActivity = lastActivity;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(lastActivity.finalImagePath)));
		if (target.packName == null) {
			lastActivity.startActivity(Intent.createChooser(intent, "Share via"));
		} else {
			intent.setPackage(target.packName);
			lastActivity.startActivity(intent);
		}
	}
}
