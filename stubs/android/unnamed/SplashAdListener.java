// Stand-in for the ad module's splash-ad callback (unnamed.SplashAdListener), implemented by the splash screen.
package unnamed;

public interface SplashAdListener {
    void onAdError(int code, String message);

    void onAdShown();

    void onAdDismiss();
}
