/*
 * Immutable record of a string position id and seven integer settings, including width, height and
 * page scenes, compared field by field.
 */
package com.Tool.androidtools.bean

data class ImpInfo(
    val posId: String,
    val adStyle: Int,
    val action: Int,
    val adNum: Int,
    val height: Int,
    val width: Int,
    val pageScene: Int,
    val subPageScene: Int
)
