package com.midevex.photoblender;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * A small media provider for tests, since Robolectric has no MediaStore: image rows over files
 * that a test writes. It answers a selection of the form "column = ?", a sort order of the form
 * "column [ASC|DESC]", and deletes rows by their content URI's id. The platform asks it to scan
 * the file that the camera is to write, for an app that targets below SDK 30, and keeps the file's
 * URI that it answers as the camera's output.
 */
public class TestMediaStore extends ContentProvider {
	static final String[] COLUMNS = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN };
	final List<Object[]> rows = new ArrayList<>();

	/** Registers a new, empty provider for MediaStore's authority. */
	public static TestMediaStore register() {
		return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
	}

	/** Adds an image row; dateTaken is in milliseconds. Returns its id. */
	public long add(String path, long dateTaken) {
		long id = rows.size() + 1;
		rows.add(new Object[] { id, path, dateTaken / 1000, dateTaken });
		return id;
	}

	int column(String name) {
		for (int i = 0; i < COLUMNS.length; i++) {
			if (COLUMNS[i].equalsIgnoreCase(name.trim())) {
				return i;
			}
		}
		throw new IllegalArgumentException("no column " + name);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		List<Object[]> found = new ArrayList<>();
		for (Object[] row : rows) {
			if (selection == null || String.valueOf(row[column(selection.split("=")[0])]).equals(args[0])) {
				found.add(row);
			}
		}
		if (sortOrder != null) {
			String[] order = sortOrder.trim().split("\\s+");
			final int by = column(order[0]);
			Comparator<Object[]> comparator = Comparator.comparing(row -> (Long) row[by]);
			Collections.sort(found, order.length > 1 && order[1].equalsIgnoreCase("DESC")
					? comparator.reversed() : comparator);
		}
		String[] names = projection == null ? COLUMNS : projection;
		MatrixCursor cursor = new MatrixCursor(names);
		for (Object[] row : found) {
			Object[] values = new Object[names.length];
			for (int i = 0; i < names.length; i++) {
				values[i] = row[column(names[i])];
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		long id = Long.parseLong(uri.getLastPathSegment());
		return rows.removeIf(row -> (Long) row[0] == id) ? 1 : 0;
	}

	@Override
	public Bundle call(String method, String path, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
