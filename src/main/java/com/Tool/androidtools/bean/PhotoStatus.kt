package com.Tool.androidtools.bean

/**
 * 图片状态
 */
data class PhotoStatus(
    val photoId:String,
    val status:Int
)
