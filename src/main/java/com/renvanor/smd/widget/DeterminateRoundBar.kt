/*
 * Draws a circular progress ring whose filled part is split into four quarter segments, each with
 * its own paint. serProgress turns a percentage into degrees in prog and requests a redraw. onDraw
 * then paints the full ring with bgPaint, followed by the coloured arcs up to prog. The paints are
 * created by init, which the only constructor calls, and onDraw force-unwraps them.
 */
package com.renvanor.smd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DeterminateRoundBar : View {
    /**
     * Sweep angle in degrees; inputs from 0 to 100 give values from 0 to 360.
     */
    var prog = 0
    var paint: Paint? = null
    var redPaint: Paint? = null
    var bluePaint: Paint? = null
    var yellowPaint: Paint? = null
    var textPaint: Paint? = null
    var path: Path? = null
    var bgPaint: Paint? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
        textPaint = Paint()
        textPaint?.color = Color.parseColor("#000000")
        textPaint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        textPaint?.setStrokeWidth(2f)
        textPaint?.setTextSize(22f)
        textPaint?.setStyle(Paint.Style.FILL)
        paint = Paint()
        paint?.color = Color.parseColor("#2ecc71")
        paint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        paint?.setStrokeWidth(10f)
        paint?.setStyle(Paint.Style.STROKE)
        redPaint = Paint()
        redPaint?.setStyle(Paint.Style.STROKE)
        redPaint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        redPaint?.setStrokeWidth(10f)
        redPaint?.setColor(Color.parseColor("#c0392b"))
        bluePaint = Paint()
        bluePaint?.setStyle(Paint.Style.STROKE)
        bluePaint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        bluePaint?.setStrokeWidth(10f)
        bluePaint?.setColor(Color.parseColor("#3498db"))
        yellowPaint = Paint()
        yellowPaint?.setStyle(Paint.Style.STROKE)
        yellowPaint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        yellowPaint?.setStrokeWidth(10f)
        yellowPaint?.setColor(Color.parseColor("#f1c40f"))
        bgPaint = Paint()
        bgPaint?.setStyle(Paint.Style.STROKE)
        bgPaint?.setFlags(Paint.ANTI_ALIAS_FLAG)
        bgPaint?.setStrokeWidth(10f)
        bgPaint?.setColor(Color.parseColor("#E6E6E6"))
    }

    fun serProgress(progress: Int) {
        // percentage mapped to degrees of the full circle
        prog = progress * 360 / 100
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val f = RectF()
        val x = canvas.width / 2
        val y = canvas.height / 2
        val percent = paint!!.descent() - paint!!.ascent() / 2f

        // Kotlin's indexed set calls RectF.set(left, top, right, bottom). This insets the arc
        // bounds 10 px from each edge so the 10 px stroke stays inside the view.
        f[10f, 10f, (width - 10).toFloat()] = (height - 10).toFloat()

        canvas.drawArc(f, 0f, 360f, false, bgPaint!!)
        // Angle 0 is the 3 o'clock position, and arcs sweep clockwise: paint covers 0 to 90,
        // redPaint 90 to 180, bluePaint 180 to 270 and yellowPaint 270 to 360. For prog 200, the
        // first two arcs are full quarters and bluePaint sweeps 20 degrees from 180.
        if (prog <= 90) {
            canvas.drawArc(f, 0f, prog.toFloat(), false, paint!!)
        } else if (prog <= 180) {
            canvas.drawArc(f, 0f, 90f, false, paint!!)
            canvas.drawArc(f, 90f, (prog - 90).toFloat(), false, redPaint!!)
        } else if (prog <= 270) {
            canvas.drawArc(f, 0f, 90f, false, paint!!)
            canvas.drawArc(f, 90f, 90f, false, redPaint!!)
            canvas.drawArc(f, 180f, (prog - 180).toFloat(), false, bluePaint!!)
        } else if (prog <= 360) {
            canvas.drawArc(f, 0f, 90f, false, paint!!)
            canvas.drawArc(f, 90f, 90f, false, redPaint!!)
            canvas.drawArc(f, 180f, 90f, false, bluePaint!!)
            canvas.drawArc(f, 270f, (prog - 270).toFloat(), false, yellowPaint!!)
        }
    }
}
