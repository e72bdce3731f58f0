/*
 * Declares callbacks for ad display and close, reward verification, video completion and errors.
 */
package com.Tool.androidtools.ui.listener

interface RewardListener {
    fun onRewardVerify()
    fun onAdShow()
    fun onAdClose()
    fun onVideoError()
    fun onVideoComplete()
    fun onError()
}
