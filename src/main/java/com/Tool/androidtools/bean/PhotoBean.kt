package com.Tool.androidtools.bean

/**
 * llsid 通用唯一识别号
 * photoIds 图片ID列表
 */
data class PhotoBean(
    val llsid: String,
    val photoIds: List<Long>,
    val wechatFilter: Boolean
)
