/*
 * Compresses one picked image per call and reports its new size through compressionLiveData. The
 * content uri is first copied into a file in the app's external "cache" directory, on the caller's
 * thread. The copy is then compressed at quality 80 into the app's external Pictures directory and
 * passed to Tools.saveBitmapToFile. Finally a fileBean with the caller's position is set.
 */
package com.Tool.androidtools.ui.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.bean.fileBean
import com.Tool.androidtools.utils.Tools
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCompressionViewModel : BaseViewModel() {
    val compressionLiveData = MutableLiveData<fileBean>()
    fun compression(context: Context,uri: Uri,position:Int){
        // Adding the position keeps names apart when one tap starts several rows in the same
        // millisecond, such as T_0 and T_1.
        val timeStamp= "${System.currentTimeMillis()}_$position"
        val compressName = "Compress_$timeStamp"
        val imageFile = File(context.getExternalFilesDir("cache"), "$timeStamp.jpg")
        val compressFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$compressName.jpg")
        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream!!.use { input -> FileOutputStream(imageFile).use { input.copyTo(it) } }
        // Compression runs on the IO dispatcher; the result is set back on Main, as postValue keeps
        // only the latest of two quick posts and the other row would never show its result.
        CoroutineScope(Dispatchers.IO).launch {
            Compressor.compress(context,imageFile){
                quality(80)
                destination(compressFile)
            }
            Tools.saveBitmapToFile(context,FileInputStream(compressFile).use { BitmapFactory.decodeStream(it) },compressName)

            // The reported size is the compressed file's length in bytes, as a string.
            withContext(Dispatchers.Main) { compressionLiveData.value = fileBean(position,compressFile.length().toString()) }
        }
    }
}
