// Stand-in for the ad module's ad-id config callback (unnamed.AdIdListener), told by AdIdConfigModel.
package unnamed;

public interface AdIdListener {
    void onSuccess(int code, String msg);

    void onError(String msg);
}
