/*
 * Shows the picture strings passed in the launching intent as full-screen pages in a ViewPager2,
 * starting at the tapped position and keeping a "current of total" label in step with the page.
 * onCreate hides the system bars, inflates the binding, and hands the list to PagerListAdapter. It
 * then registers a page callback that rewrites the label, and only after that jumps to the start
 * index without animation.
 */
@file:JvmName("ShowPicturesActivityKt")

package com.Tool.androidtools.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.PagerListAdapter
import com.Tool.androidtools.databinding.AcShowpicturesBinding

const val REQUEST_WRITE_EXTERNAL_STORAGE = 1

class ShowPicturesActivity : AppCompatActivity() {

    private var _bind:AcShowpicturesBinding? = null
    /**
     * Throws if read before onCreate assigns _bind, so every use comes after inflation.
     */
    private val bind get() = _bind!!

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全面屏
        hideSystemUI()

        _bind = AcShowpicturesBinding.inflate(layoutInflater)
        setContentView(bind.root)

        //获取图片集
        val pictures = intent.getStringArrayListExtra("Photo_List")

        //创建Adapter
        val adapter = PagerListAdapter(this)
        bind.viewPager2.adapter = adapter
        //提交数据
        adapter.submitList(pictures)
        //获取用户点击的下表
        var index = intent.getIntExtra("position",0)
        // The position is zero-based, but the label is one-based: tapping position 0 of 5 pictures
        // fills the label with 1 and 5.
        findViewById<TextView>(R.id.photoTag).text = getString(R.string.photo_tag,index+1,pictures!!.size)

        //监听ViewPager
        bind.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                index = position
                //图片标记更新
                findViewById<TextView>(R.id.photoTag).text = getString(R.string.photo_tag,position+1,pictures.size)
            }
        })

        //如果只有一张图片，禁止滚动
        bind.viewPager2.isUserInputEnabled = !(pictures.size == 1 && pictures.size != 0)
        // Runs after the callback is registered, so a jump to a non-zero index also reaches
        // onPageSelected.
        bind.viewPager2.setCurrentItem(index,false)
    }



    /**
     * Hides the status and navigation bars in sticky immersive mode, so they come back only
     * briefly on a swipe. The layout flags let the content lay out as if the bars were absent.
     */
    private fun hideSystemUI(){
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
