/*
 * Builds a row that only carries tipText, which is "" for normal rows.
 */
package unnamed;

/** A row that only shows a hint (e.g. a failed load); tapping it reloads the page. */
public class WeiboTipItem extends WeiboItem {
	public WeiboTipItem(String tip) {
		tipText = tip;
	}
}
