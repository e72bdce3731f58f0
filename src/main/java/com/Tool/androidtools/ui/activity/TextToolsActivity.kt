/*
 * Base64-encodes or decodes the input field through TextToolsViewModel and puts the result in the
 * output field, which can then be copied to the clipboard. Both convert buttons do nothing on
 * empty input. A failed decode shows a Snackbar and leaves the output unchanged.
 */
package com.Tool.androidtools.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Tool.androidtools.databinding.ActivityTextToolsBinding
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class TextToolsActivity : AppCompatActivity() {
    private lateinit var viewModel: TextToolsViewModel
    private val TAG = "TextToolsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTextToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[TextToolsViewModel::class.java]

        binding.encryption.setOnClickListener {
            if (binding.input.text.toString().isNotEmpty())
                binding.output.text = viewModel.textToBase64(binding.input.text.toString())
        }
        binding.decryption.setOnClickListener {
            if (binding.input.text.toString().isNotEmpty())
                // The java.util.Base64 decoder throws IllegalArgumentException for text that is
                // not valid Base64, which the catch turns into a message.
                try {
                    binding.output.text = viewModel.base64ToText(binding.input.text.toString())
                } catch (e: IllegalArgumentException) {
                    Snackbar.make(binding.root, "不是Base64文本", Snackbar.LENGTH_LONG).show()
                }
        }
        binding.copyText.setOnClickListener {
            // Checks the output field rather than the input, so copying works only after a
            // successful encode or decode.
            if (binding.output.text.toString().isNotEmpty()){
                //copy
                Tools.copyText(this,binding.output.text.toString())
                Snackbar.make(binding.root,"已复制至剪切板", Snackbar.LENGTH_LONG).show()
            }else
                Snackbar.make(binding.root,"文本为空", Snackbar.LENGTH_LONG).show()

        }
    }


}
