package com.Tool.androidtools.bean

/**
 * 资讯元素bean
 */
data class NewsItemInfo(
    val authorInfo: AuthorInfo,
    val photoId: Long,
    val title: String,
    val content: String,
    val imageInfo: List<ImageInfo>,
    val thumbnailInfo: List<ImageInfo>,
    val publishTimestamp: Long,
    val actionUrl: String
)
