/*
 * A pull-to-refresh header that reuses BaseRefreshHeader and, when constructed, sets its color
 * scheme to the app's secondary accent color.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import com.garrilix.common.R
import unnamed.BaseRefreshHeader

class RefreshHeader(context: Context, attrs: AttributeSet?): BaseRefreshHeader(context,attrs){
    constructor(context: Context) : this(context, null)

    init {
        setColorSchemeResources(R.color.colorSecondaryAccent)
    }
}
