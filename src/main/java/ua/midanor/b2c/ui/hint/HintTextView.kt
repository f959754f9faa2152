/*
 * Shows a white speech-bubble hint that pops in, stays on screen, then pops out and hides itself.
 * show() makes the view visible and starts the pop-up animation. When that ends, the reverse
 * animation starts, and when that ends the view calls gone(), so one show() call runs the whole
 * cycle.
 */
package ua.midanor.b2c.ui.hint

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.color
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.gone
import ua.midanor.b2c.ui.extensions.visible

class HintTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs for 300 ms. The reverse animation is read only when this one ends, which is after
     * construction, so declaring it below is fine.
     */
    private val popUpAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.hint_pop_up).apply {
            duration = 300L
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    startAnimation(reversePopUpAnimation)
                }
            })
        }

    private val reversePopUpAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.hint_pop_up_reverse).apply {
            duration = 300L
            // Keeps the hint fully shown for 2 s before the 300 ms pop-out, so one cycle lasts
            // about 2.6 s.
            startOffset = 2000L
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    gone()
                }
            })
        }

    init {
        // With false, the 10 dp triangle points outward from the bottom edge instead of cutting
        // into it.
        val edgeTreatment = TriangleEdgeTreatment(10.dp.toFloat(), false)

        background =
            MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setBottomEdge(edgeTreatment)
                    .setAllCornerSizes(2.dp.toFloat())
                    .build()
            ).apply { setTint(context.color(R.color.master_white)) }

        elevation = 2f.dp.toFloat()
    }

    fun show() {
        visible()
        startAnimation(popUpAnimation)
    }

    /**
     * Empty defaults, so the listeners above override only onAnimationEnd.
     */
    private abstract class SimpleAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }

}
