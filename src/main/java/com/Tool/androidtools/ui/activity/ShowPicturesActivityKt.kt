@file:JvmName("ShowPicturesActivityKt")

package com.Tool.androidtools.ui.activity

/**
 * Request code for the write-storage permission request.
 */
const val REQUEST_WRITE_EXTERNAL_STORAGE = 1
