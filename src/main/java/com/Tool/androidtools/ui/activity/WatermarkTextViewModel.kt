/*
 * Holds the current watermark settings, which the setters change, and builds centred text or image
 * watermarks from them. Each build reads the fields at the moment it is called, so setters must
 * run before getWatermarkText or getWatermarkImage to take effect. The text and image builders
 * share one alpha and one rotation value, while text size, colour and image size apply only to
 * their own kind.
 */
package com.Tool.androidtools.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText

import com.Tool.androidtools.BaseViewModel
import com.Tool.androidtools.R
import com.watermark.androidwm_light.bean.WatermarkImage
import com.watermark.androidwm_light.bean.WatermarkText

class WatermarkTextViewModel : BaseViewModel() {
    private  var watermarkText: WatermarkText? = null
    private var watermarkImage: WatermarkImage?= null
    private var mTextAlpha: Int = 255
    private var mTextSize:Double  = 20.0
    private var mImageSize: Double = 0.1
    private var mMargin: Double = 0.5
    private var mRotation: Double = 30.0
    private var mColor: Int = Color.WHITE



    /**
     * Builds a fresh WatermarkText from the EditText on every call and replaces the one kept
     * before. A setter called afterwards only affects the next build.
     */
    fun getWatermarkText(text: EditText): WatermarkText {
        watermarkText = WatermarkText(text)
            .setPositionX(0.5)//设置水印横向位置
            .setPositionY(0.5)
            .setTextFont(R.font.t)
            .setTextColor(mColor)
            .setTextAlpha(mTextAlpha)
            .setRotation(mRotation)//倾斜度数
            .setTextSize(mTextSize)
        return watermarkText!!
    }

    /**
     * Uses the same alpha and rotation fields as the text builder, so setWatermarkAlpha(128)
     * changes both kinds. The size comes from mImageSize, which defaults to 0.1.
     */
    fun getWatermarkImage(bitmap: Bitmap): WatermarkImage {
        watermarkImage = WatermarkImage(bitmap)
            .setPositionX(0.5)//设置水印横向位置
            .setPositionY(0.5)
            .setImageAlpha(mTextAlpha)
            .setRotation(mRotation)//倾斜度数
            .setSize(mImageSize)
        return watermarkImage!!
    }

    fun setWatermarkAlpha(textAlpha: Int) {
        mTextAlpha = textAlpha
    }

    fun setWatermarkRotation(rotation: Double) {
        mRotation = rotation
    }

    fun setTextSize(textSize: Double) {
        mTextSize = textSize
    }

    /**
     * Only 1, 2 and 3 change mMargin, to 0.5, 10.5 and 20.5. Any other value, such as 5, keeps the
     * previous margin.
     */
    fun setMargin(margin: Int) {
        when(margin){
            1->mMargin = 0.5
            2->mMargin = 10.5
            3->mMargin = 20.5
        }
    }

    fun setColor(color: Int) {
        mColor = color
    }

    fun setImageSize(imageSize: Double) {
        mImageSize = imageSize
    }

}
