package com.midevex.photoblender;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The device's photos, newest first, under a date heading for each day. A tap on a photo takes it
 * to the crop screen.
 */
public class GalleryActivity extends AppCompatActivity {
	static final int COLUMNS = 3;
	/** Date headings (String) and photos (SavedImage), in list order. */
	ArrayList items = new ArrayList();
	RecyclerView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_gallery);
		toolbar.setTitle("Gallery");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new GalleryBackListener(this));

		loadImages();
		list = (RecyclerView) findViewById(R.id.gallerylist);
		GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
		layoutManager.setSpanSizeLookup(new HeadingSpanLookup(this));
		list.setLayoutManager(layoutManager);
		list.setAdapter(new ItemAdapter(items, this));
	}

	/** Reads MediaStore's images, newest first, adding a heading whenever the day changes. */
	void loadImages() {
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null)
			return;
		SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		String lastDate = null;
		while (cursor.moveToNext()) {
			// DATE_ADDED is in seconds.
			String date = format.format(new Date(cursor.getLong(1) * 1000L));
			if (!date.equals(lastDate)) {
				items.add(date);
				lastDate = date;
			}
			items.add(new SavedImage(cursor.getString(0)));
		}
		cursor.close();
	}
}
