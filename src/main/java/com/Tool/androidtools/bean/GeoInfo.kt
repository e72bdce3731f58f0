/*
 * Holds a location as latitude and longitude strings, sent within ContentBean.
 */
package com.Tool.androidtools.bean

data class GeoInfo(
    val latitude: String,
    val longitude: String
)
