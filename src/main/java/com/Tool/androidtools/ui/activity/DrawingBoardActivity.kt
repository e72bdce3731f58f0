/*
 * Hosts a drawing board where the tool buttons and menu items drive the PaletteView, and saving
 * hands the rendered bitmap to DrawingBoardViewModel. The view model's runningState LiveData flows
 * back to a single progress dialog, which is shown while a save is loading and dismissed on any
 * other state. The binding lives from onCreate until onDestroy clears it, so binding must not be
 * read outside that window.
 */
package com.Tool.androidtools.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.ActivityDrawingboardBinding
import com.Tool.androidtools.ui.CustomView.PaletteView
import com.Tool.androidtools.utils.MyDialog
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class DrawingBoardActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var viewModel: DrawingBoardViewModel
    private var _binding: ActivityDrawingboardBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy sets _binding to null.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DrawingBoardViewModel::class.java]
        _binding = ActivityDrawingboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pen.isSelected = true
        binding.paletteView.setBackgroundColor(Color.WHITE)

        val mDialog = MyDialog.showDialog(
            this, "提示", "保存中", false, false, true, null
        ).create()

        // The dialog is built once and reused for every save; LOAD shows it, and every other
        // state, FAIL included, dismisses it.
        viewModel.runningState.observe(this) {
            when (it) {
                BaseViewModel.RunningState.LOAD -> mDialog.show()
                BaseViewModel.RunningState.CANCEL -> mDialog.dismiss()
                BaseViewModel.RunningState.SUCCESS -> mDialog.dismiss()
                else -> mDialog.dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.previous_step -> binding.paletteView.undo()
            R.id.next_step -> binding.paletteView.redo()
            // Pen and eraser are exclusive: selecting one clears the other's selected state and
            // switches the palette mode to match.
            R.id.pen -> {
                v.isSelected = true
                binding.eraser.isSelected = false
                binding.paletteView.setMode(PaletteView.Mode.DRAW)
            }
            R.id.eraser -> {
                v.isSelected = true
                binding.pen.isSelected = false
                binding.paletteView.setMode(PaletteView.Mode.ERASER)
            }
            R.id.clear -> binding.paletteView.clear()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_drawboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_draw -> {
                // Without permission nothing is saved and a Snackbar shows R.string.tip; with it,
                // the file name is the current epoch milliseconds, e.g. "12345", which the view
                // model turns into "Draw_12345".
                if (Tools.getPermissions(this)) {
                    val saveBitmap = binding.paletteView.buildBitmap()
                    viewModel.saveBitmapToFile(this, saveBitmap, System.currentTimeMillis().toString())
                } else Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
            }
        }
        // Returns false for every item, save_draw included.
        return false
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
