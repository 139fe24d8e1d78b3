/*
 * Locks the whole surface's canvas, paints it black and stretches a region of the bitmap over it.
 * The frame is always posted, even if drawing throws.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.Surface

/** Draws a bitmap over the whole wallpaper surface. */
object WallpaperRenderer {
    fun drawBitmap(surface: Surface, bitmap: Bitmap, width: Int, height: Int) {
        val canvas = surface.lockCanvas(null)
        try {
            canvas.drawColor(Color.BLACK)
            // The source rect takes width × height pixels from the bitmap's top-left corner and
            // scales them to the full canvas.
            canvas.drawBitmap(bitmap, Rect(0, 0, width, height), Rect(0, 0, canvas.width, canvas.height), null)
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
    }
}
