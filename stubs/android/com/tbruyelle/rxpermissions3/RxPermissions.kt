/*
 * Stand-in for the RxPermissions library (not served by any registry): only what Tools.getPermissions
 * calls. request() emits true when every permission is already granted; otherwise it asks the system
 * for the missing ones and emits false (the caller asks again on its next use).
 */
package com.tbruyelle.rxpermissions3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?
) {
    constructor(activity: FragmentActivity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    fun request(vararg permissions: String): Observable<Boolean> = Observable.fromCallable {
        val context: Context = activity ?: fragment!!.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            true
        } else {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
            } else {
                @Suppress("DEPRECATION")
                fragment!!.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
            }
            false
        }
    }

    private companion object {
        const val REQUEST_CODE = 4242
    }
}
