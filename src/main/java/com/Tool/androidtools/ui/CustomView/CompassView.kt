/*
 * Draws a compass dial: a black background, a white tick every 5 degrees running from an inner to
 * an outer radius, a letter at each quarter turn, and two coloured circles at those radii.
 * onSizeChanged derives both radii from the view width, and onDraw reads them after moving the
 * origin to the view centre, so the dial's size follows the width alone.
 */
package com.Tool.androidtools.ui.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.Tool.androidtools.R

class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private var outTheCirclePaint: Paint
    private var inTheCirclePaint: Paint
    private var line: Paint
    private var text: Paint
    private var mWidth = 0.0f
    private var mHeight = 0.0f
    /**
     * Both radii are 0 from init until onSizeChanged sets them to a quarter and a third of the
     * width; for example, a 400 px wide view gives 100 and about 133.3.
     */
    private var inRadius: Float
    private var outRadius: Float

    init {
        inRadius = mWidth/6.0f
        outRadius = mWidth/4.0f

        inTheCirclePaint=Paint().apply {
            style=Paint.Style.STROKE
            strokeWidth=5.0f
            isAntiAlias=true
            strokeCap = Paint.Cap.ROUND
            isAntiAlias=false
            color=resources.getColor(R.color.purple_500,null)
        }

        outTheCirclePaint=Paint().apply {
            style=Paint.Style.STROKE
            strokeWidth=5.0f
            isAntiAlias=true
            strokeCap = Paint.Cap.ROUND
            color=resources.getColor(R.color.purple_700,null)
        }

        line=Paint().apply {
            style=Paint.Style.STROKE
            strokeWidth=5.0f
            isAntiAlias=true
            strokeCap = Paint.Cap.ROUND
            color=resources.getColor(R.color.white,null)
        }

        text=Paint().apply {
            strokeWidth=1.0f
            isAntiAlias=true
            textSize=35.0f
            strokeCap = Paint.Cap.ROUND
            typeface=Typeface.DEFAULT_BOLD
            color=resources.getColor(R.color.white,null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth=w.toFloat()
        mHeight=h.toFloat()
        inRadius = mWidth/4.0f
        outRadius = mWidth/3.0f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.apply {
            // The filter's second argument sets the anti-alias and bitmap-filter flags on every
            // paint drawn through this canvas, whatever each Paint itself holds.
            drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            drawColor(Color.BLACK)
            // The translate is undone by restoreToCount in finally, so later drawing on this
            // canvas keeps its own origin even if a draw call throws.
            val saveCount = save()
            translate(mWidth/2.0f, mHeight/2.0f)
            try {
                for (i in 0 until 360 step 5){
                    // Sine gives x and cosine gives y, and canvas y grows downward, so 0 degrees
                    // points straight down and 90 points right; at inRadius 100, i = 90 yields a
                    // tick from (100, 0) to about (133.3, 0).
                    val inStartX = Math.sin(Math.toRadians(i.toDouble())) * inRadius
                    val outStartX = Math.sin(Math.toRadians(i.toDouble())) * outRadius

                    val inStartY = Math.cos(Math.toRadians(i.toDouble())) * inRadius
                    val outStartY = Math.cos(Math.toRadians(i.toDouble())) * outRadius

                    drawLine(inStartX.toFloat(),inStartY.toFloat(),outStartX.toFloat(),outStartY.toFloat(), line)
                    // Labels go at 0, 90, 180 and 270 degrees (south, east, north, west), at 80% of
                    // the inner radius (divided by 1.25), so they sit inside the inner circle.
                    if (i % 90 ==0 ){
                        drawText("senw"[i / 90].toString(),(inStartX/1.25).toFloat(),(inStartY/1.25).toFloat(),text)
                    }
                }
                drawCircle(0F, 0F, inRadius, inTheCirclePaint)
                drawCircle(0F, 0F, outRadius, outTheCirclePaint)
            }finally {
                restoreToCount(saveCount)
            }
        }
    }
}
