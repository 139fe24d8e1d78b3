// Stand-in for the ad module's interstitial callback (unnamed.InterFullAdListener): the same callbacks as AdListener.
package unnamed;

public interface InterFullAdListener extends AdListener {
}
