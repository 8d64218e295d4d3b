/*
 * Folder listing whose paths list and visible rows move in step. Index 0 holds the folder itself
 * under the parent-folder label, and each later index holds an entry's full path beside its name.
 * showFiles refills both, sorting the entries, and installs a fresh FileListAdapter.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/** File browser: row 0 climbs to the parent folder, the other rows are the folder's entries. */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileListLayout(this, this));
	}

	public static ArrayList<String> getPaths(FileListActivity a) {
		return a.paths;
	}

	/** Lists dir; files may be null (unreadable folder), then only the parent row shows. */
	public static void showFiles(FileListActivity a, String dir, File[] files) {
		ArrayList<String> rows = new ArrayList<String>();
		a.paths.clear();
		a.paths.add(dir);
		rows.add(a.getString(R.string.parent_folder));
		if (files != null) {
			// Sorting the File array before adding keeps paths and rows at matching indexes.
			Arrays.sort(files);
			for (File f : files) {
				a.paths.add(f.getPath());
				rows.add(f.getName());
			}
		}
		if (a.titleText != null)
			a.titleText.setText(dir);
		a.listView.setAdapter(new FileListAdapter(a, a, rows));
	}
}
