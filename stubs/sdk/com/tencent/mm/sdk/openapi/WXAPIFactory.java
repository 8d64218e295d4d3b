// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi); not the real SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * Gives a device without the WeChat app: nothing is installed. handleIntent reads a callback
 * intent the way the SDK delivers one: "_wxapi_command_type" marks a WeChat intent; with
 * "_wxapi_baseresp_errcode" it is a response (onResp), otherwise a request (onReq).
 */
public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				// Returns true without registering anything, while the SDK registers appId with
				// WeChat.
				return true;
			}

			public boolean isWXAppInstalled() {
				return false;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("_wxapi_command_type"))
					return false;
				if (intent.hasExtra("_wxapi_baseresp_errcode")) {
					BaseResp resp = new BaseResp() {
					};
					resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
					handler.onResp(resp);
				} else {
					handler.onReq(new BaseReq() {
					});
				}
				return true;
			}
		};
	}
}
