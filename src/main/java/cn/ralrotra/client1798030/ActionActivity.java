/*
 * Builds a screen that runs action rows and lets the user attach a line of text and a picked image
 * first. onCreate reads the ActionItem and share extras, creates the ActionLoader and installs an
 * ActionLayout. openAction either offers the other rows or starts the tapped one, passing
 * selection and imageUri as arguments. getDownloadTask writes downloadItem into the cache folder
 * on a worker thread and posts a toast through handler. onClick switches between the text display
 * and its editor, and onActivityResult keeps a picked image or passes result 2 up to the caller.
 */
package cn.ralrotra.client1798030;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionArgument;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLayout;
import unnamed.ActionListAdapter;
import unnamed.ActionLoader;
import unnamed.HttpHelper;
import unnamed.SearchBarLayout;
import unnamed.ServerConfig;
import unnamed.ShowListResult;
import unnamed.TitleBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Action screen (actionType 3): the list of /action/Show, or the ready list the share screen
 * hands in ("ApiFormShowList", "IsForShare", "ShareType"). Rows run their action; server actions
 * (type 4) carry the text and image entered on the screen.
 */
public class ActionActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the image picker; onActivityResult matches it to recognise the returned
	 * picture.
	 */
	static final int PICK_IMAGE = 60235;

	public LinearLayout contentLayout;
	public boolean loadFinished;
	public ActionItem actionItem;
	public ShowListResult showList;
	/** The text entered for server actions; null when none. */
	public String selection;
	public View displayLayout, editLayout;
	public Bitmap image;
	public String imageUri;
	public TitleBarLayout titleBarLayout;
	public ActionListAdapter listAdapter;
	public ActionItem downloadItem;
	public File downloadedFile;
	public boolean isForShare;
	public int shareType;
	private ActionLoader loader;
	/**
	 * Records only whether an ApiFormShowList extra was present; the list itself is not kept here.
	 */
	private boolean hasShowList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		hasShowList = intent.getSerializableExtra("ApiFormShowList") != null;
		isForShare = intent.getBooleanExtra("IsForShare", false);
		shareType = intent.getIntExtra("ShareType", 0);
		loader = new ActionLoader(this);
		setContentView(new ActionLayout(this, this));
	}

	public static Runnable getLoader(ActionActivity a) {
		return a.loader;
	}

	public static boolean hasShowList(ActionActivity a) {
		return a.hasShowList;
	}

	/**
	 * Runs a tapped row: server actions (type 4) get the entered values as arguments (and the share
	 * type in share mode); an entry that opens nothing by itself offers the other entries instead.
	 */
	public static void openAction(ActionActivity a, Context context, ActionItem item, ArrayList items) {
		// A copy of the item is probed, and a null intent means the entry opens nothing on its
		// own. Server actions (type 4) skip this probe and always go on to start.
		if (item.actionType != 4 && ActionLauncher.buildIntent(context, item.copy(), "") == null) {
			ArrayList<ActionItem> others = new ArrayList<ActionItem>();
			// Compared by identity, so only the tapped object is left out and an equal duplicate
			// entry is still offered.
			for (Object o : items)
				if (o != item)
					others.add((ActionItem) o);
			ActionLauncher.showActionChooser(a, others);
			return;
		}
		ArrayList<ActionArgument> args = new ArrayList<ActionArgument>();
		// Only server actions carry arguments; every other type starts with an empty array.
		// Example: type 4 with selection "abc", no image and share mode with shareType 2 gives
		// Text=abc and ShareType=2.
		if (item.actionType == 4) {
			// A null selection (nothing entered, or only spaces) adds no Text argument at all.
			if (a.selection != null)
				args.add(new ActionArgument("Text", a.selection));
			if (a.imageUri != null)
				args.add(new ActionArgument("Image", a.imageUri));
			if (a.isForShare)
				args.add(new ActionArgument("ShareType", String.valueOf(a.shareType)));
		}
		ActionLauncher.startActionForResult(a, item, "", args.toArray(new ActionArgument[args.size()]));
	}

	public static void clearSelection(ActionActivity a) {
		if (a.editLayout instanceof SearchBarLayout)
			SearchBarLayout.getEditText((SearchBarLayout) a.editLayout).setText("");
		if (a.displayLayout instanceof TextView)
			((TextView) a.displayLayout).setText(R.string.action_text_hint);
	}

	public static void removeImage(ActionActivity a) {
		a.imageUri = null;
	}

	/** Downloads the confirmed entry (sourceId, a URL or a server path) into the cache folder. */
	public static Runnable getDownloadTask(final ActionActivity a) {
		final ActionItem item = a.downloadItem;
		return new Runnable() {
			public void run() {
				String message;
				try {
					// A sourceId starting with "/" is taken as relative to the item's server, so
					// "/f/a.txt" becomes that server's URL followed by "/f/a.txt". Any other
					// sourceId is used as the full URL.
					String url = item.sourceId.startsWith("/")
							? ServerConfig.getServerUrl(a, item.serverName) + item.sourceId : item.sourceId;
					String name = fileName(url);
					File file = new File(a.getCacheDir(), name);
					FileOutputStream out = new FileOutputStream(file);
					// The whole body is read into memory before it is written. On any exception
					// the message becomes the exception text, or "null" when it has none, and
					// downloadedFile keeps its previous value.
					out.write(HttpHelper.readBytes(url));
					out.close();
					a.downloadedFile = file;
					message = a.getString(R.string.action_download_done, file.getPath());
				} catch (Exception e) {
					message = String.valueOf(e.getMessage());
				}
				// The dialog is dismissed in both outcomes, and only then is the toast posted to
				// the handler thread.
				a.progressDialog.dismiss();
				final String text = message;
				a.handler.post(new Runnable() {
					public void run() {
						Toast.makeText(a, text, Toast.LENGTH_LONG).show();
					}
				});
			}
		};
	}

	static String fileName(String url) {
		String path = android.net.Uri.parse(url).getLastPathSegment();
		if (path == null || path.length() == 0)
			path = "download";
		return path.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	/** Header (pick an image), the text line (edit it) and the editor's OK button (keep it). */
	public void onClick(View v) {
		// The title bar's left panel opens the system picker for images. If no picker can handle
		// the intent, the exception is shown as a toast.
		if (titleBarLayout != null && v == TitleBarLayout.getLeftPanel(titleBarLayout)) {
			try {
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else if (v == displayLayout) {
			// Copies the kept selection into the editor so it can be changed rather than retyped,
			// or empties the editor when none is kept. editLayout is cast, so it must be a
			// SearchBarLayout here.
			SearchBarLayout.getEditText((SearchBarLayout) editLayout).setText(selection == null ? "" : selection);
			displayLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);
		} else if (editLayout != null && v == SearchBarLayout.getButton((SearchBarLayout) editLayout)) {
			// Whitespace-only input counts as no text: selection goes back to null and the display
			// shows the hint again.
			String text = SearchBarLayout.getEditText((SearchBarLayout) editLayout).getText().toString().trim();
			selection = text.length() == 0 ? null : text;
			((TextView) displayLayout).setText(selection == null ? getString(R.string.action_text_hint) : selection);
			displayLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When request 60234 returns result 2, this screen passes 2 on to its own caller and
		// closes as well.
		if (requestCode == 60234 && resultCode == 2) {
			setResult(2);
			finish();
		} else if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				// The picked content is decoded in full. If it cannot be decoded, or there is no
				// title bar, the earlier image and imageUri are left as they were.
				InputStream in = getContentResolver().openInputStream(data.getData());
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap == null || titleBarLayout == null)
					return;
				image = bitmap;
				// openAction sends this URI string, not the bitmap, as the Image argument.
				imageUri = data.getData().toString();
				TitleBarLayout.getIconView(titleBarLayout).setImageBitmap(image);
				TitleBarLayout.getActionButton(titleBarLayout).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
