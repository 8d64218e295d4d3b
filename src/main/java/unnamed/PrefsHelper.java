/*
 * Writes single preferences, each with its own editor and a commit. commit is synchronous, so the
 * value has been written when the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes one preference at a time and commits it at once. */
public final class PrefsHelper {
	private final SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
