/*
 * Lists "today in history" entries in a two-column staggered grid. It loads the default page on
 * start and reloads for any month and day picked in a date dialog. Each list the view model posts
 * is passed to the adapter. A date pick builds an MMdd key in time and calls getData again.
 */
package com.Tool.androidtools.ui.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.icu.util.Calendar
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.HistoryAdapter
import com.Tool.androidtools.databinding.ActivityTodayInHistoryBinding

class TodayInHistoryActivity : AppCompatActivity() {

    private var _bind : ActivityTodayInHistoryBinding? = null
    private val bind get() = _bind!!
    private lateinit var viewModel: TodayInHistoryViewModel
    /**
     * Starts blank, which makes the first load fetch the default page; after a pick it holds the
     * MMdd key.
     */
    private var time = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TodayInHistoryViewModel::class.java]

        _bind = ActivityTodayInHistoryBinding.inflate(layoutInflater)
        setContentView(bind.root)

        //初始化 adapter
        val adapter = HistoryAdapter(this)
        bind.historyList.apply {
            layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
        }

        //监听数据
        viewModel.historyListData.observe(this){
            // Runs on the main thread for every list posted by getData, including an empty one.
            adapter.addList(it)
        }

        viewModel.getData(time)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu,menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.calendar -> {
                openCalendarDialog()
            }
        }
        // The superclass result is returned for every item, including calendar after its dialog
        // opens.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    private fun openCalendarDialog(){
        val c = Calendar.getInstance()
        val dp = DatePickerDialog(this,{ _, _, month, dayOfMonth ->
            val m = when(month){
                0 -> "01"
                1 -> "02"
                2 -> "03"
                3 -> "04"
                4 -> "05"
                5 -> "06"
                6 -> "07"
                7 -> "08"
                8 -> "09"
                9 -> "10"
                10 -> "11"
                11 -> "12"
                else -> "01"
            }
            // Pads single-digit days to two digits and leaves 10 through 31 as they are.
            val d = when(dayOfMonth){
                1 -> "01"
                2 -> "02"
                3 -> "03"
                4 -> "04"
                5 -> "05"
                6 -> "06"
                7 -> "07"
                8 -> "08"
                9 -> "09"
                else -> dayOfMonth.toString()
            }
            // For example, 5 March arrives as month 2, day 5 and gives "0305"; 25 December gives
            // "1225".
            time = m + d
            viewModel.getData(time)

        },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH))
        dp.show()
    }
}
