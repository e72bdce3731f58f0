package com.Tool.androidtools.bean

/**
 * 照片信息内容
 */
data class PhotoInfo(
    val baseInfo: BaseInfo,
    val videoInfo: videoInfo,
    val coverInfo: CoverInfo,
    val authorInfo: AuthorInfo
)
