/*
 * Holds one option's name and numeric id; the name field is filled from the optionUrl argument.
 */
package unnamed;

import cn.ralrotra.client1798030.OptionListActivity;

public final class OptionItem {

	String name;
	int id;

	public OptionItem(OptionListActivity optionListActivity, String optionUrl,
			int optionId) {

		this.name = "";
		this.id = 0;
		this.name = optionUrl;
		this.id = optionId;
	}
}
