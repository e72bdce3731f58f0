/*
 * Holds a nullable image uri and its starting size; isCompress and after_file_size stay mutable.
 */
package com.Tool.androidtools.bean

import android.net.Uri

data class ImageCompressBean(
    val uri: Uri?,
    var isCompress: Boolean,
    val initial_file_size: String,
    var after_file_size: String
)
