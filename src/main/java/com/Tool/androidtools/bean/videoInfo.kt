package com.Tool.androidtools.bean

/**
 * 视频信息
 */
data class videoInfo(
    val videoUrl: String,
    val width: Long,
    val height: Long,
    val duration: Long
)
