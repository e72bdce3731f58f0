/*
 * Immutable value holder for an ad's app download, deeplink and H5 URLs.
 */
package com.Tool.androidtools.bean

data class AdConversionInfo(
    val appDownloadUrl: String,
    val deeplinkUrl: String,
    val h5Url: String
)
