/*
 * Immutable set of network details: integer connection and operator types plus ip and mac strings.
 */
package com.Tool.androidtools.bean

data class NetworkInfo(
    val connectionType: Int,
    val ip: String,
    val mac: String,
    val operatorType: Int
)
