// Stand-in for the Baidu Location SDK (old API with onReceivePoi); not the real SDK.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
