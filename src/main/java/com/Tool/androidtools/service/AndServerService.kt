/*
 * Runs an embedded HTTP server inside a foreground service whose lifetime follows its binding. A
 * client binds, receives the AndServerBind and calls startAndServer with a port. Unbinding shuts
 * the server down. The server listener writes the shared isRunning flag, so other code can poll
 * whether the server is up. onCreate creates the notification channel before startForeground
 * because on Android O and later the notification needs that channel.
 */
package com.Tool.androidtools.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.Tool.androidtools.R
import com.yanzhenjie.andserver.AndServer
import com.yanzhenjie.andserver.Server
import java.util.concurrent.TimeUnit

class AndServerService : Service() {

    private val TAG = "AndServerService"
    private val CHANNEL_ID = "My Notification ChannelID"
    private val binder:AndServerBind = AndServerBind(this)

    companion object{
        // This flag belongs to the process, not to one instance. It turns true only in onStarted,
        // and turns false on a stop or an exception.
        var isRunning = false
    }

    override fun onCreate() {
        createNotificationChannel()
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_http_24)
            .setContentTitle("HTTP服务")
            .setContentText("服务运行中...")
            .build()

        // Using id 3, not the FTP service's id 1, lets both notifications show at once.
        startForeground(3, notification)
        super.onCreate()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Android TOOls Http 后台服务"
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

    override fun onBind(intent: Intent?): IBinder? {
        return  binder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        binder.stopAndServer()
        return super.onUnbind(intent)
    }

    class AndServerBind(private val mContext:Context):Binder(){

        private var andServer: Server? = null
        private val TAG = "AndServerService.AndServerBind"

        /**
         * Each call builds a new server and replaces the stored reference, so stopAndServer
         * reaches only the most recent one.
         */
        fun startAndServer(port:Int){
            andServer = AndServer.webServer(mContext)
                .port(port)
                .timeout(10, TimeUnit.SECONDS)
                .listener(object :Server.ServerListener{
                    override fun onStarted() {
                        isRunning = true
                        Log.d(TAG,"onStarted: ")
                    }

                    override fun onStopped() {
                        isRunning = false
                        Log.d(TAG,"onStopped: ")
                    }

                    override fun onException(e: Exception?) {
                        isRunning = false
                        e?.printStackTrace()
                    }

                })
                .build()
            andServer?.startup()
        }

        fun stopAndServer(){
            // This does nothing if startAndServer was never called.
            andServer?.shutdown()
        }
    }



}
