/*
 * Lets the user pick a base image and either a text or an image watermark, tiles that watermark
 * over the base image as a live preview, and saves the preview to a file. The picked bitmaps live
 * in thumb and waterThumb, and isTextWater decides which kind builderText draws. Alpha, rotation,
 * size and color are held by the view model: each control stores its value there first and then
 * calls builderText to redraw. Saving reads the composed image back from the preview view rather
 * than rebuilding it.
 */
package com.Tool.androidtools.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.AcWatermarkBinding
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar
import com.watermark.androidwm_light.WatermarkBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.defaults.colorpicker.ColorPickerPopup

class WatermarkTextActivity : AppCompatActivity() {
    private var _binding: AcWatermarkBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so it must not be read after the screen is
     * destroyed.
     */
    val binding get() = _binding!!
    /**
     * True selects the text watermark. Typing and picking a base image set it, and only picking a
     * watermark image clears it.
     */
    private var isTextWater = true
    /**
     * Base image decoded at half resolution. While it is null, the preview is not redrawn and save
     * does nothing.
     */
    private var thumb: Bitmap? = null
    private var waterThumb: Bitmap? = null
    /**
     * Assigned first in onCreate, before any listener that uses it can fire.
     */
    lateinit var viewModel: WatermarkTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[WatermarkTextViewModel::class.java]
        _binding = AcWatermarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBackground.setOnClickListener {
            // Without permission, a tip is shown instead of the picker.
            if (Tools.getPermissions(this)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/jpeg"
                // The request code tells onActivityResult whether the base image or the watermark
                // image was picked.
                startActivityForResult(
                    Intent.createChooser(intent, "请选择图片"),
                    Constant.Watermark_PICK_PHOTO
                )
            } else Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
        }

        binding.imageWatermark.setOnClickListener {
            if (Tools.getPermissions(this)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/jpeg"
                startActivityForResult(
                    Intent.createChooser(intent, "请选择图片"),
                    Constant.Watermark_PICK_PHOTO_WATER
                )
            } else Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
        }

        binding.watermarkTextColor.setOnClickListener {
            ColorPickerPopup.Builder(this)
                .initialColor(Color.WHITE) // Set initial color
                .enableBrightness(true) // Enable brightness slider or not
                .enableAlpha(true) // Enable alpha slider or not
                .okTitle("选择")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(it, object : ColorPickerPopup.ColorPickerObserver() {
                    // Only the confirmed color is applied: it goes to the view model, redraws the
                    // preview and tints the button.
                    override fun onColorPicked(color: Int) {
                        viewModel.setColor(color)
                        builderText()
                        binding.watermarkTextColor.setColorFilter(color)
                    }

                    // Live changes while dragging are ignored.
                    override fun onColor(color: Int, fromUser: Boolean) {}
                })
        }

        binding.save.setOnClickListener {
            if (thumb != null) {
                // The builder is created from the preview ImageView, so the saved image is what
                // the preview currently shows. It is built on the main thread because it reads a
                // view.
                val outputImage =
                    WatermarkBuilder.create(this, binding.thumb).watermark.outputImage
                // The file is written on the IO dispatcher, and the Snackbar calls switch back to
                // Main unless the screen was destroyed meanwhile.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The millisecond timestamp keeps each saved file name distinct, giving
                    // "Watermark_" followed by the time.
                    val timestamp = System.currentTimeMillis()
                    val result =
                        Tools.saveBitmapToFile(this@WatermarkTextActivity, outputImage, "Watermark_$timestamp")
                    if (result) {
                        // 保存成功
                        withContext(Dispatchers.Main) {
                            Snackbar.make(binding.root, "已保存至" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        // 保存失败
                        withContext(Dispatchers.Main) {
                            Snackbar.make(binding.root, "保存失败", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
        binding.watermarkAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.setWatermarkAlpha(progress)
                builderText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.watermarkAngle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress is passed on as a Double with no scaling.
                viewModel.setWatermarkRotation(progress.toDouble())
                builderText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.watermarkSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // One seek bar serves both modes. In text mode progress is the text size;
                // otherwise it is divided by 100, so progress 25 gives an image size of 0.25. The
                // value for the other mode is left as it was.
                if (isTextWater){
                    viewModel.setTextSize(progress.toDouble())
                    builderText()
                }else{
                    viewModel.setImageSize(progress.toDouble().div(100))
                    builderText()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.watermarkText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit switches back to text mode, even while an image watermark is shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isTextWater = true
                builderText()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Listeners fire only on change, so the starting positions of the controls are copied into
        // the view model here.
        initData()
    }
    private fun initData(){
        viewModel.setWatermarkAlpha(binding.watermarkAlpha.progress)
        viewModel.setWatermarkRotation(binding.watermarkAngle.progress.toDouble())
        // The starting size seek bar value is stored only as the text size.
        viewModel.setTextSize(binding.watermarkSize.progress.toDouble())
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the bitmaps and the mode unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constant.Watermark_PICK_PHOTO -> {
                    //原图
                    val bitmapFactoryOption = BitmapFactory.Options()
                    // With inJustDecodeBounds set, the decode reads only the dimensions into the
                    // options and returns null.
                    bitmapFactoryOption.inJustDecodeBounds = true
                    thumb =
                        contentResolver.openInputStream(data!!.data!!).use { BitmapFactory.decodeStream(it, null, bitmapFactoryOption) }
                    bitmapFactoryOption.inJustDecodeBounds = false
                    // A sample size of 2 halves each side, so 4000×3000 becomes 2000×1500, a
                    // quarter of the pixels.
                    bitmapFactoryOption.inSampleSize = 2
                    // A fresh stream is opened because the first one has already been read and
                    // closed by use.
                    thumb = contentResolver.openInputStream(data.data!!).use {
                        BitmapFactory.decodeStream(it, null, bitmapFactoryOption)
                    }
                    isTextWater = true
                }
                Constant.Watermark_PICK_PHOTO_WATER -> {
                    //水印
                    val bitmapFactoryOption = BitmapFactory.Options()
                    bitmapFactoryOption.inJustDecodeBounds = true
                    waterThumb =
                        contentResolver.openInputStream(data!!.data!!).use { BitmapFactory.decodeStream(it, null, bitmapFactoryOption) }
                    bitmapFactoryOption.inJustDecodeBounds = false
                    bitmapFactoryOption.inSampleSize = 2
                    waterThumb = contentResolver.openInputStream(data.data!!).use {
                        BitmapFactory.decodeStream(it, null, bitmapFactoryOption)
                    }
                    // Picking a watermark image switches to image mode.
                    isTextWater = false
                }
            }
            // Redraws once for either kind of pick.
            builderText()
        }
    }
    internal fun builderText(){
        // Copying the properties into locals lets the null checks below smart-cast them.
        val thumb = thumb
        val waterThumb = waterThumb
        // Text mode needs only the base image, while image mode needs both bitmaps. In any other
        // state the preview is left as it was.
        if (thumb != null && isTextWater) {
            val wmBuilder = WatermarkBuilder.create(this, thumb)
                .loadWatermarkText(viewModel.getWatermarkText(binding.watermarkText))
                .setTileMode(true)
            wmBuilder.watermark.setToImageView(binding.thumb)
        } else if (thumb != null && waterThumb != null && !isTextWater) {
            val wmBuilder = WatermarkBuilder.create(this, thumb)
                .loadWatermarkImage(viewModel.getWatermarkImage(waterThumb))
                .setTileMode(true)
            wmBuilder.watermark.setToImageView(binding.thumb)
        }
    }
    override fun onDestroy() {
        // The binding is released before the superclass call, and any later access through binding
        // throws.
        _binding = null
        super.onDestroy()
    }
}
