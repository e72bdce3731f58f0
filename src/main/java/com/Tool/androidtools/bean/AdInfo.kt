/*
 * Groups an ad's base, conversion and material info with its track entries.
 */
package com.Tool.androidtools.bean

data class AdInfo(
    val adBaseInfo: AdBaseInfo,
    val adConversionInfo: AdConversionInfo,
    val adMaterialInfo: AdMaterialInfo,
    val adTrackInfo: List<AdTrackInfo>
)
