/*
 * Immutable record of an app's id, name, package name and version.
 */
package com.Tool.androidtools.bean

data class AppInfo(
    val appId: String,
    val name: String,
    val packageName: String,
    val version: String
)
