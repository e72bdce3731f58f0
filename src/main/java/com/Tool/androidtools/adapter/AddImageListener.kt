/*
 * Callback the picture adapter fires when its add tile is tapped, passing the tapped view.
 */
package com.Tool.androidtools.adapter

import android.view.View

interface AddImageListener {
    fun addImage(view: View)
}
