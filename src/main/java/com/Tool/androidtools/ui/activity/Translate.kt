/*
 * Sends the input text to TranslateViewModel when the translate button is pressed. It shows the
 * first result's target text in the output field whenever translatedLiveData changes, and a
 * failure message when there is none.
 */
package com.Tool.androidtools.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Tool.androidtools.databinding.ActivityTranslateBinding

class Translate : AppCompatActivity() {

    private var _bind : ActivityTranslateBinding? = null
    private val bind get() = _bind!!
    private lateinit var viewModel: TranslateViewModel

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[TranslateViewModel::class.java]

        _bind = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // Registered before any request can start, so every result reaches the output field.
        viewModel.translatedLiveData.observe(this){
            // Shows the target text of the first translation result, or that there is none.
            bind.outPutText.text= it?.translateResult?.firstOrNull()?.firstOrNull()?.tgt ?: "翻译失败"
        }

        bind.translate.setOnClickListener {
            // The emptiness check uses the untrimmed text, so whitespace-only input still passes
            // and is sent as an empty string after trim.
            if (bind.originalText.text.toString().isNotEmpty()){
                viewModel.translateText(bind.originalText.text.toString().trim())
            }
        }

    }


}
