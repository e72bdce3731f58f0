/*
 * Sends the given text to the Youdao translation endpoint by passing "json", "AUTO" and the text
 * to fanYi, and publishes the parsed YouDaoBean through translatedLiveData. The request is queued
 * asynchronously, so translateText returns at once and observers see a value only when a callback
 * fires.
 */
package com.Tool.androidtools.ui.activity

import androidx.lifecycle.MutableLiveData

import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.bean.YouDaoBean
import com.Tool.androidtools.net.ImageApi
import com.Tool.androidtools.net.MyRetrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TranslateViewModel:BaseViewModel() {
    val translatedLiveData = MutableLiveData<YouDaoBean>()
    fun translateText(s: String) {
        val service: ImageApi =
            MyRetrofit.getRetrofit("http://fanyi.youdao.com/").create(ImageApi::class.java)
        service.fanYi("json","AUTO", s).enqueue(object : Callback<YouDaoBean> {
            override fun onResponse(
                call: Call<YouDaoBean>,
                response: Response<YouDaoBean>
            ) {
                // Only an HTTP 200 publishes a result; the body posted may still be null, and any
                // other answer posts null.
                translatedLiveData.value = if (response.code() == 200) response.body() else null
            }

            // A transport failure also posts null, so observers cannot tell it apart from a
            // non-200 answer or an empty body.
            override fun onFailure(call: Call<YouDaoBean>, t: Throwable) {
                translatedLiveData.value = null
            }
        })
    }
}
