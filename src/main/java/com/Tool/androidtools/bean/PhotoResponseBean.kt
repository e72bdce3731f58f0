package com.Tool.androidtools.bean

/**
 * 图片响应bean
 */
data class PhotoResponseBean(
    val result: Int,
    val llsid: Int,
    val errorMsg: String,
    val photoStatus: List<PhotoStatus>
)
