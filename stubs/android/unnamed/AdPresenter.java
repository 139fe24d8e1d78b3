// Stand-in for the ad module's presenter contract as the splash screen holds it (unnamed.AdPresenter).
package unnamed;

public interface AdPresenter {
    void start();

    void pause();

    void resume();

    void stop();

    void destroy();
}
