/*
 * Builds the change-password screen in its constructor. It inflates the password_change layout
 * into itself and has the activity initialise its views. It then wires the shared title bar: the
 * back icon and listener, the menu toggle, menu-hiding touch handlers on the title bar and the
 * page, a menu adapter call with null data, and the title text. Last, it hooks the submit button
 * to a listener that receives both password fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ChangePasswordActivity;
import cn.ralrotra.client1798030.R;

/**
 * 更改密码的主页面内容.
 */
public final class ChangePasswordPage extends RelativeLayout {

	/**
	 * The listeners created below reach the activity back through this field.
	 */
	final ChangePasswordActivity activity;
	public ChangePasswordPage(ChangePasswordActivity changePasswordActivity, Context context) {
		super(context);
		activity = changePasswordActivity;
		// 根据布局文件（.xml）中的根视图创建一个的新对象
		inflate(context, R.layout.password_change, this);
		// 初始化视图
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);

		activity.titlebar.setVisibility(View.VISIBLE);

		// 左边按钮显示为返回
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));

		// 左边按钮点击事件
		activity.btn_left.setOnClickListener(new ChangePasswordBackListener(this, activity));
		// 左边下角菜单弹出
		activity.btn_menu.setOnClickListener(new ChangePasswordMenuListener(this, activity));
		// 触摸标题栏时收起菜单
		activity.titlebar.setOnTouchListener(new ChangePasswordMenuTouchListener(this, activity));
		// 触摸页面时收起菜单
		setOnTouchListener(new ChangePasswordMenuTouchListener2(this, activity));
		// 生成数据适配器
		activity.menuBar.setlistAdapter(activity, null);
		// 设置标题
		activity.titleText.setText(getResources().getString(R.string.oldpass_txt));

		// 旧密码输入框，新密码输入框
		final EditText oldpassEdit = (EditText) findViewById(R.id.oldpass);
		final EditText newpassEdit = (EditText) findViewById(R.id.newpass);
		// 确定按钮
		TextView submitBtn = (TextView) findViewById(R.id.tv_submit);

		// 确定按钮点击事件
		submitBtn.setOnClickListener(new ChangePasswordSubmitListener(this, activity, oldpassEdit, newpassEdit));
	}

}
