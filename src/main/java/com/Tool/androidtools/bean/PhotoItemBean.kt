/*
 * Immutable data class that groups a page type, an imageRes Int, an item title and a className
 * string.
 */
package com.Tool.androidtools.bean

import com.Tool.androidtools.utils.Constant

data class PhotoItemBean constructor(
    val type:Constant.Companion.PageType,
    val imageRes:Int,
    val itemTitle:String,
    val className: String
)
