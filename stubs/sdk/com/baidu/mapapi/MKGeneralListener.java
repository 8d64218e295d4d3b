// Stand-in for the Baidu Map SDK (com.baidu.mapapi); not the real SDK.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
