/*
 * Builds Glide request options that use one corner drawable as the placeholder, fallback and error
 * image.
 */
@file:JvmName("ImageOptions")

package com.garrilix.common.helper

import com.bumptech.glide.request.RequestOptions
import com.garrilix.common.R

fun defaultOptions(): RequestOptions {
    return RequestOptions().placeholder(R.drawable.shape_corner_5dp_bg_16474747)
        .fallback(R.drawable.shape_corner_5dp_bg_16474747)
        .error(R.drawable.shape_corner_5dp_bg_16474747)

}
