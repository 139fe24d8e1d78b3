// Host fix, not app code: Robolectric 4.18's WallpaperManager shadow names this Android 16 class in its fields and
// methods, which the Android 15 runtime jar lacks, so WallpaperManager could not even be loaded. Only its name is needed.
package android.app.wallpaper;

/**
 * Final and without members, so the runtime finds a class under this exact package and name and
 * nothing more.
 */
public final class WallpaperDescription {
}
