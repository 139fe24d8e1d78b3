/*
 * Runs a video live wallpaper. Each engine owns a muted, looping MediaPlayer that is created in
 * onCreate, attached to the wallpaper surface in onSurfaceCreated and released in onDestroy. On
 * every visibility change the engine reads a video path from MmkvStore. It then starts or resumes
 * playback, or, when no path is stored, draws a still bitmap taken from the system wallpaper or
 * else a bundled image stretched to the screen. Hiding the wallpaper pauses the player, and a
 * static helper tells whether the active live wallpaper belongs to a given package.
 */
package com.garrilix.splash.keep;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garrilix.splash.R;

import unnamed.AppLog;
import unnamed.WallpaperRenderer;
import unnamed.MmkvStore;
import unnamed.NetworkInfoUtil;

public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        AppLog.d("LiveWallpaperService", "LiveWallpaperService onCreateEngine");
        // Each engine gets this service as its context, which it uses for WallpaperManager and
        // screen size lookups.
        return new LiveWallpaperEngine(this);
    }


    public
    class LiveWallpaperEngine extends Engine {

        private MediaPlayer mediaPlayer;
        private String videoPath;
        /**
         * Path the player was last set up with; empty means no source is loaded, so the next
         * startPlayback runs the full setup. Compared with videoPath to choose between reloading
         * and resuming.
         */
        private String currentPath = "";
        private final Context context;

        public LiveWallpaperEngine(Context context) {
            this.context = context;
        }
        private void startPlayback() {
            if (mediaPlayer != null) {
                // A new path needs a reset, a new data source and an asynchronous prepare; the
                // same path just resumes the paused player.
                if (!currentPath.equals(videoPath)) {
                    try {
                        // Recorded before setup so a repeat call with the same path resumes
                        // instead of reloading; the catch clears it again so a failed source is
                        // retried in full next time.
                        currentPath = videoPath;
                        mediaPlayer.reset();
                        mediaPlayer.setLooping(true);
                        mediaPlayer.setDataSource(videoPath);
                        // prepareAsync returns at once, so playback starts from the prepared
                        // callback rather than here.
                        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        currentPath = "";
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mediaPlayer.start();
                    } catch (Exception e) {
                        // If resuming throws, clearing the path forces a full reset and reload on
                        // the next visible call.
                        currentPath = "";
                        e.printStackTrace();
                    }
                }
            }
        }

        private Bitmap loadScaledDefaultBitmap() {
            Bitmap original = BitmapFactory.decodeResource(
                    LiveWallpaperService.this.getResources(),
                    R.mipmap.wallpaper_pic
            );
            int srcWidth = original.getWidth();
            int srcHeight = original.getHeight();

            // Width and height scale factors are computed independently, so the image is
            // stretched, not cropped: a 1080x1920 image on a 1440x3200 screen is scaled by 1.333
            // horizontally and 1.667 vertically.
            int screenWidth = NetworkInfoUtil.getScreenSize(context).getWidth();
            int screenHeight = NetworkInfoUtil.getScreenSize(context).getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(
                    screenWidth / (float) srcWidth,
                    screenHeight / (float) srcHeight
            );

            return Bitmap.createBitmap(original, 0, 0, srcWidth, srcHeight, matrix, true);
        }
        @SuppressLint("MissingPermission")
        @TargetApi(Build.VERSION_CODES.N)
        private Bitmap getSystemWallpaperBitmap() {
            try {
                WallpaperManager manager = WallpaperManager.getInstance(context);
                // Any failure, including a drawable that is null or not a BitmapDrawable, lands in
                // the catch and yields null, so the caller falls back to the bundled image.
                BitmapDrawable drawable = (BitmapDrawable) manager.getDrawable();
                return drawable.getBitmap();
            } catch (Exception e) {
                return null;
            }
        }
        private void drawWallpaperToSurface() {
            Surface surface = getSurfaceHolder().getSurface();
            // Drawing needs a live surface; before the surface exists or after it is destroyed
            // this returns without drawing.
            if (surface == null || !surface.isValid()) return;

            Bitmap bitmap = getSystemWallpaperBitmap();
            if (bitmap == null) {
                bitmap = loadScaledDefaultBitmap();
            }

            if (bitmap != null) {
                // The bitmap's own size is passed, so the bundled image arrives already scaled to
                // the screen while a system wallpaper keeps its native size.
                WallpaperRenderer.INSTANCE.drawBitmap(
                        surface,
                        bitmap,
                        bitmap.getWidth(),
                        bitmap.getHeight()
                );
            }
        }

        @Override
        public void notifyColorsChanged() {
            super.notifyColorsChanged();
            AppLog.d("LiveWallpaperService", "onVisibilityChanged onCreate== ");
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            AppLog.d("LiveWallpaperService", "onVisibilityChanged onCreate== ");

            // Muted and looping from creation; startPlayback sets looping again after each reset.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0, 0);
        }

        @Override
        public void onDestroy() {
            AppLog.d("LiveWallpaperService", "onVisibilityChanged onDestroy== ");
            if (mediaPlayer != null) {
                // Nulling after release makes startPlayback and the pause branch skip the player
                // once the engine is destroyed.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            AppLog.d("LiveWallpaperService", "onSurfaceChanged== ");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            AppLog.d("LiveWallpaperService", "onVisibilityChanged onSurfaceCreated== ");

            if (mediaPlayer != null) {
                // Video frames go to the wallpaper surface; playback itself starts only in
                // onVisibilityChanged.
                mediaPlayer.setSurface(surfaceHolder.getSurface());
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            AppLog.d("LiveWallpaperService", "onVisibilityChanged onSurfaceDestroyed== ");
        }

        @Override
        public void onVisibilityChanged(boolean active) {
            super.onVisibilityChanged(active);
            AppLog.d("LiveWallpaperService", "onVisibilityChanged visible== " + active +", isPreview=="+isPreview());

            MmkvStore store = MmkvStore.INSTANCE;
            // This local shadows the field of the same name: it holds the stored current-wallpaper
            // path, not the path the player was last loaded with.
            String currentPath = store.getString(
                    "KEY_WALLPAPER_SAVE_PATH_CURRENT",
                    ""
            );

            // Previews and a missing current path both fall back to the saved path, so a preview
            // shows the candidate video rather than the one already applied.
            if (isPreview() || TextUtils.isEmpty(currentPath)) {
                videoPath = store.getString(
                        "KEY_WALLPAPER_SAVE_PATH",
                        ""
                );
            } else {
                videoPath = currentPath;
            }

            try {
                if (active) {
                    // With no path stored anywhere, a still image is drawn instead of starting the
                    // player.
                    if (TextUtils.isEmpty(videoPath)) {
                        drawWallpaperToSurface();
                    } else {
                        startPlayback();
                    }
                } else if (mediaPlayer != null) {
                    // Pausing keeps the loaded source, so the next visible call with the same path
                    // resumes via start.
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static boolean isWallpaperOwnedBy(Context context, String packageName) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        // getWallpaperInfo returns null when the current wallpaper is not a live wallpaper, which
        // yields false here.
        return info != null && info.getPackageName().equals(packageName);
    }
}
