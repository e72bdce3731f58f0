/*
 * Holds an app's name, version and package name as strings.
 */
package com.Tool.androidtools.bean

data class AppPackageName(
    val appName: String,
    val appVersion: String,
    val pkgName: String
)
