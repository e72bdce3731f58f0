package com.Tool.androidtools.ui.CustomView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Drawing board: finger strokes drawn with a pen or wiped with an eraser. Strokes are kept in
 * order so they can be undone and redone; they are painted on an offscreen bitmap, where the
 * eraser clears pixels and lets the view's background show through.
 */
class PaletteView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class Mode {
        DRAW, ERASER
    }

    private class Stroke(val path: Path, val paint: Paint)

    private var currentMode = Mode.DRAW

    private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        color = Color.BLACK
    }

    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 50f
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    //已画的笔画
    private val drawnStrokes = mutableListOf<Stroke>()

    //撤销的笔画，供恢复
    private val removedStrokes = mutableListOf<Stroke>()

    private var bufferBitmap: Bitmap? = null
    private var bufferCanvas: Canvas? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setMode(mode: Mode) {
        currentMode = mode
    }

    /**
     * Takes back the last stroke; it can be brought back with redo.
     */
    fun undo() {
        if (drawnStrokes.isNotEmpty()) {
            removedStrokes.add(drawnStrokes.removeAt(drawnStrokes.size - 1))
            invalidate()
        }
    }

    fun redo() {
        if (removedStrokes.isNotEmpty()) {
            drawnStrokes.add(removedStrokes.removeAt(removedStrokes.size - 1))
            invalidate()
        }
    }

    fun clear() {
        drawnStrokes.clear()
        removedStrokes.clear()
        invalidate()
    }

    /**
     * The board as a picture, background included.
     */
    fun buildBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bufferCanvas = Canvas(bufferBitmap!!)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bufferBitmap ?: return
        // Repainted from the stroke list, so undo and redo need no other bookkeeping.
        bitmap.eraseColor(Color.TRANSPARENT)
        for (stroke in drawnStrokes) {
            bufferCanvas?.drawPath(stroke.path, stroke.paint)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path()
                path.moveTo(x, y)
                val paint = if (currentMode == Mode.DRAW) drawPaint else eraserPaint
                drawnStrokes.add(Stroke(path, Paint(paint)))
                // A new stroke ends what could be redone.
                removedStrokes.clear()
            }
            MotionEvent.ACTION_MOVE -> {
                drawnStrokes.lastOrNull()?.path?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            }
            MotionEvent.ACTION_UP -> {
                drawnStrokes.lastOrNull()?.path?.lineTo(x, y)
            }
            else -> return false
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
