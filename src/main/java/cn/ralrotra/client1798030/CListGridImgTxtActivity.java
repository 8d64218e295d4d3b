/*
 * Builds a card grid through GridActivityView and lets subclasses narrow it to one column with
 * useRows. createLoader makes a CardListLoader and, on its first call, copies actionItem into
 * listItem, so the list keeps its identity after a card action replaces actionItem. showAction
 * scrolls to the tapped card and starts whatever actionItem holds at that moment.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CardListAdapter;
import unnamed.CardListLoader;
import unnamed.GridActivityView;
import unnamed.ListPage;
import unnamed.MapContentItem;

/** Channel list as two columns of image-and-text cards, each with its action buttons. */
public class CListGridImgTxtActivity extends BaseActivity {
	/** The list this screen shows; actionItem is replaced by a tapped card action. */
	public ActionItem actionItem, listItem;
	public GridView gridView;
	public int itemWidth, imageSize, page = 1, maxPage = 1;
	public boolean loading, showAddress;
	public ListPage pageData;
	public final ArrayList<MapContentItem> items = new ArrayList<MapContentItem>();
	public CardListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new GridActivityView(this, this));
		// Copies itemWidth as it stands after the view is built; it is still 0 unless that view
		// set it. Subclasses then overwrite both through useRows.
		imageSize = itemWidth;
	}

	/** One column of full-width rows whose image is imageSize wide (the list screens). */
	void useRows(int imageSize) {
		// gridView must be non-null here, so this may run only after the layout has assigned it.
		itemWidth = getResources().getDisplayMetrics().widthPixels;
		this.imageSize = imageSize;
		gridView.setNumColumns(1);
	}

	public static Runnable createLoader(CListGridImgTxtActivity a) {
		// Only the first call copies; later calls keep the original list even after actionItem has
		// changed.
		if (a.listItem == null)
			a.listItem = a.actionItem;
		return new CardListLoader(a);
	}

	public static void setLoading(CListGridImgTxtActivity a, boolean loading) {
		a.loading = loading;
	}

	/** Closes the menu before a card's action leads elsewhere. */
	public static void resetGrid(CListGridImgTxtActivity a) {
		(a.innerMode && ContentActivityGroup.menuBar != null ? ContentActivityGroup.menuBar : a.menuBar).hideMenu();
	}

	/** Opens a.actionItem, keeping card `index` in view for the return. */
	public static void showAction(CListGridImgTxtActivity a, int index) {
		a.gridView.setSelection(index);
		ActionLauncher.startActionActivity(a, a.actionItem);
	}
}
