/*
 * Callback fired when an image's delete icon is tapped, with its index and Uri.
 */
package com.Tool.androidtools.adapter

import android.net.Uri

interface ImageDeleteListener {
    fun imageClick(position: Int, uri: Uri)
}
