/*
 * Holds an ad's material feature list plus an integer material type.
 */
package com.Tool.androidtools.bean

data class AdMaterialInfo(
    val materialFeature: List<MaterialFeature>,
    val materialType: Int
)
