/*
 * Hides the gallery activity's side menu on any touch, returning false so the event is not
 * consumed and the view's usual handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CListGalleryActivity;

final class GalleryMenuTouchListener implements View.OnTouchListener {
    private GalleryHolder holder;

    GalleryMenuTouchListener(GalleryHolder holder, CListGalleryActivity listgallery) {
        this.holder = holder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        holder.activity.menuBar.hideMenu();
        return false;
    }
}
