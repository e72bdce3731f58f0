/*
 * Shows a dialog that reports a file transfer. The chained setters store the name, size and path,
 * onCreate copies them into the layout, and setTotalSize moves the progress bar and reveals a
 * close button on the final byte. The setters must run before the dialog is first shown, because
 * onCreate reads the fields only then.
 */
package com.Tool.androidtools.ui.CustomView

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.Tool.androidtools.R

class DownLoadDialog @JvmOverloads constructor(context: Context, themeResid: Int = 0) :
    Dialog(context, R.style.dialog_bottom_full) {

    private var fileName = ""
    private var fileSize = 0L
    private var filePath = ""

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        window!!.setWindowAnimations(R.style.share_animation)
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setContentView(R.layout.dialog_download_file)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.fileName).text = fileName
        // Integer division gives whole mebibytes, so any file under 1 MB displays as 0Mb.
        findViewById<TextView>(R.id.fileSize).text = "${fileSize/1024/1024}Mb"
        findViewById<TextView>(R.id.TransferFilePath).text = filePath
    }

    fun setTotalSize(totalBytesTransferred: Long) {
        val per = totalBytesTransferred/1024/1024
        val size = fileSize/1024/1024
        // When the whole-MB size exceeds 1, the ratio uses whole megabytes, so progress moves in
        // MB steps: 5 MB of a 10 MB file gives 50. Smaller files use the raw byte counts instead,
        // keeping the bar from sitting at 0.
        if (size>1){
            findViewById<ProgressBar>(R.id.progress).progress = (per/size.toDouble()*100).toInt()
        }else{
            findViewById<ProgressBar>(R.id.progress).progress = (totalBytesTransferred/fileSize.toDouble()*100).toInt()
        }
        // The close button appears once the last byte has arrived.
        if (totalBytesTransferred == fileSize){
            val view = findViewById<RelativeLayout>(R.id.action_layout)
            view.visibility=View.VISIBLE
            // The listener is set again on every call that reports the full size, replacing the
            // previous one.
            view.findViewById<Button>(R.id.close).setOnClickListener {
                dismiss()
            }
        }
    }


    fun setFileName(fileName:String):DownLoadDialog{
        this.fileName = fileName
        return this
    }

    fun setFileSize(fileSize:Long):DownLoadDialog{
        this.fileSize = fileSize
        return this
    }

    fun setDownLoadPath(filePath:String):DownLoadDialog{
        this.filePath = filePath
        return this
    }



}
