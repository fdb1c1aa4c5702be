/*
 * Click handler that finishes the ViewFiles1 activity it was built for, closing that screen.
 */
package com.midevex.photoblender;

import android.view.View;

final class ViewFilesBackListener implements View.OnClickListener {
	final ViewFiles1 viewFiles;

	ViewFilesBackListener(ViewFiles1 viewFiles) {
		this.viewFiles = viewFiles;
	}

	@Override
	public final void onClick(View view) {
		viewFiles.finish();
	}
}
