/*
 * Asks the server to apply a gold multiplier and passes the result to a GoldListener.
 * addGoldDouble sends the request with this object as callback. onSuccess and onFailed translate
 * the reply into the listener's onSuccess or onError.
 */
package com.garrilix.common.model;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.ApiRequest;

import unnamed.AppLog;
import unnamed.GoldListener;

public class AddGoldDoubleModel implements ApiRequest.ApiCallback<GoldBean> {
    private ApiRequest mRequest;

    private GoldListener mListener;

    public AddGoldDoubleModel(GoldListener listener) {
        mListener = listener;

        mRequest = new ApiRequest();
    }

    /**
     * 添加金币倍数
     **/
    public void addGoldDouble(String addGold, String addGoldType, String trackId){

        if (mRequest != null) {
            mRequest.addGoldDouble(addGold, addGoldType, trackId, this);
        }
    }

    public void onPause() {}

    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void onSuccess(GoldBean goldBean, int requestTag, String body) {
        AppLog.d("AddGoldDoubleModel", " status = " + requestTag);
        // A null bean is dropped silently: the listener gets neither success nor error.
        if (goldBean != null && mListener != null) {
            AppLog.d("AddGoldDoubleModel", " gold  = " + goldBean.getGold());
            mListener.onSuccess(goldBean, requestTag);
        }
    }

    @Override
    public void onFailed(boolean isParseError, int requestTag, String error) {
        AppLog.d("AddGoldDoubleModel", "onFailed serverError = " + isParseError
                + " errCode = " + requestTag + " errMsg = " + error);
        if (mListener != null) {
            // The request tag is passed as the error code along with the message.
            mListener.onError(error, requestTag);
        }
    }
}
