/*
 * Immutable pair of a grid activity and a card position; both are set once in the constructor.
 */
package unnamed;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

/** Which card of the image-and-text grid an action button belongs to. */
final class GridActionContext {
	final CListGridImgTxtActivity activity;
	final int index;

	GridActionContext(CListGridImgTxtActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
}
