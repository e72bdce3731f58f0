/*
 * Pairs an integer track type with its list of URL strings.
 */
package com.Tool.androidtools.bean

data class AdTrackInfo(
    val type: Int,
    val url: List<String>
)
