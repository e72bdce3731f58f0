/*
 * Sets up AndServer to serve the /sdcard/ directory as a browsable website, and registers nothing
 * when the delegate is null.
 */
package com.Tool.androidtools.app

import android.content.Context
import com.yanzhenjie.andserver.framework.config.WebConfig
import com.yanzhenjie.andserver.framework.website.FileBrowser

class AndServerConfig : WebConfig {
    override fun onConfig(context: Context?, delegate: WebConfig.Delegate?) {
        delegate?.addWebsite(FileBrowser("/sdcard/"))
    }
}
