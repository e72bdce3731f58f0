package com.Tool.androidtools.utils

import android.content.res.Resources

/**
 * Unit conversion by the screen's density.
 */
class DimenUtils {
    companion object {
        /**
         * dp to whole pixels, rounded; at density 2.0, 10 dp gives 20 px.
         */
        fun dp2pxInt(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }
}
