package com.Tool.androidtools.bean

/**
 * A compressed picture's list position and its new size in bytes, as text.
 */
data class fileBean(
    val position: Int,
    val fileSize: String
)
