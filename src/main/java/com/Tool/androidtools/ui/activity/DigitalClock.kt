package com.Tool.androidtools.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.ActivityDigitalClockBinding
import com.robinhood.ticker.TickerUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rolling clock: the ticker shows the time as HH:mm:ss and moves on each second.
 */
class DigitalClock : AppCompatActivity() {
    private var _bind: ActivityDigitalClockBinding? = null
    private val binding get() = _bind!!

    private val handler = Handler(Looper.getMainLooper())
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val tick = object : Runnable {
        override fun run() {
            binding.tickerView.setText(timeFormat.format(Date()))
            // The next tick lands on the start of the next second.
            handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityDigitalClockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Digits roll through 0-9; the colons are not in the list and are set directly.
        binding.tickerView.setCharacterLists(TickerUtils.provideNumberList())
        handler.post(tick)
    }

    override fun onDestroy() {
        // Stopped before the binding goes, so no tick reads a cleared binding.
        handler.removeCallbacks(tick)
        _bind = null
        super.onDestroy()
    }
}
