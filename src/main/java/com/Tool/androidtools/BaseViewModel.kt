/*
 * Base ViewModel for the app; its nested enum lists the load, result, cancel, network-type and
 * download-finished states that subclasses can report.
 */
package com.Tool.androidtools

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    enum class RunningState {
        //正在加载
        LOAD,

        //完成
        SUCCESS,

        FAIL,

        CANCEL,

        //移动网络提醒
        TRANSPORT_CELLULAR,

        //WIFI
        TRANSPORT_WIFI,

        //网络断开
        DISCONNECT,

        //完成
        DownLoadSuccess
    }
}
