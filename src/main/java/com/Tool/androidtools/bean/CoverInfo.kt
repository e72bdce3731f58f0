/*
 * Holds one cover image's URL, size, and its blurred and webp variants.
 */
package com.Tool.androidtools.bean

data class CoverInfo(
    val coverUrl: String,
    val width: Long,
    val height: Long,
    val blurBackgroundUrl: String,
    val blurCoverUrl: String,
    val webpCoverUrl: String
)
