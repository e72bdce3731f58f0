/*
 * Pairs a result code with an image URL; only imgurl can be reassigned.
 */
package com.Tool.androidtools.bean

data class ImageBean(
    val code: Int,
    var imgurl: String
)
