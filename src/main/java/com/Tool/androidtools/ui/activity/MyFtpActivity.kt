/*
 * Shows the device's Wi-Fi address and a button that starts or stops an FTP service run by
 * MyService. The activity observes MyFtpViewModel: a lost network or a cellular network puts the
 * page into a disabled state, and a Wi-Fi network enables the button and the user name and
 * password fields. A click, once permissions pass and the credentials are long enough, starts and
 * binds MyService, and the bound connection hands the credentials to the service's binder. The
 * serviceIsStart flag is shared by the click handler, the disconnect branch and onDestroy, and
 * decides whether an unbind and stop are run.
 */
package com.Tool.androidtools.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.Tool.androidtools.BaseViewModel.RunningState
import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.ActivityMyftpBinding
import com.Tool.androidtools.service.MyService
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class MyFtpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyftpBinding

    private lateinit var viewModel :MyFtpViewModel

    private var myServiceBinder: MyService.MyServiceBinder? = null

    /**
     * Set to true in startFtpServer before the posted start and bind actually run, so it records
     * that a start was requested, not that the binding has finished.
     */
    private var serviceIsStart = false//记录服务是否启动

    private var user_name = ""

    private var user_passwd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyFtpViewModel::class.java)
        binding = ActivityMyftpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //观察者
        viewModel.wifiLiveData.observe(this, {
            // Each posted address replaces the text, but the field stays hidden until
            // startFtpServer makes it visible.
            binding.wifiIpAddress.text = "ftp:/$it:2121"//异步设置wifiLiveData的值会触发
        })
        viewModel.netState.observe(this){
            when(it){
                RunningState.TRANSPORT_CELLULAR -> {
                    initView()
                }
                RunningState.DISCONNECT->{
                    initView()//断开wifi链接后清空页面消息
                    // The guard keeps unbind and stop from running when nothing was started, and
                    // the reset lets a later Wi-Fi connection offer a fresh start.
                    if(serviceIsStart){
                        unbindService(connection)// 断开wifi链接后解除绑定
                        val intent = Intent(this,MyService::class.java)
                        stopService(intent)
                        serviceIsStart = false
                    }
                }
                RunningState.TRANSPORT_WIFI ->{
                    wifiIsConnectView()
                }
                else -> {}
            }
        }
        // Registered after both observers are attached, so every state the callback posts reaches
        // them.
        viewModel.getNetWorkState(this)
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // Fades the icon to full opacity over 500 ms and only swaps in the scan icon once the
        // animation ends.
        binding.wifiStateIc.animate().apply {
            this.alpha(1f)
            this.duration = 500
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    binding.wifiStateIc.setImageDrawable(
                        getDrawable(R.drawable.ic_baseline_perm_scan_wifi_24))
                }
            })
        }
        binding.wifiIpAddress.visibility = View.GONE
        binding.StartOrClose.apply {
            text = getString(R.string.wifiDisconnection)
            isEnabled = false
            // Removes the click handler, so the button stays inert until wifiIsConnectView
            // installs a new one.
            setOnClickListener(null)
        }
        binding.userName.isEnabled = false
        binding.userPasswd.isEnabled = false
    }

    /**
     * 监听到wifi连接数据后的设置页面
     */
    private fun wifiIsConnectView(){
        binding.wifiStateIc.setImageDrawable(getDrawable(R.drawable.ic_baseline_wifi_24)) //设置图标表示wifi已显示wifi连接状态
        binding.StartOrClose.apply{
            if(serviceIsStart){
                text = "停止FTP服务"
            }else{
                text = "点击创建"
            }
            isEnabled = true
            // A new handler is installed each time Wi-Fi is reported, and it reads serviceIsStart
            // at click time to decide whether to stop or start.
            setOnClickListener {
                if( Tools.getPermissions(this@MyFtpActivity)){//检测是否允许网路权限
                    if(serviceIsStart){
                        stopService()
                        binding.userName.isEnabled = true
                        binding.userPasswd.isEnabled = true
                        serviceIsStart = false
                        binding.StartOrClose.text = "点击创建"
                    }else{
                        // The stop label is set before validation; if validation fails,
                        // startFtpServer puts the create label back.
                        binding.StartOrClose.text = "停止FTP服务"
                        startFtpServer()//启动服务，开始执行
                    }
                }else{
                    Snackbar.make(binding.root,R.string.tip,Snackbar.LENGTH_LONG).show()
                }
            }
        }
        binding.userName.isEnabled = true
        binding.userPasswd.isEnabled = true
    }

    /**
     * 启动FTP服务器并且绑定服务
     */
    private fun startFtpServer(){
        binding.userName.error = null
        binding.userPasswd.error = null
        // Lengths are counted after trimming, so " abc " counts as 3 and is rejected, while "abcd"
        // and "abcdef" are exactly long enough to pass.
        if((binding.userName.text.trim().length>=4)&&(binding.userPasswd.text.trim().length >= 6)){//名称不少于4，密码不少于6才启动服务
            val intent = Intent(this, MyService::class.java)
            // Posting defers the start and bind until the current click has been handled; the UI
            // changes below run first.
            Handler().post {
                startService(intent)//开启服务进行长时间后台运行
                bindService(Intent(this,MyService::class.java),connection, BIND_AUTO_CREATE)//绑定服务
            }
            binding.wifiIpAddress.visibility = View.VISIBLE//ip地址显示
            serviceIsStart = true
            // Locking the fields keeps their text unchanged until onServiceConnected reads it.
            binding.userName.isEnabled = false
            binding.userPasswd.isEnabled = false
        }else{
            binding.StartOrClose.text = "点击创建"
            binding.userName.error = "请检查长度是否大于4"
            binding.userPasswd.error = "请检查长度是否大于6"
        }
    }




    /**
     * The binder only arrives after the posted bindService completes, and the untrimmed field text
     * is passed on, even though validation used trimmed lengths.
     */
    private val connection: ServiceConnection = object : ServiceConnection {

        /**
         * 服务成功绑定启动
         */
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            myServiceBinder = service as MyService.MyServiceBinder
            myServiceBinder!!.startFtpServer(binding.userName.text.toString(),binding.userPasswd.text.toString()) //启动服务并设置账号密码
        }

        /**
         * 服务断开链接服务
         */
        override fun onServiceDisconnected(name: ComponentName) {
            // Android calls this when the service's connection is lost unexpectedly, not as a
            // result of unbindService.
            myServiceBinder!!.stopFtpServer()
        }
    }

    override fun onDestroy() {
        if(serviceIsStart){
            stopService()
        }
        super.onDestroy()
    }

    /**
     * The service was both started and bound, so both steps are needed; after the unbind alone, a
     * started service keeps running until stopService.
     */
    private fun stopService(){
        unbindService(connection)
        val intent = Intent(this,MyService::class.java)
        stopService(intent)
    }

}
