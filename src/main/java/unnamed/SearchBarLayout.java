/*
 * Inflates the search bar layout and keeps its logo, button, text field and cancel label. Because
 * the fields are private, other code reaches these views through the static getters. Each view is
 * looked up once in the constructor, so a getter returns null if the layout has no view with that
 * id.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

public final class SearchBarLayout extends LinearLayout {
	private Button button;
	private EditText editText;
	private ImageView imageView;
	private TextView textView;

	public final static ImageView getImageView(final SearchBarLayout layout) {
		return layout.imageView;
	}

	public final static EditText getEditText(final SearchBarLayout layout) {
		return layout.editText;
	}

	public final static TextView getTextView(final SearchBarLayout layout) {
		return layout.textView;
	}

	public final static Button getButton(final SearchBarLayout layout) {
		return layout.button;
	}

	public SearchBarLayout(final ActionActivity activity, final Context context) {
		super(context);

		inflate(context, R.layout.searchbar, this);
		imageView = (ImageView) findViewById(R.id.searchbar_logo);
		button = (Button) findViewById(R.id.searchbar_button);
		editText = (EditText) findViewById(R.id.searchbar_edittext);
		// The cancel control is read as a TextView, not a Button, under the searchbar_cancel id.
		textView = (TextView) findViewById(R.id.searchbar_cancel);
	}
}
