/*
 * Holds one photo item's fields, all non-nullable: Long id, title, action URL, like, comment and
 * view counts, tag, and publish timestamp.
 */
package com.Tool.androidtools.bean

data class BaseInfo(
    val photoId: Long,
    val sdkExtraData: String,
    val contentSourceType: Int,
    val title: String,
    val actionUrl: String,
    val recoExt: String,
    val likeCount: Int,
    val commentCount: Long,
    val viewCount: Long,
    val heTuTagId: Int,
    val heTuTagName: String,
    val publishTimestamp: Long
)
