/*
 * Application class with multidex support that, at process start, silences analytics SDK logging
 * and pre-initializes it with the key and channel.
 */
package com.Tool.androidtools

import androidx.multidex.MultiDexApplication

import com.Tool.androidtools.utils.Constant
import com.umeng.commonsdk.UMConfigure

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        UMConfigure.setLogEnabled(false)
        // Only preInit runs here; the full init waits until the splash screen finds the privacy
        // agreement accepted.
        UMConfigure.preInit(this, Constant.umkey, "MASTER_CHANNEL")

    }
}
