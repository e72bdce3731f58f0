/*
 * Converts the input text to Morse code and back using the character-to-code map from MorseList.
 * Both buttons read the same input field and write to the same output. The binding lives in _bind
 * from onCreate until onDestroy, and reading binding outside that window throws.
 */
package com.Tool.androidtools.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.ActivityMorseCodeAcitivityBinding
import com.Tool.androidtools.utils.MorseList

class MorseCodeActivity : AppCompatActivity() {
    private var _bind: ActivityMorseCodeAcitivityBinding ?= null
    private val binding
        get() = _bind!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityMorseCodeAcitivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val maplist = MorseList().maplist
        binding.encryption.setOnClickListener {
            val s = StringBuilder()
            for (c in binding.input.text.toString()){
                // Map keys are looked up in upper case; a character with no code is left out. A
                // tab ends each code so decryption can split on it.
                s.append(maplist[c.uppercaseChar()] ?: continue)
                s.append("\t")
            }
            binding.output.text = s
        }
        binding.decryption.setOnClickListener {
            val s = StringBuilder()
            // Each tab-separated piece is compared with every map value. A piece that matches none
            // adds nothing, such as the empty piece after encryption's trailing tab.
            for (range in binding.input.text.toString().split("\t")){
                for (c in maplist.entries){
                    if(c.value == range)
                        // Keys are appended in lower case, so encrypting then decrypting "Hi"
                        // returns "hi".
                        s.append(c.key.lowercaseChar())

                }
            }
            binding.output.text = s
        }

    }

    override fun onDestroy() {
        _bind = null
        super.onDestroy()
    }
}
