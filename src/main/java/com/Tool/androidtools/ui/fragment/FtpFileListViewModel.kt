/*
 * Backs an FTP file browser: it keeps a stack of folder names, and each browsing or download
 * action opens a fresh session through connectFtp2, moves to the folder joined from that stack,
 * does its work and disconnects. connectFtp must run first, since it stores the server settings,
 * seeds the stack with "/" and lists the root. All coroutine actions run on a single-thread IO
 * dispatcher, so sessions on the shared FTPClient never overlap. Results reach the UI through
 * LiveData: file lists, the joined path, transferred byte counts, download success, and a FAIL
 * state posted from the catch blocks.
 */
package com.Tool.androidtools.ui.fragment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.database.FtpClients
import com.Tool.androidtools.utils.Tools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.io.CopyStreamEvent
import org.apache.commons.net.io.CopyStreamListener
import java.io.IOException

class FtpFileListViewModel : BaseViewModel() {
 
    private val TAG = "FtpFileListViewModel"
    /**
     * One client instance is reused across every connect and disconnect cycle, so its timeout and
     * encoding are set again before each connection.
     */
    private var ftpClient = FTPClient()
    // One FTP session at a time: each action waits for the one before it.
    private val ftpDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Settings stored by connectFtp; connectFtp2 stores its argument only when nothing is stored
     * yet, and the coroutine actions read this value back with !!.
     */
    private var mFtpsClient:FtpClients? = null

    //当前文件夹路径
    var parentFilePath = mutableListOf<String>()

    val netStateLiveData = MutableLiveData<RunningState>()
    val ftpFileLiveData = MutableLiveData<List<FTPFile>>()
    val parentPathLiveData = MutableLiveData<String>()
    val totalBytesTransferredLiveData = MutableLiveData<Long>()
    val downLoadStateLiveData = MutableLiveData<RunningState>()


    /**
     * Runs on the caller's thread, not the FTP dispatcher. It pushes "/" as the stack's base and
     * disconnects right after listing, so every later action reconnects.
     */
    fun connectFtp(ftpsClient: FtpClients) {
        mFtpsClient = ftpsClient
        try {
            // Data socket timeout in milliseconds: 10 * 1000 = 10 seconds.
            ftpClient.setDataTimeout(10*1000)
            ftpClient.controlEncoding = "UTF-8"
            // A null port throws here, and the catch turns that into FAIL, as does a refused login.
            ftpClient.connect(ftpsClient.ftpUrl, ftpsClient.ftpPort!!.toInt())
            check(ftpClient.login(ftpsClient.ftpUserName, ftpsClient.ftpUserPassWd)) { "login refused" }
            ftpClient.changeWorkingDirectory("/")
            parentFilePath.add("/")
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
            ftpClient.bufferSize = 1024 * 4
            val list = ftpClient.listFiles()
            ftpFileLiveData.postValue(list.toMutableList())
            ftpClient.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            disConnectFtp()
            netStateLiveData.postValue(RunningState.FAIL)
        }
    }

    /**
     * Opens a session and enters the folder joined from the stack, leaving the connection open for
     * the caller to close. Its failures are caught here and turned into false plus a FAIL post, so
     * callers get no exception from it.
     */
    fun connectFtp2(ftpsClient: FtpClients):Boolean {
        if (mFtpsClient == null){
            mFtpsClient = ftpsClient
        }
        try {
            ftpClient.setDataTimeout(10*1000)
            ftpClient.controlEncoding = "UTF-8"
            ftpClient.connect(ftpsClient.ftpUrl, ftpsClient.ftpPort!!.toInt())
            check(ftpClient.login(ftpsClient.ftpUserName, ftpsClient.ftpUserPassWd)) { "login refused" }
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
            ftpClient.changeWorkingDirectory(getParentPath(parentFilePath))
            ftpClient.bufferSize = 1024 * 4
            // Installed on every connection. Only the three-argument callback posts, sending the
            // running byte total of the current transfer.
            ftpClient.copyStreamListener = object :CopyStreamListener{
                override fun bytesTransferred(event: CopyStreamEvent?) {

                }

                override fun bytesTransferred(
                    totalBytesTransferred: Long,
                    bytesTransferred: Int,
                    streamSize: Long
                ) {
                    totalBytesTransferredLiveData.postValue(totalBytesTransferred)
                }
            }
            return true

        } catch (e: Exception) {
            e.printStackTrace()
            disConnectFtp()
            netStateLiveData.postValue(RunningState.FAIL)
            return false
        }
    }

    /**
     * Pushes the segment before changing directory. If anything throws afterwards, or the folder
     * cannot be entered, the segment is popped again so the stack keeps matching the folder shown.
     */
    fun openFolder(path: String) {
        CoroutineScope(ftpDispatcher).launch {
            try {
                // A false result means nothing was pushed, and nothing is popped either, because
                // connectFtp2 reports failure without throwing.
                if (connectFtp2(mFtpsClient!!)){
                    parentFilePath.add(path)
                    val b = ftpClient.changeWorkingDirectory(getParentPath(parentFilePath))
                    if (b) {
                        val list = ftpClient.listFiles()
                        ftpFileLiveData.postValue(list.toMutableList())
                        ftpClient.disconnect()
                    } else throw IOException("cannot open $path")
                }
            }catch (e:Exception){
                e.printStackTrace()
                disConnectFtp()
                netStateLiveData.postValue(RunningState.FAIL)
                parentFilePath.removeAt(parentFilePath.size-1)
            }
        }
    }

    fun previousDir(){
        CoroutineScope(ftpDispatcher).launch {
            try {
                if (connectFtp2(mFtpsClient!!)){
                    // The base "/" is never popped, so at the root this only reconnects and
                    // disconnects. If entering the parent fails, the segment stays removed and no
                    // new list is posted.
                    if (parentFilePath.size > 1){
                        parentFilePath.removeAt(parentFilePath.size-1)
                        val b = ftpClient.changeWorkingDirectory(getParentPath(parentFilePath))
                        if (b) {
                            val list = ftpClient.listFiles()
                            ftpFileLiveData.postValue(list.toMutableList())
                        }
                    }
                    ftpClient.disconnect()
                }
            }catch (e:Exception){
                e.printStackTrace()
                disConnectFtp()
                netStateLiveData.postValue(RunningState.FAIL)
            }
        }
    }

    /**
     * Relists the folder that connectFtp2 entered from the stack, leaving the stack unchanged.
     */
    fun openFolder(){
        CoroutineScope(ftpDispatcher).launch {
             try {
                if (connectFtp2(mFtpsClient!!)) {
                    val list = ftpClient.listFiles()
                    ftpFileLiveData.postValue(list.toMutableList())
                    ftpClient.disconnect()
                }
            }catch (e:Exception){
                 e.printStackTrace()
                 disConnectFtp()
                 netStateLiveData.postValue(RunningState.FAIL)
             }
        }
    }

    fun disConnectFtp(){
        // Checks first that the socket is still open, so calling this on an already closed session
        // does nothing.
        if (ftpClient.isAvailable) {
            ftpClient.disconnect()
        }
    }

    fun downLoadFile(context: Context, ftpFile: FTPFile){
        CoroutineScope(ftpDispatcher).launch {
            try {
                if (connectFtp2(mFtpsClient!!)){
                    // The client passed here still has the progress listener from connectFtp2. A
                    // false result only raises a notification and posts no FAIL state.
                    val b = Tools.ftpDownLoadFile(context, ftpClient, ftpFile)
                    if (b){
                        downLoadStateLiveData.postValue(RunningState.DownLoadSuccess)
                    }else{
                        Tools.notification(context,"FTP DownLoad Channel","提示","下载失败")
                    }
                    ftpClient.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                disConnectFtp()
                Tools.notification(context,"FTP DownLoad Channel","提示","下载失败")
                netStateLiveData.postValue(RunningState.FAIL)
            }
        }
    }

    /**
     * Appends "/" after each segment: ["/", "docs"] gives "//docs/". It also posts the result to
     * parentPathLiveData, so each connectFtp2 call and each change of folder updates the shown
     * path.
     */
    fun getParentPath(path: List<String>):String{
        var name  = ""
        path.forEach {
             name += it+"/"
        }
        parentPathLiveData.postValue(name)
        return name
    }
}
