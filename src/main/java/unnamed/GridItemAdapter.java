/*
 * Shows GridItem entries as square, centred image cells on the grid screen; GridUpdateTask uses
 * this adapter when a loaded page has grid items but no content items. Each bind fetches the cell
 * image through the activity's downloader. It also attaches a click listener that reloads the grid
 * with that item's parameter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.component.MyGridImageView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    ArrayList items;
    private Context context;
    final CListGridActivity activity;

    GridItemAdapter(CListGridActivity gridActivity, Context context) {
    	activity = gridActivity;
        items = CListGridActivity.getGridItems(activity);
        this.context = context;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        MyGridImageView givc;
        if (view == null) {
            // A null entry with no view to recycle gives back no view at all.
            if ((GridItem)items.get(i) == null) {
                return null;
            }
            givc = new MyGridImageView(context, true);
            AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(activity.cellSize, activity.cellSize);
            givc.setLayoutParams(layoutparams);
            givc.setAdjustViewBounds(false);
            // CENTER keeps the image unscaled in the middle of the cell.
            givc.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            givc = (MyGridImageView)view;
        }
        GridItem griditem = (GridItem)items.get(i);
        // Unlike the content grid, the image URL here is built from a single size value, cellSize.
        activity.imageDownload.download(context, Logger.getImageUrl(context, griditem.imageUrl, activity.cellSize), givc, activity.graybmp, 0, 0, null, 0);
        givc.setClickable(true);
        givc.setOnClickListener(new GridItemClickListener(this, griditem));
        return givc;
    }
}
