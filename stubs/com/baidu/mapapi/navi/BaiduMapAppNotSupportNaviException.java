/* Stand-in for Baidu map SDK's BaiduMapAppNotSupportNaviException: thrown when no Baidu Maps app can navigate. */
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
