/*
 * Describes one material: cover and material URLs, an integer feature type and video duration, and
 * a nested MaterialSize.
 */
package com.Tool.androidtools.bean

data class MaterialFeature(
    val coverUrl: String,
    val featureType: Int,
    val materialSize: MaterialSize,
    val materialUrl: String,
    val videoDuration: Int
)
