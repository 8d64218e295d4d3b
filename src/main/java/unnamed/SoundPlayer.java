/*
 * Holds a sound pool, a key map and an audio manager, all public and set from outside. It plays a
 * sound by key at the volume of the music stream.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/** The shake screen's sounds (filled by ShakeView): soundMap key -> SoundPool sound id. */
public final class SoundPlayer {
	public Context context;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundMap;
	public AudioManager audioManager;

	/** Plays sound `key` once at the music stream's current volume. */
	public void play(int key) {
		// An unknown key, or a map not yet set, plays nothing.
		Integer id = soundMap == null ? null : soundMap.get(key);
		if (id == null)
			return;
		// Volume is the stream level as a fraction: level 6 of 15 gives 0.4. The maximum is
		// clamped to at least 1 so a zero never divides.
		float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		soundPool.play(id, volume, volume, 1, 0, 1f);
	}
}
