/*
 * Fetches a history page on an IO coroutine, passing its URL through MyRetrofit.apiUrl and parsing
 * it with a 5000 ms timeout. It scrapes each element of class tih-item into a TodayHistoryBean and
 * posts the complete list to historyListData for the activity to observe.
 */
package com.Tool.androidtools.ui.activity

import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.bean.TodayHistoryBean
import com.Tool.androidtools.net.MyRetrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException
import java.net.URL

class TodayInHistoryViewModel : BaseViewModel() {

    val historyListData = MutableLiveData<List<TodayHistoryBean>>()


    fun getData(time : String){

        // Each call launches in a new scope of its own, so overlapping calls run independently and
        // the one that finishes last posts last.
        CoroutineScope(Dispatchers.IO).launch {
            // A blank time loads the default page; otherwise the page named by the MMdd key. A
            // failed fetch leaves the list as it is.
            val document : Document = try { if (time.trim().isEmpty()){
                Jsoup.parse(URL(MyRetrofit.apiUrl("https://hao.360.com/histoday/")),5000)
            }else{
                Jsoup.parse(URL(MyRetrofit.apiUrl("https://hao.360.com/histoday/$time.html")),5000)
            } } catch (e: IOException) {
                e.printStackTrace()
                return@launch
            }

            val list = ArrayList<TodayHistoryBean>()
            document.getElementsByClass("tih-item").forEach { e ->
                val dt = e.getElementsByTag("dt")
                // The outer HTML starts with the 4-character "<dt>", which substring(4) skips. For
                // example, "<dt><em>1990</em> X</dt>" yields "1990 X".
                val title = dt.toString()
                    .substring(4, dt.toString().indexOf("</dt>"))
                    .replace("<em>","")
                    .replace("</em>","")
                var imgUrl: String? = null
                val historyImage = e.getElementsByClass("item-img")
                // When an item-img element exists, the URL is taken from the first "//" up to the
                // next quote, giving a scheme-relative address. Otherwise imgUrl stays null.
                if (historyImage.toString().isNotEmpty()) {
                    val fromSlashes = historyImage.toString()
                        .substring(historyImage.toString().indexOf("//"), historyImage.toString().length)
                    imgUrl = fromSlashes.substring(0, fromSlashes.indexOf("\""))
                }
                // Skipping 18 characters drops an opening tag of exactly that length, such as <div
                // class="desc">, and keeps the text up to the first closing div.
                val desc =
                    e.getElementsByClass("desc").toString()
                        .substring(18, e.getElementsByClass("desc").toString().indexOf("</div>"))
                list.add(TodayHistoryBean(title,imgUrl,desc,false))
            }

            // postValue is needed because this runs off the main thread; a page with no items
            // posts an empty list.
            historyListData.postValue(list)
        }


    }

}
