/* Stand-in for Baidu location SDK's BDLocationListener: receives the locations that LocationClient hands out. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
