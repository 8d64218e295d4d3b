/*
 * One static menu bar is shared by the whole process, so every group and every screen that reads
 * it sees the same instance. It stays null until something assigns it.
 */
package cn.ralrotra.client1798030;

import android.app.ActivityGroup;

import cn.ralrotra.client1798030.component.MenuBar;

/** An activity that embeds other screens; its menu is shared with them. */
public class BaseActivityGroup extends ActivityGroup {
	public static MenuBar menuBar;
}
