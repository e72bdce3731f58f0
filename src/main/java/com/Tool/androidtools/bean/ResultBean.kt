package com.Tool.androidtools.bean

/**
 * http结果返回bean
 */
data class ResultBean(
    val data: Any,
    val errorMsg: String,
    val llsid: Int,
    val result: Int
)
