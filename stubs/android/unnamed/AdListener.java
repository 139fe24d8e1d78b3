// Stand-in for the ad module's ad callback (unnamed.AdListener); implementers override only what they need.
package unnamed;

public interface AdListener {
    default void onAdShow() { }

    default void onAdClose() { }

    default void onAdClick() { }

    default void onAdError() { }
}
