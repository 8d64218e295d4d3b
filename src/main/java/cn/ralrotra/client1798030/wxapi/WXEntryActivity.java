/*
 * Receives callbacks from the messaging SDK. onCreate and onNewIntent hand the launching intent to
 * the shared API object, with this activity as the handler, and the SDK routes it to onReq or
 * onResp. Both of those end with finish, so the activity does not stay on screen. Before
 * finishing, onResp turns the response code into a string resource and shows it as a long toast.
 */
package cn.ralrotra.client1798030.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client1798030.MyApplication;
import cn.ralrotra.client1798030.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.wxApi.handleIntent(getIntent(), this);

		Logger.log("onCreate");
	}

	@Override
	public void onReq(final BaseReq req) {
		Logger.log("onReq");
		finish();
	}

	@Override
	public void onResp(final BaseResp resp) {
		int result = 0;

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.wx_result_ok;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.wx_result_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.wx_result_denied;
			break;
		default:
			result = R.string.wx_result_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		Logger.log("onResp");
		finish();
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);

		Logger.log("onNewIntent");
		// setIntent keeps getIntent in step with the newest intent before that intent is handled.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}
}
