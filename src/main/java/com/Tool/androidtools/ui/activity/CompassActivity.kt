/*
 * Inflates ac_compass in onCreate and sets it as the content; onDestroy drops the binding, so it
 * is held only while the activity lives.
 */
package com.Tool.androidtools.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.AcCompassBinding

/**
 * Shows the compass view of ac_compass.
 */
class CompassActivity : AppCompatActivity() {
    private var _bind: AcCompassBinding? = null
    private val binding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = AcCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        _bind = null
        super.onDestroy()
    }
}
