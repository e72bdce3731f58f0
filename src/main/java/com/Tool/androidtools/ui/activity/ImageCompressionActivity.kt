/*
 * Lets the user pick JPEG images one at a time into a list, then compress every row not yet
 * compressed. Each picked image arrives in onActivityResult and is appended to
 * ImageCompressAdapter. Pressing perform hands each uncompressed row's uri and list index to
 * ImageCompressionViewModel.compression. compressionLiveData later returns a fileBean holding that
 * index and the new size, which the observer writes into the same row. The index is the only link
 * between a request and its result, so rows must keep their positions while compressions run.
 */
package com.Tool.androidtools.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.Tool.androidtools.R
import com.Tool.androidtools.adapter.ImageCompressAdapter
import com.Tool.androidtools.bean.ImageCompressBean
import com.Tool.androidtools.databinding.AcImageOmpressionBinding
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar

class ImageCompressionActivity : AppCompatActivity() {
    private lateinit var viewModel: ImageCompressionViewModel

    private var _binding: AcImageOmpressionBinding? = null

    /**
     * Non-null only between onCreate and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var imageCompressAdapter: ImageCompressAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ImageCompressionViewModel::class.java]
        _binding = AcImageOmpressionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageCompressAdapter = ImageCompressAdapter(this)
        binding.addImageLayout.setOnClickListener {
            if (Tools.getPermissions(this)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/jpeg"
                // The same request code is what onActivityResult matches to accept the picked
                // image.
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), Constant.ImageCompression_PICK_PHOTO)

            } else {
                Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_SHORT).show()
            }
        }
        binding.imageList.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = imageCompressAdapter
        }
        viewModel.compressionLiveData.observe(this) {
            // A result for a row that 清空 has removed is dropped.
            if (it.position >= imageCompressAdapter!!.imageList.size) return@observe
            // Marking the row compressed makes a later press of perform skip it.
            imageCompressAdapter!!.imageList[it.position].isCompress = true
            imageCompressAdapter!!.imageList[it.position].after_file_size = it.fileSize
            imageCompressAdapter!!.imagePositionChange(it.position,imageCompressAdapter!!.imageList[it.position])
        }
        binding.perform.setOnClickListener {
            if (imageCompressAdapter?.imageList!=null&&imageCompressAdapter!!.imageList.size>0){
                // onEach gives no index, so i counts alongside it; the third row is sent with
                // position 2, which the observer uses to find the row again.
                var i =0
                imageCompressAdapter?.imageList?.onEach {
                    if (!imageCompressAdapter!!.imageList[i].isCompress){
                        viewModel.compression(this,it.uri!!,i)
                    }
                    i++
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.ImageCompression_PICK_PHOTO) {
            // The row starts with the picked uri and the size Tools.getFileSize reports for it;
            // the observer fills in its compressed state later.
            imageCompressAdapter!!.addImageList(ImageCompressBean(data?.data,false,Tools.getFileSize(this,data?.data!!),"0"))
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ac_image_compress_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear_all){
            imageCompressAdapter!!.clearImageList()
        }
        return false
    }

    override fun onDestroy() {
        // Drops the view binding so the activity no longer holds the inflated views after
        // destruction.
        _binding = null
        super.onDestroy()
    }
}
