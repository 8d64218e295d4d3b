/*
 * Root view of the file browser. It inflates the list layout, reads the InnerMode extra and sets
 * up the screen for one of two modes, then lists the filesystem root. Inner mode only hides the
 * shared ContentActivityGroup menu on touch, while standalone mode sets up the activity's own
 * title bar with back and menu buttons.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.FileListActivity;
import cn.ralrotra.client1798030.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {

	final FileListActivity activity;

	public FileListLayout(FileListActivity fileListActivity, Context context) {

		super(context);
		this.activity = fileListActivity;
		inflate(context, R.layout.file_list, this);

		// The mode must be stored before isInnerMode is read below; a missing extra means
		// standalone mode.
		FileListActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra(
				"InnerMode", false));
		activity.listView = (ListView) findViewById(R.id.file_list);
		if (FileListActivity.isInnerMode(activity)) {
			activity.listView.setOnTouchListener(new FileListTouchListener(this,
					activity));
			ContentActivityGroup.menuBar.setlistAdapter(
					activity, null);
		} else {
			// In standalone mode, initView runs before leftLayout, titlebar and the buttons are
			// used.
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);

			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_home_arrow));
			activity.btn_left.setOnClickListener(new FileListBackClickListener(
					this, activity));
			activity.btn_menu.setOnClickListener(new FileListMenuClickListener(
					this, activity));
			activity.titlebar.setOnTouchListener(new FileListMenuTouchListener(
					this, activity));
			activity.listView.setOnTouchListener(new FileListContentTouchListener(this,
					activity));
		}

		activity.menuBar.setlistAdapter(
				activity, null);

		// Browsing always starts at /; if listFiles returns null, that null goes to showFiles as
		// it is.
		FileListActivity.showFiles(activity, "/",
				new File("/").listFiles());
	}
}
