package com.Tool.androidtools.bean

//请求内容返回bean
data class ContentResponseBean(
    val impAdInfo: List<ImpAdInfo>,
    val llsid: Long,
    val errorMsg: String,
    val result: Int
)
