/*
 * Builds the shake screen in its constructor and hands its pieces to CShakeActivity. It inflates
 * the shake_mode layout and stores each sub-view and the rotate animation in the activity through
 * its static setters. The activity's mode decides which layouts show and how tall the shake area
 * is. The constructor then prepares a sound pool with the shake sound, registers a shake detector,
 * starts the shaking animation and wires the title bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.CShakeActivity;
import cn.ralrotra.client1798030.R;

import java.util.HashMap;

public final class ShakeView extends RelativeLayout {
	/**
	 * The listeners created below reach the activity through this field.
	 */
	final CShakeActivity activity;
	public ShakeView(CShakeActivity shakeActivity, Context context) {
		super(context);
		activity = shakeActivity;
		// 初始化视图
		inflate(context, R.layout.shake_mode, this);		
		// initView runs right after inflation and before the activity's title-bar fields are used
		// further down.
		shakeActivity.initView();
		
		// 初始化成员变量
		CShakeActivity.setTopLayout(shakeActivity, (RelativeLayout)findViewById(R.id.shake_top_layout));
		CShakeActivity.setSuccessLayout(shakeActivity, (RelativeLayout)findViewById(R.id.shake_success_layout));
		CShakeActivity.setBackgroundImage(shakeActivity, (ImageView)findViewById(R.id.lazico_bg));
		CShakeActivity.setTopTextLayout(shakeActivity, (RelativeLayout)findViewById(R.id.shake_top_text_layout));
		CShakeActivity.setShakingLayout(shakeActivity, (RelativeLayout)findViewById(R.id.shakeing_layout));
		CShakeActivity.setWaitingLayout(shakeActivity, (RelativeLayout)findViewById(R.id.waitting_layout));
		CShakeActivity.setShakeAgainLayout(shakeActivity, (RelativeLayout)findViewById(R.id.shake_again_layout));
		CShakeActivity.setTopLeftLayout(shakeActivity, (RelativeLayout)findViewById(R.id.top_left_layout));
		CShakeActivity.setShakingAd(shakeActivity, (ImageView)findViewById(R.id.shakeing_ad));
		CShakeActivity.setTopRightImage(shakeActivity, (ImageView)findViewById(R.id.shake_top_right_img));
		CShakeActivity.setTopLeftImage(shakeActivity, (ImageView)findViewById(R.id.shake_top_left_img));
		CShakeActivity.setTopRightAd(shakeActivity, (ImageView)findViewById(R.id.shake_top_right_ad));
		// The shaking ad's background must be an AnimationDrawable or this cast throws; the stored
		// animation is started further down.
		CShakeActivity.setShakingAnimation(shakeActivity, (AnimationDrawable)CShakeActivity.getShakingAd(shakeActivity).getBackground());
		CShakeActivity.setFoundLabel(shakeActivity, (ImageView)findViewById(R.id.found_label));
		CShakeActivity.setBandName(shakeActivity, (TextView)findViewById(R.id.tv_band_name));
		CShakeActivity.setSpecialLabel(shakeActivity, (TextView)findViewById(R.id.tv_special_label));
		CShakeActivity.setRotateAnimation(shakeActivity, AnimationUtils.loadAnimation(shakeActivity, R.anim.rotate_anim));
		CShakeActivity.setLogo4(shakeActivity, (ImageView)findViewById(R.id.iv_logo4));
		CShakeActivity.setTitle4(shakeActivity, (TextView)findViewById(R.id.tv_title4));
		CShakeActivity.setLogo3(shakeActivity, (ImageView)findViewById(R.id.iv_logo3));
		CShakeActivity.setTitle3(shakeActivity, (TextView)findViewById(R.id.tv_title3));
		CShakeActivity.setSpecialLabel3(shakeActivity, (TextView)findViewById(R.id.tv_special_label3));
		CShakeActivity.setLogo2(shakeActivity, (ImageView)findViewById(R.id.iv_logo2));
		CShakeActivity.setTitle2(shakeActivity, (TextView)findViewById(R.id.tv_title2));
		CShakeActivity.setSpecialLabel2(shakeActivity, (TextView)findViewById(R.id.tv_special_label2));
		CShakeActivity.setLogo(shakeActivity, (ImageView)findViewById(R.id.iv_logo));
		CShakeActivity.setIndicatorImage(shakeActivity, (ImageView)findViewById(R.id.shake_indicator));
		
		// 根据模式切换显示的布局
		if(CShakeActivity.getMode(shakeActivity) == 11) {
			CShakeActivity.getShakingLayout(shakeActivity).setVisibility(View.VISIBLE);
			CShakeActivity.getWaitingLayout(shakeActivity).setVisibility(View.VISIBLE);
			CShakeActivity.getShakeAgainLayout(shakeActivity).setVisibility(View.GONE);
		} else {
			CShakeActivity.getShakingLayout(shakeActivity).setVisibility(View.GONE);
			CShakeActivity.getWaitingLayout(shakeActivity).setVisibility(View.GONE);
			CShakeActivity.getShakeAgainLayout(shakeActivity).setVisibility(View.VISIBLE);
		}
		
		// 初始化摇一摇高度
		switch(CShakeActivity.getMode(shakeActivity)) {
		case 11:
			CShakeActivity.setShakeHeight(shakeActivity, DensityUtil.dip2px(context, 230.0f));
			break;
		case 12:
			CShakeActivity.setShakeHeight(shakeActivity, DensityUtil.dip2px(context, 96.0f));
			break;
		case 19:
			CShakeActivity.setShakeHeight(shakeActivity, DensityUtil.dip2px(context, 215.0f));
			break;
		default:break;
		}
	
		// 添加声音	
		CShakeActivity.setSoundPlayer(shakeActivity, new SoundPlayer());
		SoundPlayer player = CShakeActivity.getSoundPlayer(shakeActivity);
		player.context = shakeActivity;
		// Allows up to 4 streams at once; 3 is AudioManager.STREAM_MUSIC and 0 the default source
		// quality.
		player.soundPool = new SoundPool(4, 3, 0);
		player.soundMap = new HashMap<>();
		// "audio" is the value of Context.AUDIO_SERVICE.
		player.audioManager = (AudioManager)player.context.getSystemService("audio");
		SoundPlayer loader = CShakeActivity.getSoundPlayer(shakeActivity);
		// The pool, map and context must all be set before this load; the shake sound's id is
		// stored under key 1, loaded with priority 1.
		loader.soundMap.put(1, loader.soundPool.load(loader.context, R.raw.shake_sound, 1));
		
		// 检测摇一摇
		CShakeActivity.setShakeListener(shakeActivity, new ShakeListener(shakeActivity));
		// ShakeHandler is registered as the detector's shake callback.
		CShakeActivity.getShakeListener(shakeActivity).setOnShakeListener(new ShakeHandler(shakeActivity));
		CShakeActivity.getShakingAnimation(shakeActivity).start();
		
		// Sets up the title bar the same way as the change-password page: a back icon, a menu
		// toggle, menu-hiding touches on the title bar and on this view, and a menu adapter call
		// with null data.
		shakeActivity.leftLayout.setVisibility(View.VISIBLE); 
		shakeActivity.titlebar.setVisibility(View.VISIBLE);
	
		shakeActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
		
		// 左边按钮点击事件
		shakeActivity.btn_left.setOnClickListener(new ShakeBackListener(this, shakeActivity));
		// 右边菜单点击事件
		shakeActivity.btn_menu.setOnClickListener(new ShakeMenuListener(this, shakeActivity));
		// 标题点击事件
		shakeActivity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this, shakeActivity));
		// 最外层的视图
		setOnTouchListener(new ShakeTouchListener(this, shakeActivity));
		
		// 生成数据适配器
		shakeActivity.menuBar.setlistAdapter(shakeActivity, null);
	}
}
