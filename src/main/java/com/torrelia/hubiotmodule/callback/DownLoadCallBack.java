/*
 * Pair of outcome hooks for a request, one per result.
 */
package com.torrelia.hubiotmodule.callback;

public interface DownLoadCallBack {
    void requestSuccess(String results);  //请求成功

    void requestFail(String s);  //请求失败
}
