/*
 * instance returns the object itself. loadImage leaves the view unchanged for null, empty strings,
 * other types, or a URL given with no context.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Puts a drawable resource id or an image URL into an ImageView (URLs through Glide). */
object ImageLoader {
    val instance get() = this

    fun loadImage(context: Context?, image: Any?, view: ImageView) {
        when (image) {
            is Int -> view.setImageResource(image)
            is String -> if (context != null && image.isNotEmpty()) Glide.with(context).load(image).into(view)
        }
    }
}
