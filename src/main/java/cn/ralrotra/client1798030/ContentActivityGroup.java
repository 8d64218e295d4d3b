/*
 * Builds the group screen from the WallItem in the intent's "mitem" extra, using an empty action
 * list when the item or its actions are missing. onCreate wires the title, the menu button and the
 * ContentPanel, then opens the default action's screen. selectItem embeds screens of this package
 * through the LocalActivityManager under the id "item" plus position, and hands any other intent
 * to startActivity. The static title and sliding view are reassigned by every group that is
 * created.
 */
package cn.ralrotra.client1798030;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.component.MenuBar;
import cn.ralrotra.client1798030.component.SlidingView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentPanel;
import unnamed.WallItem;

import java.util.ArrayList;

/**
 * A wall item with several actions: a side list of the actions and, beside it, the screen of the
 * chosen one (embedded with "InnerMode"). Swiping right on the screen reveals the list.
 */
public class ContentActivityGroup extends BaseActivityGroup {
	public static TextView titleText;
	public static SlidingView groupMainView;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/**
	 * Index of the embedded action: -1 until a screen of this package is embedded, and left
	 * unchanged when selectItem launches elsewhere.
	 */
	public int selected = -1;
	ContentPanel panel;
	private FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_group);
		menuBar = (MenuBar) findViewById(R.id.group_menu);
		titleText = (TextView) findViewById(R.id.group_title);
		groupMainView = (SlidingView) findViewById(R.id.group_main);
		container = (FrameLayout) findViewById(R.id.group_container);
		menuBar.setlistAdapter(this, null);
		WallItem item = (WallItem) getIntent().getSerializableExtra("mitem");
		if (item != null && item.actions != null)
			actions = item.actions;
		titleText.setText(item == null ? "" : Html.fromHtml(item.title));
		panel = new ContentPanel(this, (ViewGroup) findViewById(R.id.group_list));
		groupMainView.onSlideRight = new Runnable() {
			public void run() {
				panel.show(true);
			}
		};
		findViewById(R.id.group_menu_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuBar.toggleMenu();
			}
		});
		// Picks the lowest-index action marked isDefault, or 0 if none is marked. Scanning
		// backwards means the last match kept is the first one in list order.
		int first = 0;
		for (int i = actions.size() - 1; i >= 0; i--)
			if (actions.get(i).isDefault)
				first = i;
		if (!actions.isEmpty())
			selectItem(first);
	}

	/** Shows the screen of action position, closes the list and marks the row. */
	public void selectItem(int position) {
		if (position < 0 || position >= actions.size())
			return;
		menuBar.hideMenu();
		panel.show(false);
		Intent intent = ActionLauncher.buildIntent(this, actions.get(position), "");
		// Null, component-less or other-package intents cannot be embedded. They are started
		// normally when present, and the selection and marked row stay as they were.
		if (intent == null || intent.getComponent() == null
				|| !getPackageName().equals(intent.getComponent().getPackageName())) {
			if (intent != null)
				startActivity(intent);
			return;
		}
		intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("InnerMode", true);
		View v = getLocalActivityManager().startActivity("item" + position, intent).getDecorView();
		container.removeAllViews();
		container.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		selected = position;
		panel.mark(position);
	}
}
