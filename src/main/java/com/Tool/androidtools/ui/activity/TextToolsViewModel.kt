/*
 * Converts text to and from standard Base64 over UTF-8 bytes; for example "hi" encodes to "aGk=",
 * and decoding invalid text throws IllegalArgumentException.
 */
package com.Tool.androidtools.ui.activity

import com.Tool.androidtools.BaseViewModel
import java.nio.charset.Charset
import java.util.Base64

class TextToolsViewModel : BaseViewModel() {

    fun textToBase64(s : String): String {
        return Base64.getEncoder().encodeToString(s.toByteArray(Charset.forName("utf-8")))
    }
    fun base64ToText(s : String):String{
        return String(Base64.getDecoder().decode(s),Charset.forName("utf-8"))
    }

}
