/*
 * Passes FTP connection requests through to FtpClientManager and publishes loaded lists in
 * ftpClientListData. Adding or deleting does not update the LiveData, so callers reload the list
 * afterwards.
 */
package com.Tool.androidtools.ui.fragment

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.database.FtpClientManager
import com.Tool.androidtools.database.FtpClients

class FtpClientViewModel : BaseViewModel() {
    val ftpClientListData = MutableLiveData<List<FtpClients>>()
    fun getFtpClientList(context: Context) {
        val list = FtpClientManager.getAllFtpClients(context)
        // Assigning value publishes the list synchronously, so this must be called on the main
        // thread.
        ftpClientListData.value = list
    }

    fun addFtpClient(context: Context, ftpClients: FtpClients) {
        FtpClientManager.addFtpClient(context,ftpClients)
    }

    fun deleteFtpClient(context: Context,ftpClients: FtpClients) {
        FtpClientManager.deleteFtpClient(context,ftpClients)
    }
}
