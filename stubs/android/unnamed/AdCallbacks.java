// Stand-in for the ad module's listener factory (unnamed.AdCallbacks): a listener that ignores every callback.
package unnamed;

public final class AdCallbacks {
    private AdCallbacks() { }

    public static AdListener empty() {
        return new AdListener() { };
    }
}
