/*
 * Groups an AdInfo list, which may be null rather than empty, with a position id, a content type,
 * and photo and news details.
 */
package com.Tool.androidtools.bean

data class ImpAdInfo(
    val adInfo: List<AdInfo>?,
    val posId: Long,
    val contentType: Int,
    val photoInfo: PhotoInfo,
    val newsInfo: NewsItemInfo
)
