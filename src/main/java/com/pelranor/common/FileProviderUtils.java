/*
 * Lets other apps read files from the app's internal files directory through content URIs.
 * getUriForFile builds a URI that keeps only the file's name, and openFile maps that URI back to
 * the same name under getFilesDir() and opens it read-only. The remaining provider operations do
 * nothing.
 */
package com.pelranor.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Lets other apps read files of getFilesDir(), named by file name alone. */
public class FileProviderUtils extends ContentProvider {
	public static Uri getUriForFile(Context context, File file) {
		return Uri.parse("content://" + context.getPackageName() + ".fileprovider/" + Uri.encode(file.getName()));
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Uri.getPath() decodes what Uri.encode escaped, and getName() drops any directories, so
		// the lookup is always directly inside getFilesDir().
		File file = new File(getContext().getFilesDir(), new File(uri.getPath()).getName());
		// The requested mode is ignored, and a missing file throws FileNotFoundException.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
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
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
