/*
 * Callback carrying an image's list position and Uri; the picture adapter accepts one through
 * setImageListener.
 */
package com.Tool.androidtools.adapter

import android.net.Uri

interface ImageListener {
    fun imageClick(position: Int, uri: Uri)
}
