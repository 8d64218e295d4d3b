/*
 * Builds the rows of the file browser list. Each row comes from one layout, gets a striped
 * background by position, and is filled from the activity's path list: row 0 is a parent-folder
 * entry, and other rows get a folder or file icon, with files also showing their last-modified
 * time and size. Every bind attaches fresh touch and click listeners that carry the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.FileListActivity;
import cn.ralrotra.client1798030.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {

	/**
	 * Package-visible so the row click listener can reach the activity's paths and showFiles.
	 */
	final FileListActivity activity;
	/**
	 * Row data that sets the count and is checked for null per row; the text and icons shown come
	 * from the activity's path list at the same index.
	 */
	private ArrayList items;
	private int itemLayout;
	private LayoutInflater inflater;

	public FileListAdapter(final FileListActivity fileListActivity,
			Context context, ArrayList arrayList) {

		this.activity = fileListActivity;
		this.items = arrayList;
		this.itemLayout = R.layout.txt_image_item;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {

		return this.items.size();
	}

	public final Object getItem(int position) {

		return items.get(position);
	}

	public final long getItemId(int position) {

		return position;
	}

	public final View getView(final int position,
			View convertView, ViewGroup parent) {

		// Reuses a recycled row when the list offers one; attachToRoot is false so the ListView
		// adds the row itself.
		if (convertView == null) {
			convertView = inflater.inflate(itemLayout, parent,
					false);

		}
		String item = (String) items.get(position);
		// A null entry returns the row without binding it.
		if (item == null) {
			return convertView;
		}

		// alternate row background colors
		if (position % 2 == 1) {
			convertView.setBackgroundColor(convertView.getResources()
					.getColor(R.color.row_odd_bg));
		} else {
			convertView.setBackgroundColor(convertView.getResources()
					.getColor(R.color.row_even_bg));
		}

		// Listeners are set again on every bind because a recycled view still carries the ones for
		// its previous position.
		convertView.setOnTouchListener(new FileItemTouchListener(this,
				position));

		TextView textView = ((TextView) convertView
				.findViewById(R.id.item_title));
		textView.setVisibility(View.VISIBLE);

		// position 0 is the entry for the parent directory
		if (position > 0) {
			// This reads the activity's path list, not items, so both lists must hold the same
			// entries in the same order.
			File file = new File(
					FileListActivity.getPaths(this.activity).get(
							position));
			if (file.isDirectory()) {
				((ImageView) convertView.findViewById(R.id.image))
						.setImageDrawable(convertView.getResources()
								.getDrawable(R.drawable.folder_icon));
				convertView.findViewById(R.id.summary)
						.setVisibility(View.GONE);
			} else {
				((ImageView) convertView.findViewById(R.id.image))
						.setImageDrawable(convertView.getResources()
								.getDrawable(R.drawable.file_icon));

				TextView sizeText = (TextView) convertView
						.findViewById(R.id.summary);
				Calendar cal = Calendar.getInstance();
				Date date = new Date(file.lastModified());
				cal.setTime(date);
				// Calendar.MONTH counts from 0, hence the +1; zero padding gives a fixed
				// four-digit-year, two-digit month, day, hour and minute layout.
				String filedate = String.format(
						"%1$4d-%2$02d-%3$02d %4$02d:%5$02d", cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY),
						cal.get(Calendar.MINUTE));

				long ll = file.length();
				String filesize = "";
				// Sizes are cut down, not rounded: 1023 bytes shows in the byte unit, 1536 bytes
				// as 1KB, and 5,000,000 bytes as 4MB.
				if (ll < 1024) {
					filesize = String.format("%d字节", ll);
				} else if (ll >= 1024 && ll < 1024 * 1024) {
					filesize = String.format("%dKB", ll / 1024);
				} else if (ll >= 1024 * 1024) {
					filesize = String.format("%dMB", ll / 1024 / 1024);
				}

				sizeText.setText(filedate + "    " + filesize);
				sizeText.setVisibility(View.VISIBLE);
			}
			textView.setText(file.getName());
		} else {
			((ImageView) convertView.findViewById(R.id.image))
					.setImageDrawable(convertView.getResources()
							.getDrawable(R.drawable.folder_up_icon));
			textView.setText(R.string.parent_folder);
			convertView.findViewById(R.id.summary)
					.setVisibility(View.GONE);
		}
		// Every row gets at least two title lines and no bottom border, whatever its type.
		textView.setMinLines(2);
		convertView.findViewById(R.id.bottomborder).setVisibility(
				View.GONE);

		convertView.setOnClickListener(new FileItemClickListener(this,
				position));

		return convertView;
	}
}
