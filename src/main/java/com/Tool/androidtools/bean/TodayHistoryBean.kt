/*
 * Holds one entry's title, optional image URL, description and ad flag.
 */
package com.Tool.androidtools.bean

data class TodayHistoryBean(
     var title: String,
     var imageUrl: String?,
     var desc: String,
     val isAD: Boolean,
 )
