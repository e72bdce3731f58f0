/*
 * Stitches images into one bitmap on a white background and publishes it through bitmapLiveData.
 * It can stack two given bitmaps top to bottom, or stack a list of content Uris vertically or
 * place them side by side. Each method starts its work in a new IO-dispatcher coroutine and
 * returns at once, so the result arrives later through postValue. The list methods decode every
 * Uri twice: once to size the canvas and once to draw it, centring each image across the other
 * axis. When no Uri decodes, nothing is posted.
 */
package com.Tool.androidtools.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageStitchViewModel : BaseViewModel() {
    /**
     * All three methods post their result here. If calls overlap, the one that finishes last sets
     * the final value.
     */
    val bitmapLiveData = MutableLiveData<Bitmap>()

    // 纵向拼接两张图片的方法
    fun imageStitch(bitmap1: Bitmap, bitmap2: Bitmap) {
        // The work runs off the main thread, which is why the result is posted rather than set
        // directly.
        CoroutineScope(Dispatchers.IO).launch {
            // 获取两张图片的宽度和高度
            val width1 = bitmap1.width
            val height1 = bitmap1.height

            val width2 = bitmap2.width
            val height2 = bitmap2.height

            // 计算拼接后图片的宽度和高度
            val width = if (width1 > width2) width1 else width2
            // Example: a 100x50 and an 80x30 bitmap give a 100x80 canvas. The second bitmap is
            // then drawn at x=(100-80)/2=10, y=50.
            val height = height1 + height2

            // 创建一个新的Bitmap对象，用于保存拼接后的图片
            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // 创建一个Canvas对象，用于在resultBitmap上绘制图片
            val canvas = Canvas(resultBitmap)
            // The white fill shows in the side margins next to any narrower image.
            canvas.drawColor(Color.WHITE)

            // 绘制第一张图片
            canvas.drawBitmap(bitmap1, ((width - width1) / 2).toFloat(), 0f, null)

            // 绘制第二张图片
            canvas.drawBitmap(bitmap2, ((width - width2) / 2).toFloat(), height1.toFloat(), null)

            // 通过LiveData发布拼接后的图片
            bitmapLiveData.postValue(resultBitmap)
        }
    }

    // 垂直方向拼接图片集合的方法
    fun verticalImageStitch(context: Context, imageList: List<Uri>) {
        CoroutineScope(Dispatchers.IO).launch {
            // 计算拼接后图片的最大宽度和总高度
            var maxWidth = 0
            var totalHeight = 0
            // First pass only measures. Each Uri is decoded again below to draw, so the list order
            // is the stacking order; one that is no picture is left out of both passes.
            for (i in imageList) {
                // A null stream or an undecodable Uri makes decodeStream return null, so continue
                // skips it.
                val bitmap = context.contentResolver.openInputStream(i).use { BitmapFactory.decodeStream(it) } ?: continue
                maxWidth = if (maxWidth > bitmap.width) maxWidth else bitmap.width
                totalHeight += bitmap.height
            }
            // Bitmap.createBitmap throws for a zero size, so when nothing decoded the coroutine
            // ends without posting. Observers keep whatever value they had before.
            if (totalHeight == 0) return@launch

            // 创建一个新的Bitmap对象，用于保存拼接后的图片
            val resultBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)

            // 创建一个Canvas对象，用于在resultBitmap上绘制图片
            val canvas = Canvas(resultBitmap)
            canvas.drawColor(Color.WHITE)

            // 依次绘制图片集合中的每一张图片
            var currentHeight = 0
            for (i in imageList) {
                val bitmap = context.contentResolver.openInputStream(i).use { BitmapFactory.decodeStream(it) } ?: continue
                // Integer division floors odd margins, so a width difference of 5 gives x=2. The y
                // offsets match the first pass only if each Uri decodes to the same size both
                // times.
                canvas.drawBitmap(bitmap, ((maxWidth - bitmap.width) / 2).toFloat(), currentHeight.toFloat(), null)
                currentHeight += bitmap.height
            }

            // 通过LiveData发布拼接后的图片
            bitmapLiveData.postValue(resultBitmap)
        }
    }

    // 水平方向拼接图片集合的方法
    fun horizontalImageStitch(context: Context, imageList: List<Uri>) {
        CoroutineScope(Dispatchers.IO).launch {
            // 计算拼接后图片的最大高度和总宽度
            var maxHeight = 0
            var totalWidth = 0
            for (i in imageList) {
                val bitmap = context.contentResolver.openInputStream(i).use { BitmapFactory.decodeStream(it) } ?: continue
                maxHeight = if (maxHeight > bitmap.height) maxHeight else bitmap.height
                totalWidth += bitmap.width
            }
            // Like the vertical case, an empty or wholly undecodable list ends here before
            // createBitmap would throw.
            if (totalWidth == 0) return@launch

            // 创建一个新的Bitmap对象，用于保存拼接后的图片
            val resultBitmap = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888)

            // 创建一个Canvas对象，用于在resultBitmap上绘制图片
            val canvas = Canvas(resultBitmap)
            canvas.drawColor(Color.WHITE)

            // 依次绘制图片集合中的每一张图片
            var currentWidth = 0
            for (i in imageList) {
                val bitmap = context.contentResolver.openInputStream(i).use { BitmapFactory.decodeStream(it) } ?: continue
                // Each image is centred vertically in the tallest height, and the next one starts
                // right after its width.
                canvas.drawBitmap(bitmap, currentWidth.toFloat(), ((maxHeight - bitmap.height) / 2).toFloat(), null)
                currentWidth += bitmap.width
            }

            // 通过LiveData发布拼接后的图片
            bitmapLiveData.postValue(resultBitmap)
        }
    }



}
