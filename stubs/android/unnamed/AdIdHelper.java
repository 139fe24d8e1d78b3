// Stand-in for the ad module's slot-id getters (unnamed.AdIdHelper; the same getters appear as AdConfigUtil):
// no ad network runs here, so every slot id is empty and the presenters show nothing for it.
package unnamed;

public final class AdIdHelper {
    private AdIdHelper() { }

    public static String currentAdId() { return ""; }

    public static String nextAdId() { return ""; }

    public static String getFeedViewId() { return ""; }

    public static String getFeedViewId1() { return ""; }

    public static String getFeedViewId2() { return ""; }
}
