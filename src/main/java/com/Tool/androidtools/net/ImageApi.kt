/*
 * Declares Retrofit endpoints that resolve against the base URL of the Retrofit instance that
 * creates them. Text endpoints return Call of String, and JSON ones map to bean classes. Image and
 * audio endpoints return a raw ResponseBody.
 */
package com.Tool.androidtools.net

import com.Tool.androidtools.bean.MultipleImageBean
import com.Tool.androidtools.bean.YouDaoBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ImageApi {

    //获取tuwan图片url
    @Streaming
    @GET("rand.img4")
    fun getTuWanImage(
        @Query("sort") sort:String,
        @Query("format") format:String
    ): Call<MultipleImageBean>

    //随机一言
    @GET("yiyan/api.php")
    fun yiYan():Call<String>

    //随机毒鸡汤
    @GET("dutang/api.php")
    fun duJiTang():Call<String>

    //语录
    @GET("yulu/api.php")
    fun yuLu():Call<String>

    //随机狗狗
    @GET("dog/api.php")
    fun dog():Call<String>

    //获取竖屏图片
    @GET("rand.img2")
    @Streaming
    fun getVerticalImage(
        @Query("sort") sort:String,
        @Query("format") format:String
        ):Call<ResponseBody>

    //获取小歪二次元图片
    @GET("api.php")
    @Streaming
    fun getXiaoWaiImage():Call<ResponseBody>

    //网易云解析
    @GET("url?id=277382.mp3")
    @Streaming
    fun wyyParse():Call<ResponseBody>

    //二次元图片
    @POST("api.php")
    fun getAcgImage(@Query("type") type:String):Call<ResponseBody>

    //有道翻译
    @GET("translate")
    fun fanYi(
        @Query("doctype") doctye:String,
        @Query("type")type:String,
        @Query("i")i:String
    ):Call<YouDaoBean>
}
