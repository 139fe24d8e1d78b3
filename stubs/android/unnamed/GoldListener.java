// Stand-in for the ad module's gold callback (unnamed.GoldListener), told by AddGoldDoubleModel.
package unnamed;

import com.garrilix.common.bean.GoldBean;

public interface GoldListener {
    void onSuccess(GoldBean bean, int code);

    void onError(String msg, int code);
}
