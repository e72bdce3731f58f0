/*
 * Carries device identifiers, OS details and screen size; ContentBean holds one as deviceInfo.
 */
package com.Tool.androidtools.bean

data class DeviceInfo(
    val androidId: String,
    val deviceBrand: String,
    val deviceModel: String,
    val imei: String,
    val language: String,
    val osType: Int,
    val osVersion: String,
    val screenHeight: Int,
    val screenWidth: Int
)
