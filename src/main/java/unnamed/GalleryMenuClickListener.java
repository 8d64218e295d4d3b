/*
 * Opens or closes the gallery activity's side menu each time the menu button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGalleryActivity;

final class GalleryMenuClickListener implements View.OnClickListener {
    private GalleryHolder holder;

    GalleryMenuClickListener(GalleryHolder holder, CListGalleryActivity listgallery) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        holder.activity.menuBar.toggleMenu();
    }
}
