/*
 * Immutable record of a shown page: its content id and whether it was the screen's first page.
 */
package unnamed;

/** A page shown in an article screen, enough to load it again on back. */
public final class HistoryEntry {
	public final String contentId;
	public final boolean firstPage;

	/** The third argument is always false at the one caller (HtmlLoadTask) and is not kept. */
	public HistoryEntry(String contentId, boolean firstPage, boolean unused) {
		this.contentId = contentId;
		this.firstPage = firstPage;
	}
}
