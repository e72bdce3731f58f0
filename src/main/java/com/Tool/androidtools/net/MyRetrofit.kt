/*
 * Builds a Retrofit instance for a given base URL, with Gson conversion. Every instance shares one
 * OkHttp client that follows redirects and limits each whole call to five seconds. The URL first
 * goes through apiUrl, which can redirect it by system property.
 */
package com.Tool.androidtools.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyRetrofit {

    companion object{

        /**
         * This is a var, so assigning a new client only affects Retrofit instances built
         * afterwards.
         */
        var okHttpClient:OkHttpClient =  OkHttpClient
            .Builder()
            .callTimeout(5000, TimeUnit.MILLISECONDS)
            .followRedirects(true)
            .build()

        fun getRetrofit(url:String):Retrofit{

            // Retrofit rejects a base URL whose path does not end in a slash.
            val retrofit = Retrofit.Builder()
                .baseUrl(apiUrl(url))
                .addConverterFactory(GsonConverterFactory.create())
            retrofit.client(okHttpClient)
            return retrofit.build()
        }

        /**
         * With the system property androidtools.api set, scheme://host/path becomes
         * <androidtools.api>/host/path; unset, the address stays as written.
         */
        fun apiUrl(url: String): String =
            System.getProperty("androidtools.api")?.let { it.trimEnd('/') + "/" + url.substringAfter("://") } ?: url
    }

}
