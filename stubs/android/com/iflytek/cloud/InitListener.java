// Stand-in for iFlytek's engine-ready callback (com.iflytek.cloud.InitListener).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
