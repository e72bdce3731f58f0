package com.Tool.androidtools.bean

//请求广告bean
data class ContentBean(
    val protocolVersion: String,
    val appInfo: AppInfo,
    val impInfo: List<ImpInfo>,
    val deviceInfo: DeviceInfo,
    val geoInfo: GeoInfo
)
