/*
 * Finishes the gallery activity held by the GalleryHolder when the close button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGalleryActivity;

//自定义关闭按钮的点击事件
final class GalleryCloseListener implements View.OnClickListener {
    private GalleryHolder holder;

    GalleryCloseListener(GalleryHolder holder, CListGalleryActivity listgallery) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        holder.activity.finish();
    }
}
