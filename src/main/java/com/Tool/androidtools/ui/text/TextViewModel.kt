package com.Tool.androidtools.ui.text

import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.net.ImageApi
import com.Tool.androidtools.net.MyRetrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the quotes of the text page. Each request moves netStateLiveData to LOAD, then to
 * SUCCESS or FAIL; the quote goes to messageLiveData.
 */
class TextViewModel : BaseViewModel() {
    val netStateLiveData = MutableLiveData<RunningState>()
    val messageLiveData = MutableLiveData<String>()

    private val imageApi: ImageApi
        get() = MyRetrofit.getRetrofit("https://api.oick.cn/").create(ImageApi::class.java)

    //随机一言
    fun yiYan() = loadText(imageApi.yiYan())

    //随机毒鸡汤
    fun dujitang() = loadText(imageApi.duJiTang())

    //舔狗日记
    fun dog() = loadText(imageApi.dog())

    //社会语录
    fun yuLU() = loadText(imageApi.yuLu())

    private fun loadText(call: Call<String>) {
        // Set before enqueue so the loading dialog is up before any callback arrives.
        netStateLiveData.value = RunningState.LOAD
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                if (response.code() == 200 && body != null) {
                    // SUCCESS first, so the loading dialog closes before the text dialog opens.
                    netStateLiveData.value = RunningState.SUCCESS
                    messageLiveData.value = body
                } else netStateLiveData.value = RunningState.FAIL
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                netStateLiveData.value = RunningState.FAIL
                t.printStackTrace()
            }
        })
    }
}
