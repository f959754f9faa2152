/*
 * A text view that counts down from count while a stroked arc shrinks from a full circle to
 * nothing over five seconds, then calls the finished listener. One animator drives both the arc
 * angle and the displayed number, and onDraw paints the arc over the text at the current angle.
 * start() begins or restarts the cycle.
 */
package ua.midanor.b2c.ui.snackbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import ua.midanor.b2c.ui.R

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 10f
    }

    var onCountDownFinishedListener: (() -> Unit)? = null
    /**
     * This only sets the starting number; the animation length stays 5000 ms whatever this value
     * is.
     */
    var count = 5

    var color = Color.WHITE
        set(value) {
            field = value
            setTextColor(value)
            circlePaint.color = value
        }

    var strokeWidth = 10f
        set(value) {
            field = value
            circlePaint.strokeWidth = value
        }

    private var sweepAngle = -360f
    private val valueAnimator = ValueAnimator.ofFloat(-360f, 0f).apply {
        duration = 5000
        addUpdateListener {
            this@CountdownView.sweepAngle = it.animatedValue as Float
            // Elapsed whole seconds are subtracted, so count 5 with 2300 ms played shows 3.
            this@CountdownView.text = (count - (it.currentPlayTime / 1000).toInt()).toString()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}
            // ValueAnimator also calls onAnimationEnd after a cancel, so this fires when start()
            // restarts a running countdown as well as on completion.
            override fun onAnimationEnd(p0: Animator?) {
                onCountDownFinishedListener?.invoke()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {}
        })
    }

    init {
        gravity = Gravity.CENTER

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.CountdownView, defStyleAttr, 0)
            color = a.getColor(R.styleable.CountdownView_cv_color, Color.BLACK)
            strokeWidth = a.getDimension(R.styleable.CountdownView_cv_strokeWidth, 10f)
            a.recycle()
        }
    }

    fun start() {
        if (valueAnimator.isStarted) {
            valueAnimator.cancel()
        }
        text = count.toString()
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val x = 0f + paddingLeft
        val y = 0f + paddingTop
        val w = measuredWidth.toFloat() - paddingRight
        val h = measuredHeight.toFloat() - paddingBottom

        // Starting at -90 degrees puts the arc's origin at the top; the negative sweep runs
        // counterclockwise, and its length falls to zero as the animator nears 0.
        canvas.drawArc(x, y, w, h, -90f, sweepAngle, false, circlePaint)
    }
}
