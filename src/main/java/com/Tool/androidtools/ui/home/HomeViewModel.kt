package com.Tool.androidtools.ui.home

import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.net.ImageApi
import com.Tool.androidtools.net.MyRetrofit
import com.Tool.androidtools.ui.picture.PictureViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Feeds the home page and the drawer's day tip: a random quote goes to messageLiveData; a random
 * portrait picture comes from the picture page's loader, with its LOAD, SUCCESS or FAIL states.
 */
class HomeViewModel : BaseViewModel() {
    private val pictures = PictureViewModel()
    val messageLiveData = MutableLiveData<String>()
    val netStateLiveData get() = pictures.netStateLiveData
    val bitmapLiveData get() = pictures.bitmapLiveData

    //随机一言
    fun yiYan() {
        MyRetrofit.getRetrofit("https://api.oick.cn/")
            .create(ImageApi::class.java)
            .yiYan()
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Only an HTTP 200 with a body publishes a quote; otherwise the tip keeps its
                    // text.
                    val body = response.body()
                    if (response.code() == 200 && body != null) {
                        messageLiveData.value = body
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    //获取竖屏图片
    fun getVerticalImage() = pictures.getVerticalImage()
}
