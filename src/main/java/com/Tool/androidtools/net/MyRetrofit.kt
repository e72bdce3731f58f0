package com.Tool.androidtools.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyRetrofit {

    companion object{

        var okHttpClient:OkHttpClient =  OkHttpClient
            .Builder()
            .callTimeout(5000, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()

        fun getRetrofit(url:String):Retrofit{

            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
            retrofit.client(okHttpClient)
            return retrofit.build()
        }
    }

}
