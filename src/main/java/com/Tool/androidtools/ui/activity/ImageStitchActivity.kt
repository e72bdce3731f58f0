/*
 * Lets the user collect JPEG images into a three-column grid, join them vertically or horizontally
 * through ImageStitchViewModel, and save the joined bitmap. Each pick goes through a system
 * chooser, and onActivityResult appends the returned URI to the adapter; tapping an image removes
 * it. The perform button passes the adapter's list to the view model method that matches the radio
 * selection. The bitmapLiveData observer writes each emitted bitmap to a timestamped file and then
 * empties the grid. The binding exists only from the inflate in onCreate until onDestroy.
 */
package com.Tool.androidtools.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.AddImageListener
import com.Tool.androidtools.adapter.AddPictureAdapter
import com.Tool.androidtools.adapter.ImageDeleteListener
import com.Tool.androidtools.databinding.ActivityImageStitchBinding
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageStitchActivity : AppCompatActivity() {

    private var _bind: ActivityImageStitchBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy sets _bind to null.
     */
    val bind get() = _bind!!

    private lateinit var viewModel: ImageStitchViewModel

    /**
     * Created in onCreate, and its imageList is the list of picked images that the stitch calls
     * read.
     */
    var mAdapter: AddPictureAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ImageStitchViewModel::class.java]
        _bind = ActivityImageStitchBinding.inflate(layoutInflater)
        setContentView(bind.root)
        val context = this
        mAdapter = AddPictureAdapter(context)
        bind.imageList.layoutManager = GridLayoutManager(context, 3)
        bind.imageList.adapter = mAdapter
        mAdapter?.let {
            it.setAddImageListener(object : AddImageListener {
                override fun addImage(view: View) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    // Only the JPEG MIME type is requested, and the chosen item returns to
                    // onActivityResult under the ImageStitch_PICK_PHOTO request code.
                    intent.type = "image/jpeg"
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            "请选择图片"
                        ), Constant.ImageStitch_PICK_PHOTO
                    )
                }
            })
            it.setImageDeleteList(object : ImageDeleteListener {
                override fun imageClick(position: Int, uri: Uri) {
                    // Removal goes by the tapped position alone, and the uri argument is not
                    // consulted.
                    mAdapter?.deleteImageItem(position)
                }
            })
        }
        bind.perform.setOnClickListener {
            // With an empty list a tap does nothing, and the !! throws if the adapter or its list
            // is null.
            if (mAdapter?.imageList?.size!! > 0) {
                // Vertical is used only when that button is checked, and any other state falls to
                // horizontal.
                if (bind.vertical.isChecked) {
                    viewModel.verticalImageStitch(
                        context, mAdapter?.imageList!!
                    )
                } else {
                    viewModel.horizontalImageStitch(
                        context, mAdapter?.imageList!!
                    )
                }
            }
        }

        // The observer is tied to this activity's lifecycle, and when Tools.getPermissions returns
        // false the emitted bitmap is dropped, not kept for later.
        viewModel.bitmapLiveData.observe(this) { b ->
            if (Tools.getPermissions(this@ImageStitchActivity)) {
                // Writing the file runs on the IO dispatcher, and only the adapter and Snackbar
                // updates switch back to the main thread, unless the screen was destroyed meanwhile.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Appending the current millisecond time gives successive saves different
                    // names.
                    val fileName = "Stitch_${System.currentTimeMillis()}"
                    if (Tools.saveBitmapToFile(
                            this@ImageStitchActivity, b, fileName
                        )
                    ) {
                        withContext(Dispatchers.Main) {
                            // The grid is cleared only after a successful save, so a failed save
                            // keeps the images and shows no message.
                            mAdapter?.cleanAllData()
                            Snackbar.make(
                                bind.root, "保存成功$fileName", Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
        bind.radioGroup.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Sets both buttons explicitly so exactly one direction stays checked.
                when (checkedId) {
                    R.id.vertical -> {
                        bind.vertical.isChecked = true
                        bind.horizontal.isChecked = false
                    }

                    R.id.horizontal -> {
                        bind.vertical.isChecked = false
                        bind.horizontal.isChecked = true
                    }
                }
            }

        })
        // Vertical is the default each time the activity is created.
        bind.vertical.isChecked = true
        bind.horizontal.isChecked = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results add nothing.
        if (resultCode == RESULT_OK && requestCode == Constant.ImageStitch_PICK_PHOTO) {
            // Throws if an OK result arrives without an intent, and the returned URI is passed to
            // the adapter unchecked.
            mAdapter!!.addImageItem(data!!.data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }
}
