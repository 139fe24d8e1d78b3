/*
 * Loads a drawable through AppCompatResources, but the receiver Context is unused and the drawable
 * is always resolved against AppContext.instance.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppContext

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return AppCompatResources.getDrawable(AppContext.instance, id)
}
