/*
 * Holds the state of a picture-swiping screen whose views come from an AlbumLayout built with this
 * activity. The picture array, the Gallery, the page label and the image adapter are private. Code
 * outside the class reaches them only through these static setters and getters, which store and
 * return the same references.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/** Swipes through the pictures of extra "piclist" (String[]), label "i/n". */
public class AlbumActivity extends BaseActivity {
	private String[] pictures;
	private Gallery gallery;
	private TextView pageLabel;
	private AlbumImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new AlbumLayout(this, this));
	}

	public static void setPictures(AlbumActivity a, String[] v) {
		a.pictures = v;
	}

	public static String[] getPictures(AlbumActivity a) {
		return a.pictures;
	}

	public static void setGallery(AlbumActivity a, Gallery v) {
		a.gallery = v;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setPageLabel(AlbumActivity a, TextView v) {
		a.pageLabel = v;
	}

	public static TextView getPageLabel(AlbumActivity a) {
		return a.pageLabel;
	}

	public static void setImageAdapter(AlbumActivity a, AlbumImageAdapter v) {
		a.imageAdapter = v;
	}

	public static AlbumImageAdapter getImageAdapter(AlbumActivity a) {
		return a.imageAdapter;
	}
}
