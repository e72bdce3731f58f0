/*
 * Tracks the system's default network through a ConnectivityManager callback and publishes what it
 * sees as a RunningState in netState and an address string in wifiLiveData. getNetWorkState sets
 * LOAD directly, then the callback posts later states from its own thread with postValue. The
 * registered callback is kept so that a repeated call or onCleared can unregister it.
 */
package com.Tool.androidtools.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.Tool.androidtools.BaseViewModel

class MyFtpViewModel : BaseViewModel() {
    val netState = MutableLiveData<RunningState>()
    val wifiLiveData = MutableLiveData<String>(String())
    var TAG = "MyFtpViewModel"
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    fun getNetWorkState(context: Context) {
        // Uses setValue, so this call must run on the main thread; the callback below uses
        // postValue instead.
        netState.value = RunningState.LOAD
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A new call replaces the callback of the one before.
        networkCallback?.let { connectivityManager!!.unregisterNetworkCallback(it) }
        // The default-network callback follows only the network the system currently uses by
        // default, and it switches when that default changes.
        connectivityManager!!.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                netState.postValue(RunningState.DISCONNECT)
                Log.e(TAG,"网络断开")
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // If a network lacks the internet capability, or uses neither Wi-Fi nor cellular,
                // nothing is posted and netState keeps its previous value.
                if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)){//判断当前网络是否可用
                    if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){//判断当前网络是否为wifi
                        netState.postValue(RunningState.TRANSPORT_WIFI)
                        Log.e(TAG,"已连接wifi")
                    }else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        //判断当前网络是否为数据流量
                        netState.postValue(RunningState.TRANSPORT_CELLULAR)
                        Log.e(TAG,"已连接数据流量")
                    }
                }
            }

            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
                val linkAddresses = linkProperties.linkAddresses;
                if(linkAddresses.size > 1){
                    linkAddresses.forEach {
                        Log.d(TAG,"wifi地址 "+it.address)
                    }
                    wifiLiveData.postValue(linkAddresses[1].address.toString())//异步设置值
                }
            }

        }.also { networkCallback = it })
    }

    /**
     * Unregisters the callback so it can no longer post into this ViewModel's LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        super.onCleared()
    }


}
