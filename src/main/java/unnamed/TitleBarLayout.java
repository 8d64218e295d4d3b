/*
 * Inflates the title bar panel layout and keeps its left and right panels, its logo and its
 * right-hand button. Because the fields are private, other code reaches these views through the
 * static getters. Each view is looked up once in the constructor, so a getter returns null if the
 * layout has no view with that id. The activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

public final class TitleBarLayout extends LinearLayout {
	private RelativeLayout leftPanel;
	private RelativeLayout rightPanel;
	private ImageView iconView;
	private Button actionButton;

	public final static ImageView getIconView(final TitleBarLayout layout) {
		return layout.iconView;
	}

	public final static Button getActionButton(final TitleBarLayout layout) {
		return layout.actionButton;
	}

	public final static RelativeLayout getLeftPanel(final TitleBarLayout layout) {
		return layout.leftPanel;
	}

	public final static RelativeLayout getRightPanel(
			final TitleBarLayout layout) {
		return layout.rightPanel;
	}

	public TitleBarLayout(final ActionActivity activity, final Context context) {
		super(context);

		inflate(context, R.layout.titlebar_panel, this);
		leftPanel = (RelativeLayout) findViewById(R.id.leftpanel);
		rightPanel = (RelativeLayout) findViewById(R.id.rightpanel);
		iconView = (ImageView) findViewById(R.id.logo);
		actionButton = (Button) findViewById(R.id.rightbutton);
	}
}
