// Stand-in for the ad module's slot-id store (unnamed.AdConfigManager): keeps the last ad-id config the
// server sent; no ad network reads it here.
package unnamed;

import com.garrilix.common.bean.AdIdConfigBean;

public final class AdConfigManager {
    private static AdIdConfigBean config;

    private AdConfigManager() { }

    public static void saveConfig(AdIdConfigBean bean) {
        config = bean;
    }
}
