package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.PersonDetailPageActivity;
import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.MyScrollView;

public final class PersonDetailLayout extends RelativeLayout
{
  final PersonDetailPageActivity activity;

  public PersonDetailLayout(PersonDetailPageActivity PersonDetailActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = PersonDetailActivity;
    inflate(paramContext, 2130903064, this);
    PersonDetailPageActivity.setInnerMode(this.activity, PersonDetailActivity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(this.activity, (MyScrollView)findViewById(2131296339));
    PersonDetailPageActivity.setHeaderLayout(this.activity, (RelativeLayout)findViewById(2131296397));
    PersonDetailPageActivity.setAvatarView(this.activity, (ImageView)findViewById(2131296398));
    PersonDetailPageActivity.setTitleView(this.activity, (TextView)findViewById(2131296399));
    PersonDetailPageActivity.setSubtitleView(this.activity, (TextView)findViewById(2131296400));
    PersonDetailPageActivity.setDescriptionView(this.activity, (TextView)findViewById(2131296401));
    PersonDetailPageActivity.setIconView(this.activity, (ImageView)findViewById(2131296402));
    PersonDetailPageActivity.setIconLabelView(this.activity, (TextView)findViewById(2131296403));
    PersonDetailPageActivity.setExtraView(this.activity, (TextView)findViewById(2131296404));
    PersonDetailPageActivity.setFirstRow(this.activity, (RelativeLayout)findViewById(2131296405));
    PersonDetailPageActivity.setFirstRowLabel(this.activity, (TextView)findViewById(2131296406));
    PersonDetailPageActivity.setFirstRowValue(this.activity, (TextView)findViewById(2131296407));
    PersonDetailPageActivity.setSecondRow(this.activity, (RelativeLayout)findViewById(2131296408));
    PersonDetailPageActivity.setSecondRowLabel(this.activity, (TextView)findViewById(2131296409));
    PersonDetailPageActivity.setSecondRowValue(this.activity, (TextView)findViewById(2131296410));
    PersonDetailPageActivity.setThirdRow(this.activity, (RelativeLayout)findViewById(2131296411));
    PersonDetailPageActivity.setThirdRowLabel(this.activity, (TextView)findViewById(2131296412));
    PersonDetailPageActivity.setThirdRowValue(this.activity, (TextView)findViewById(2131296413));
    PersonDetailPageActivity.setListView(this.activity, (MyListView)findViewById(2131296414));
    PersonDetailPageActivity.getListView(this.activity).setDividerHeight(1);
    PersonDetailPageActivity.setActionButton(this.activity, (Button)findViewById(2131296415));
    if (PersonDetailPageActivity.isInnerMode(this.activity))
    {
      PersonDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new PersonDetailTouchListener(this, PersonDetailActivity));
    }
    else
    {
      PersonDetailActivity.initView();
      PersonDetailActivity.leftLayout.setVisibility(View.VISIBLE);
      PersonDetailActivity.titlebar.setVisibility(View.VISIBLE);
      PersonDetailActivity.btn_left.setImageDrawable(getResources().getDrawable(2130837562));
      PersonDetailActivity.btn_left.setOnClickListener(new PersonDetailCloseListener(this, PersonDetailActivity));
      PersonDetailActivity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, PersonDetailActivity));
      PersonDetailActivity.titlebar.setOnTouchListener(new PersonDetailMenuTouchListener(this, PersonDetailActivity));
      PersonDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new PersonDetailMenuHideListener(this, PersonDetailActivity));
    }
    PersonDetailPageActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
    PersonDetailPageActivity.getProgressDialog(this.activity).setProgressStyle(0);
    PersonDetailPageActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(2131165371));
    PersonDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(this.activity).show();
    new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity)).start();
  }
}
