/*
 * Immutable value pairing integer width and height with url and origin strings, compared field by
 * field.
 */
package com.Tool.androidtools.bean

data class ImageInfo(
    val width: Int,
    val height: Int,
    val url: String,
    val origin: String
)
