/*
 * Builds the rows of a person detail list from ListItem objects, keeping a PersonItemHolder in
 * each row's tag so a recycled row skips the inflate and view lookups. Each bind sets every
 * optional part visible or gone by whether its field is empty, loads logos and images through the
 * activity's imageDownload with graybmp as placeholder, and attaches fresh touch and click
 * listeners. A row shows either its own image or a quoted entry, never both; the quote block shows
 * the quoted time, title, image and two rating lines.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.PersonDetailPageActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter
{
  /**
   * Used for inflating, pixel conversion and image URLs, and by the image click handlers to start
   * activities; it is package-visible for those handlers.
   */
  Context context;
  private PersonDetailPageActivity activity;
  private LayoutInflater inflater;
  /**
   * Held by reference and read on every call, so edits made elsewhere show once the list is
   * notified.
   */
  private ArrayList<ListItem> items;

  public PersonDetailAdapter(PersonDetailPageActivity personDetailPageActivity, Context paramContext, ArrayList<ListItem> paramArrayList)
  {
    this.activity = personDetailPageActivity;
    this.items = paramArrayList;
    this.context = paramContext;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position itself is the id, so an item's id changes if the list is reordered.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ListItem localListItem = this.items.get(paramInt);
    View localView;
    // A null item yields the recycled view as is, which is null when there was no view to reuse.
    if (localListItem == null)
      localView = paramView;
    else {
      PersonItemHolder personItemHolder;
      // reuse the recycled row when it already carries a holder
      if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof PersonItemHolder)
      {
        personItemHolder = (PersonItemHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        personItemHolder = new PersonItemHolder(this, (byte) 0);
        // Inflating with a null parent means the row root's layout parameters from the file are
        // not applied against the list.
        localView = this.inflater.inflate(R.layout.person_detail_item, null);
        personItemHolder.logoImage = (ImageView)localView.findViewById(R.id.person_item_logo);
        personItemHolder.titleText = (TextView)localView.findViewById(R.id.title);
        personItemHolder.contentText = (TextView)localView.findViewById(R.id.person_item_content);
        personItemHolder.contentImage = (ImageView)localView.findViewById(R.id.person_item_image);
        personItemHolder.quoteLayout = (RelativeLayout)localView.findViewById(R.id.person_item_quote);
        personItemHolder.quoteTimeText = (TextView)localView.findViewById(R.id.quote_time);
        personItemHolder.quoteTitleText = (TextView)localView.findViewById(R.id.quote_title);
        personItemHolder.quoteImage = (ImageView)localView.findViewById(R.id.quote_image);
        personItemHolder.quoteFromText = (TextView)localView.findViewById(R.id.person_item_from);
        personItemHolder.quoteAvgRateText = (TextView)localView.findViewById(R.id.quote_avg_rate);
        personItemHolder.quoteRateText = (TextView)localView.findViewById(R.id.quote_rate);
        // Storing the holder in the tag is what lets the reuse branch above find it on the next
        // bind.
        localView.setTag(personItemHolder);
      }
      // Each field below is compared with "", so logo, title, content, image and from must be
      // non-null; an empty string hides its view.
      if (!localListItem.logo.equals(""))
      {
        personItemHolder.logoImage.setVisibility(View.VISIBLE);
        // The logo is requested as a square whose side is 32 dp converted to pixels by
        // DensityUtil.
        int i = DensityUtil.dip2px(this.context, 32.0F);
        this.activity.imageDownload.download(this.context, Logger.getImageUrl(this.context, localListItem.logo, i, i), personItemHolder.logoImage, this.activity.graybmp, 0, 0, null, 0);
      }
      else
      {
        // Views are set GONE explicitly because a reused row keeps whatever visibility its last
        // item left.
        personItemHolder.logoImage.setVisibility(View.GONE);
      }
      if (!localListItem.title.equals(""))
      {
        personItemHolder.titleText.setVisibility(View.VISIBLE);
        personItemHolder.titleText.setText(localListItem.title);
      }
      else
      {
        personItemHolder.titleText.setVisibility(View.GONE);
      }
      if (!localListItem.content.equals(""))
      {
          personItemHolder.contentText.setVisibility(View.VISIBLE);
          personItemHolder.contentText.setText(localListItem.content);
      }
        else
        {
        	personItemHolder.contentText.setVisibility(View.GONE);
        }
      if (!localListItem.image.equals(""))
      {
        // A non-empty own image wins: the quote block is hidden even when the item also has a
        // quote.
        personItemHolder.contentImage.setVisibility(View.VISIBLE);
        personItemHolder.quoteLayout.setVisibility(View.GONE);
        int k = DensityUtil.dip2px(this.context, 150.0F);
        this.activity.imageDownload.download(this.context, Logger.getImageUrl(this.context, localListItem.image, k, k), personItemHolder.contentImage, this.activity.graybmp, 0, 0, null, 0);
        // A new handler is made on every bind so it refers to this row's current item, not the one
        // the recycled view last showed.
        personItemHolder.contentImage.setOnClickListener(new ImageClickListener(this, localListItem));
      }
      else if (localListItem.quote == null)
      {
        // With neither an image nor a quote, both slots are hidden.
        personItemHolder.quoteLayout.setVisibility(View.GONE);
        personItemHolder.contentImage.setVisibility(View.GONE);
      }
      else
      {
        personItemHolder.quoteLayout.setVisibility(View.VISIBLE);
        personItemHolder.contentImage.setVisibility(View.GONE);
        if (localListItem.quote != null)
        {
          PersonDetailInfo localPersonDetailInfo = localListItem.quote;
          // Quote fields follow the same rule: they must be non-null, and empty means hidden.
          if (!localPersonDetailInfo.time.equals(""))
          {
            personItemHolder.quoteTimeText.setVisibility(View.VISIBLE);
            personItemHolder.quoteTimeText.setText(localPersonDetailInfo.time);
          }
          else
          {
            personItemHolder.quoteTimeText.setVisibility(View.GONE);
          }
          if (!localPersonDetailInfo.title.equals(""))
          {
            personItemHolder.quoteTitleText.setVisibility(View.VISIBLE);
            personItemHolder.quoteTitleText.setText(localPersonDetailInfo.title);
          }
          else
          {
            personItemHolder.quoteTitleText.setVisibility(View.GONE);
          }
          if (!localPersonDetailInfo.image.equals(""))
          {
            personItemHolder.quoteImage.setVisibility(View.VISIBLE);
            int j = DensityUtil.dip2px(this.context, 150.0F);
            this.activity.imageDownload.download(this.context, Logger.getImageUrl(this.context, localPersonDetailInfo.image, j, j), personItemHolder.quoteImage, this.activity.graybmp, 0, 0, null, 0);
            // The quote's image gets its own handler, which opens the quoted entry's image rather
            // than the row's.
            personItemHolder.quoteImage.setOnClickListener(new InfoImageClickListener(this, localPersonDetailInfo));
          }
          else
          {
            personItemHolder.quoteImage.setVisibility(View.GONE);
          }
          // The rating lines have no empty check: they always show, each joining its prefix
          // resource with the value as text.
          personItemHolder.quoteAvgRateText.setText(this.activity.getString(R.string.avg_rate_prefix) + localPersonDetailInfo.avgRate);
          personItemHolder.quoteRateText.setText(this.activity.getString(R.string.rate_prefix) + localPersonDetailInfo.rate);
        }
      }
      // The from line is handled outside the image and quote branches, so it can show on any kind
      // of row.
      if (!localListItem.from.equals(""))
      {
        personItemHolder.quoteFromText.setVisibility(View.VISIBLE);
        personItemHolder.quoteFromText.setText(localListItem.from);
      }
      else
      {
        personItemHolder.quoteFromText.setVisibility(View.GONE);
      }
      // Listeners and background are set on every bind, replacing those set for the row's previous
      // item.
      localView.setOnTouchListener(new PersonDetailRowTouchListener(this));
      // Every row gets the same background colour, whatever its position.
      localView.setBackgroundColor(localView.getResources().getColor(R.color.row_odd_bg));
      localView.setClickable(true);
      localView.setOnClickListener(new PersonDetailRowClickListener(this, localListItem));
    }
    return localView;
  }
}
