/*
 * Builds the person detail screen and starts loading its data. It inflates the person_detail
 * layout and hands each view it needs to the activity through static setters: scroll view, header,
 * avatar, text fields, the three label and value rows, the list and the action button. The
 * InnerMode extra decides whether the screen gets its own title bar. Last, it shows a cancellable
 * loading dialog and runs the activity's load runnable on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.PersonDetailPageActivity;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.MyScrollView;

public final class PersonDetailLayout extends RelativeLayout
{
  final PersonDetailPageActivity activity;

  public PersonDetailLayout(PersonDetailPageActivity PersonDetailActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = PersonDetailActivity;
    inflate(paramContext, R.layout.person_detail, this);
    // InnerMode defaults to false, so an intent without the extra gets the full title bar with
    // back and menu buttons.
    PersonDetailPageActivity.setInnerMode(this.activity, PersonDetailActivity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(this.activity, (MyScrollView)findViewById(R.id.person_scroll));
    PersonDetailPageActivity.setHeaderLayout(this.activity, (RelativeLayout)findViewById(R.id.person_header));
    PersonDetailPageActivity.setAvatarView(this.activity, (ImageView)findViewById(R.id.person_avatar));
    PersonDetailPageActivity.setTitleView(this.activity, (TextView)findViewById(R.id.person_title));
    PersonDetailPageActivity.setSubtitleView(this.activity, (TextView)findViewById(R.id.person_subtitle));
    PersonDetailPageActivity.setDescriptionView(this.activity, (TextView)findViewById(R.id.person_description));
    PersonDetailPageActivity.setIconView(this.activity, (ImageView)findViewById(R.id.person_icon));
    PersonDetailPageActivity.setIconLabelView(this.activity, (TextView)findViewById(R.id.person_icon_label));
    PersonDetailPageActivity.setExtraView(this.activity, (TextView)findViewById(R.id.person_extra));
    PersonDetailPageActivity.setFirstRow(this.activity, (RelativeLayout)findViewById(R.id.person_row1));
    PersonDetailPageActivity.setFirstRowLabel(this.activity, (TextView)findViewById(R.id.person_row1_label));
    PersonDetailPageActivity.setFirstRowValue(this.activity, (TextView)findViewById(R.id.person_row1_value));
    PersonDetailPageActivity.setSecondRow(this.activity, (RelativeLayout)findViewById(R.id.person_row2));
    PersonDetailPageActivity.setSecondRowLabel(this.activity, (TextView)findViewById(R.id.person_row2_label));
    PersonDetailPageActivity.setSecondRowValue(this.activity, (TextView)findViewById(R.id.person_row2_value));
    PersonDetailPageActivity.setThirdRow(this.activity, (RelativeLayout)findViewById(R.id.person_row3));
    PersonDetailPageActivity.setThirdRowLabel(this.activity, (TextView)findViewById(R.id.person_row3_label));
    PersonDetailPageActivity.setThirdRowValue(this.activity, (TextView)findViewById(R.id.person_row3_value));
    PersonDetailPageActivity.setListView(this.activity, (MyListView)findViewById(R.id.person_list));
    // The list is stored first so the getter can return it for the divider setup.
    PersonDetailPageActivity.getListView(this.activity).setDividerHeight(1);
    PersonDetailPageActivity.setActionButton(this.activity, (Button)findViewById(R.id.person_action_button));
    // In inner mode only PersonDetailTouchListener goes on the scroll view. initView is not
    // called, so the title bar views are never touched.
    if (PersonDetailPageActivity.isInnerMode(this.activity))
    {
      PersonDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new PersonDetailTouchListener(this, PersonDetailActivity));
    }
    else
    {
      // Outside inner mode the activity sets up its title bar first, because the following lines
      // use leftLayout, titlebar, btn_left and btn_menu.
      PersonDetailActivity.initView();
      PersonDetailActivity.leftLayout.setVisibility(View.VISIBLE);
      PersonDetailActivity.titlebar.setVisibility(View.VISIBLE);
      PersonDetailActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_arrow));
      PersonDetailActivity.btn_left.setOnClickListener(new PersonDetailCloseListener(this, PersonDetailActivity));
      PersonDetailActivity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, PersonDetailActivity));
      PersonDetailActivity.titlebar.setOnTouchListener(new PersonDetailMenuTouchListener(this, PersonDetailActivity));
      // The scroll view gets PersonDetailMenuHideListener here instead of the inner-mode touch
      // listener.
      PersonDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new PersonDetailMenuHideListener(this, PersonDetailActivity));
    }
    // The dialog is stored on the activity before the load thread starts, so getProgressDialog
    // already returns it once loading begins.
    PersonDetailPageActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
    // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner rather than a bar.
    PersonDetailPageActivity.getProgressDialog(this.activity).setProgressStyle(0);
    PersonDetailPageActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loading_message));
    // Back or a touch outside dismisses the dialog, but no cancel listener is set here, so the
    // load thread keeps running.
    PersonDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(this.activity).show();
    // PersonDetailDialogClickListener runs this same load runnable to load more, and each call
    // starts a separate thread.
    new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity)).start();
  }
}
