/*
 * Declares a Retrofit interface with two POST endpoints that take the same six headers: key pair,
 * signature, timestamp, content type and user agent. The payload is a prebuilt request body that
 * is sent as it is. Each method returns an unexecuted Call, so the caller must execute or enqueue
 * it.
 */
package com.Tool.androidtools.net

import com.Tool.androidtools.bean.ContentResponseBean
import com.Tool.androidtools.bean.PhotoResponseBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface Advertising {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL.
     */
    @POST("/rest/e/v3/open/api")
    fun getContent(
        @Header("x-ksad-ak") ak:String,
        @Header("x-ksad-sk") sk:String,
        @Header("x-ksad-sign") sign:String,
        @Header("x-ksad-timestamp") timestamp:String,
        @Header("Content-Type") type:String,
        @Header("User-Agent") userAgent:String,
        @Body body: RequestBody
    ): Call<ContentResponseBean>

    @POST("/rest/e/v3/open/photoStatus")
    fun getPhotoStatus(
        @Header("x-ksad-ak") ak:String,
        @Header("x-ksad-sk") sk:String,
        @Header("x-ksad-sign") sign:String,
        @Header("x-ksad-timestamp") timestamp:String,
        @Header("Content-Type") type:String,
        @Header("User-Agent") userAgent:String,
        @Body body: RequestBody
    ):Call<PhotoResponseBean>
}
