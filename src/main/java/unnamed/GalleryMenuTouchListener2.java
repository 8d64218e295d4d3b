/*
 * Has the same effect as the other gallery touch handler: every touch hides the side menu, and
 * returning false lets the touch reach the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CListGalleryActivity;

final class GalleryMenuTouchListener2 implements View.OnTouchListener {
    private GalleryHolder holder;

    GalleryMenuTouchListener2(GalleryHolder holder, CListGalleryActivity listgallery) {
        this.holder = holder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        holder.activity.menuBar.hideMenu();
        return false;
    }
}
