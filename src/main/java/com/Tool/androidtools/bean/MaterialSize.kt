/*
 * Immutable height and width pair, nested in MaterialFeature; data class equality compares both
 * values.
 */
package com.Tool.androidtools.bean

data class MaterialSize(
    val height: Int,
    val width: Int
)
