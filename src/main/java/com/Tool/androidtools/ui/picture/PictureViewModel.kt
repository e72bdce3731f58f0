/*
 * Fetches random images from several HTTP services through Retrofit and publishes the outcome in
 * LiveData for PictureFragment. Each loader first posts LOAD to netStateLiveData, then enqueues an
 * asynchronous call whose callback posts SUCCESS or FAIL. Three loaders read the body as raw bytes
 * and decode it into bitmapLiveData. tuWan instead reads a MultipleImageBean and posts its imgurl
 * list to multipleImage. Each stream holds only its latest value, so a later result replaces the
 * previous one.
 */
package com.Tool.androidtools.ui.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.bean.MultipleImageBean
import com.Tool.androidtools.net.ImageApi
import com.Tool.androidtools.net.MyRetrofit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class PictureViewModel : ViewModel() {
    /**
     * Holds the last decoded image; the value can be null when decoding fails, which the fragment
     * reports as a load failure.
     */
    val bitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Shared by all four loaders, so overlapping requests interleave their LOAD, SUCCESS and FAIL
     * values on this one stream.
     */
    val netStateLiveData = MutableLiveData<BaseViewModel.RunningState>()

    fun getAcgImage() {
        netStateLiveData.value = BaseViewModel.RunningState.LOAD
        // Asks MyRetrofit for a client with this base URL on every call; the ImageApi method then
        // supplies the request itself.
        MyRetrofit.getRetrofit("https://api.oick.cn/random/")
            .create(ImageApi::class.java)
            .getAcgImage("pe")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only status 200 counts; any other code, including other 2xx codes, posts
                    // FAIL and leaves bitmapLiveData unchanged.
                    if (response.code() == 200) {
                        // SUCCESS is posted before decoding, so the loading dialog closes even if
                        // the bytes turn out not to be an image.
                        netStateLiveData.value = BaseViewModel.RunningState.SUCCESS
                        val body = response.body()!!
                        // BitmapFactory returns null for data it cannot decode, and that null is
                        // passed on to observers as it is.
                        val decodeStream = BitmapFactory.decodeStream(body.byteStream())
                        bitmapLiveData.value = decodeStream
                    } else netStateLiveData.value = BaseViewModel.RunningState.FAIL
                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Reached when the call cannot complete at all, for example on a network
                    // error, as opposed to a non-200 reply handled in onResponse.
                    netStateLiveData.value = BaseViewModel.RunningState.FAIL
                    t.printStackTrace()
                }
            })

    }

    /**
     * Same flow as getAcgImage, differing only in the base URL and the two arguments passed to
     * getVerticalImage.
     */
    fun getVerticalImage() {
        netStateLiveData.value = BaseViewModel.RunningState.LOAD
        MyRetrofit.getRetrofit("https://api.uomg.com/api/")
            .create(ImageApi::class.java)
            .getVerticalImage("美女", "images")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.code() == 200) {
                        netStateLiveData.value = BaseViewModel.RunningState.SUCCESS
                        val body = response.body()!!
                        val decodeStream = BitmapFactory.decodeStream(body.byteStream())
                        bitmapLiveData.value = decodeStream
                    } else netStateLiveData.value = BaseViewModel.RunningState.FAIL
                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    netStateLiveData.value = BaseViewModel.RunningState.FAIL
                    t.printStackTrace()
                }
            })

    }

    /**
     * Same flow again, with a request method that takes no arguments.
     */
    fun getXiaoWaiImage() {
        netStateLiveData.value = BaseViewModel.RunningState.LOAD
        MyRetrofit.getRetrofit("https://api.ixiaowai.cn/api/")
            .create(ImageApi::class.java)
            .getXiaoWaiImage()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.code() == 200) {
                        netStateLiveData.value = BaseViewModel.RunningState.SUCCESS
                        val body = response.body()!!
                        val decodeStream = BitmapFactory.decodeStream(body.byteStream())
                        bitmapLiveData.value = decodeStream
                    } else netStateLiveData.value = BaseViewModel.RunningState.FAIL
                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    netStateLiveData.value = BaseViewModel.RunningState.FAIL
                    t.printStackTrace()
                }

            })
    }

    /**
     * Typed with a non-null list, yet the fragment writes null into it after use, so observers
     * must expect null values.
     */
    val multipleImage = MutableLiveData<List<String>>()

    /**
     * JK制服	兔女郎	夏日泳装	动漫类	少女	御姐	巨乳	丰满微胖	黑丝	白丝	肉丝	网丝	吊带袜	腿控	脚控	臀控	旗袍
     */
    fun tuWan(context: Context) {
        // One string is chosen at random on each call and passed as the first argument of
        // getTuWanImage, with "json" as the second.
        val param = arrayOf(
            "jk制服",
            "兔女郎",
            "夏日泳装",
            "动漫类",
            "少女",
            "御姐",
            "巨乳",
            "丰满微胖",
            "黑丝",
            "白丝",
            "肉丝",
            "网丝",
            "吊带袜",
            "腿控",
            "脚控",
            "臀控",
            "旗袍"
        ).random()
        netStateLiveData.value = BaseViewModel.RunningState.LOAD
        val fileName = System.currentTimeMillis().toString()
        val dest = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.png")
        MyRetrofit.getRetrofit("https://api.uomg.com/api/")
            .create(ImageApi::class.java)
            .getTuWanImage(param, "json")
            .enqueue(object : Callback<MultipleImageBean> {
                override fun onResponse(
                    call: Call<MultipleImageBean>,
                    response: Response<MultipleImageBean>
                ) {
                    // On status 200, SUCCESS is posted first; if the body or its imgurl is null,
                    // FAIL follows at once, so observers see SUCCESS and then FAIL.
                    if (response.code() == 200) {
                        netStateLiveData.value = BaseViewModel.RunningState.SUCCESS
                        if (response.body()?.imgurl != null)
                            // The list reaches the fragment, which opens it in
                            // ShowPicturesActivity and then clears this LiveData.
                            multipleImage.value = response.body()?.imgurl
                        else netStateLiveData.value = BaseViewModel.RunningState.FAIL
                    } else netStateLiveData.value = BaseViewModel.RunningState.FAIL
                }

                override fun onFailure(
                    call: Call<MultipleImageBean>,
                    t: Throwable
                ) {
                    // Any failure to complete the call leaves multipleImage untouched and only
                    // reports FAIL.
                    netStateLiveData.value = BaseViewModel.RunningState.FAIL
                    t.printStackTrace()
                }
            })
    }
}
