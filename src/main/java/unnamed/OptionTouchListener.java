/*
 * Gives an options row visual feedback while it is pressed. Touch-down paints the PRESSED colour;
 * release or cancel clears the background to 0.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class OptionTouchListener implements View.OnTouchListener {
    private static final int PRESSED = 0x3f888888;

    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN)
            v.setBackgroundColor(PRESSED);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            v.setBackgroundColor(0);
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
