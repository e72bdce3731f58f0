/*
 * Hosts an FTP server inside a foreground service; the client starts it through the binder from
 * onBind, and unbinding stops it. startFtpServer registers one user with write permission, whose
 * home is the top of public external storage, and listens on port 2121. The binder holds at most
 * one server. It builds a new server only when none exists or the old one has stopped. Start calls
 * made while the server runs do nothing, and their credentials are ignored.
 */
package com.Tool.androidtools.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.Tool.androidtools.R
import java.util.ArrayList
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

class MyService : Service() {

    /**
     * AndServerService uses the same id, so both services post to one channel. Creating the
     * channel again only updates its name.
     */
    private val CHANNEL_ID = "My Notification ChannelID"
    private val binder = MyServiceBinder()

    override fun onCreate() {
        createNotificationChannel()
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_wifi_24)
            .setContentTitle("FTP服务")
            .setContentText("服务运行中...")
            .build()

        // Calling startForeground in onCreate puts the service in the foreground from creation,
        // before any client starts the server.
        startForeground(1, notification)
        super.onCreate()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Android TOOls 后台服务"
            val importance: Int =
                NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                CHANNEL_ID,
                name,
                importance
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return  binder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        binder.stopFtpServer()
        return super.onUnbind(intent)
    }

    /**
     * unbindService releases this service's own bindings to other services. The override stops the
     * FTP server in that case too.
     */
    override fun unbindService(conn: ServiceConnection) {
        binder.stopFtpServer()
        super.unbindService(conn)
    }

    class MyServiceBinder() : Binder(){

        private var server: FtpServer? = null

        fun startFtpServer(ftpName:String,passwd:String){
            // Both branches build the same server. A stopped server is replaced by a new one, not
            // restarted.
            if (server == null){
                try {
                    val serverFactory = FtpServerFactory()
                    val baseUser = BaseUser()
                    baseUser.name = ftpName
                    baseUser.password = passwd
                    // An empty type yields the top-level public storage directory, so the user's
                    // home covers all of shared storage.
                    baseUser.homeDirectory = Environment.getExternalStoragePublicDirectory("").toString()
                    val authorities = ArrayList<Authority>()
                    // Without WritePermission the user could log in, but uploads, deletes and
                    // renames would be refused.
                    authorities.add(WritePermission())
                    baseUser.authorities = authorities
                    serverFactory.userManager.save(baseUser)
                    val listenerFactory = ListenerFactory()
                    // Port 2121 is above 1024, so binding to it needs no privileged port.
                    listenerFactory.port = 2121
                    serverFactory.addListener("default", listenerFactory.createListener())
                    server = serverFactory.createServer()
                    server?.start()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else{
                if (server!!.isStopped){
                    try {
                        val serverFactory = FtpServerFactory()
                        val baseUser = BaseUser()
                        baseUser.name = ftpName
                        baseUser.password = passwd
                        baseUser.homeDirectory = Environment.getExternalStoragePublicDirectory("").toString()
                        val authorities = ArrayList<Authority>()
                        authorities.add(WritePermission())
                        baseUser.authorities = authorities
                        serverFactory.userManager.save(baseUser)
                        val listenerFactory = ListenerFactory()
                        listenerFactory.port = 2121
                        serverFactory.addListener("default", listenerFactory.createListener())
                        server = serverFactory.createServer()
                        server?.start()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }

        fun stopFtpServer(){
            if (server != null){
                // Checking isStopped keeps stop from running twice. The reference is kept, so a
                // later start sees a stopped server and builds a new one.
                if (!server!!.isStopped){
                    server!!.stop()
                    Log.d("FTP服务","停止FTP")
                }
            }
        }
    }

}
