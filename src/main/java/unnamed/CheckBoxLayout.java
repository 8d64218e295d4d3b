/*
 * Inflates the checkbox item layout into this row and keeps its checkbox. Because the field is
 * private, other code reads the checkbox through the static getter; the activity argument is not
 * used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

public final class CheckBoxLayout extends LinearLayout {
	private CheckBox checkBox;

	public final static CheckBox getCheckBox(final CheckBoxLayout layout) {
		return layout.checkBox;
	}

	public CheckBoxLayout(final ActionActivity activity, final Context context) {
		super(context);

		inflate(context, R.layout.checkbox_item, this);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
	}
}
