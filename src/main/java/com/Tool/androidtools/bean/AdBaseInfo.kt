/*
 * Immutable value holder for one ad's text, app details, click, conversion and show URLs and
 * creative id, with data-class equality and copy.
 */
package com.Tool.androidtools.bean

data class AdBaseInfo(
    val adActionDescription: String,
    val adDescription: String,
    val adOperationType: Int,
    val adSourceDescription: String,
    val adSourceType: Int,
    val appIconUrl: String,
    val appName: String,
    val appPackageName: String,
    val appScore: Int,
    val clickUrl: String,
    val convUrl: String,
    val creativeId: Long,
    val showUrl: String
)
