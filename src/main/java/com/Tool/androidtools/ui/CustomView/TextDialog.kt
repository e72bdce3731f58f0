/*
 * Shows a centred, full-width dialog holding a single text view whose message is supplied after
 * construction. The layout is inflated in init, so setText can look up R.id.dialog_text at any
 * point afterwards. setText returns the dialog itself for chaining, as in
 * TextDialog(ctx).setText(msg).show().
 */
package com.Tool.androidtools.ui.CustomView

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.Tool.androidtools.R

class TextDialog (
    context: Context,
    themeResId: Int
) : Dialog(context, R.style.dialog_bottom_full) {

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window!!.setWindowAnimations(R.style.share_animation)
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(R.layout.dialog_text)
    }
    constructor(context: Context) : this(context,0)
    private var textView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    fun setText(message:String):TextDialog{
        // The view is looked up again on every call rather than cached once.
        textView = window!!.findViewById(R.id.dialog_text)
        textView!!.setText(message)
        return this
    }
}
