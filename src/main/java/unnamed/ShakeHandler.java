/*
 * Reacts to a shake on the shake screen. When the activity's busy flag is clear, it sets the flag,
 * plays sound 1, swings the top panel up and back, hides the previous result and starts
 * ShakeLoadTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client1798030.CShakeActivity;

/**
 * A shake while nothing is loading: sound, the top panel swings by the shake height, the old result
 * hides and ShakeLoadTask asks the server for a new one.
 */
public final class ShakeHandler implements ShakeListener.OnShakeListener {
	private final CShakeActivity activity;

	public ShakeHandler(CShakeActivity activity) {
		this.activity = activity;
	}

	public void onShake() {
		// The flag is checked and set before any other step, so a shake during a running load
		// returns here with no sound, no swing and no second request.
		if (CShakeActivity.isBusy(activity))
			return;
		CShakeActivity.setBusy(activity, true);
		CShakeActivity.getSoundPlayer(activity).play(1);
		// Moves up by half the shake height: a height of 200 px gives -100 px. REVERSE with one
		// repeat brings the panel back, taking 600 ms in all.
		Animation swing = new TranslateAnimation(0, 0, 0, -CShakeActivity.getShakeHeight(activity) / 2f);
		swing.setDuration(300);
		swing.setRepeatCount(1);
		swing.setRepeatMode(Animation.REVERSE);
		CShakeActivity.getTopLayout(activity).startAnimation(swing);
		CShakeActivity.getContentContainer(activity).setVisibility(View.GONE);
		new Thread(new ShakeLoadTask(activity)).start();
	}
}
