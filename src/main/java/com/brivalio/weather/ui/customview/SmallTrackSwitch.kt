/*
 * Switch whose width is forced to switchMinWidth after every measure pass. It does this by writing
 * the platform Switch's private mSwitchWidth field through reflection and then overriding the
 * measured width.
 */
package com.brivalio.weather.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

import java.lang.reflect.Field

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If the class or field lookup or the write fails, the exception is printed and the width
        // measured by Switch is kept.
        try {
            val clazz: Class<*> = Class.forName(Switch::class.java.name)
            val argField: Field? = clazz.getDeclaredField("mSwitchWidth")
            if (argField != null) {
                argField.isAccessible = true
                val newSwitchWidth = switchMinWidth
                // The field is written first so the drawing code uses the same width as the
                // measured dimension.
                argField[this] = newSwitchWidth
                setMeasuredDimension(newSwitchWidth, measuredHeight)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
