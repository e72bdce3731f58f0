/*
 * Saves a drawing off the main thread and reports through runningState: LOAD is set directly, so
 * callers must be on the main thread, then an IO coroutine posts SUCCESS or FAIL from the boolean
 * result of Tools.saveBitmapToFile.
 */
package com.Tool.androidtools.ui.activity

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.utils.Tools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawingBoardViewModel : BaseViewModel(){

    val runningState = MutableLiveData<RunningState>()

    fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String) {
        runningState.value = RunningState.LOAD
        CoroutineScope(Dispatchers.IO).launch {
            if (Tools.saveBitmapToFile(context, bitmap, "Draw_$fileName"))
                runningState.postValue(RunningState.SUCCESS) else
                runningState.postValue(RunningState.FAIL)
        }
    }
}
