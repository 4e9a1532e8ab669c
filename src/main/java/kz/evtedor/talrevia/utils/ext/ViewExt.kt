/*
 * View helpers that animate a view's height open and closed, send raw touch actions to callbacks
 * and animate a color property. They also pick between a remote and a bundled image and read
 * screen position or set margins. expand and collapse both change layoutParams.height frame by
 * frame and run one millisecond per dp of height.
 */
package kz.evtedor.talrevia.utils.ext

import android.animation.ObjectAnimator
import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

import com.belrevo.core_application.utils.extensions.loadImage

import kz.evtedor.talrevia.utils.IconUtils

fun View.expand() {
    // Measures at the parent's exact width with unbounded height to get the full content height,
    // so the parent must be a View.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetedHeight = measuredHeight

    // Starting at zero height and already visible lets the view grow from nothing.
    layoutParams.height = 0
    visibility = View.VISIBLE

    val transformation = object : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the height becomes WRAP_CONTENT, so later content changes can
            // still resize the view.
            layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetedHeight * interpolatedTime).toInt()
            requestLayout()
        }
    }

    // Длительность зависит от высоты в dp
    transformation.duration = (targetedHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(transformation)
}

fun View.collapse(endListener: Unit.() -> Unit) {
    val intialHeight: Int = measuredHeight

    val anim = object : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame only hides the view, and its height stays at the last shrunk value
            // until expand resets it.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    intialHeight - (intialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
    }

    // As in expand, 300 px at density 2.0 gives a 150 ms animation.
    anim.duration = (intialHeight / context.resources.displayMetrics.density).toLong()
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // endListener runs with Unit as its receiver once the animation ends.
            endListener(Unit)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    startAnimation(anim)
}

@SuppressLint("ClickableViewAccessibility")
fun View.generateActions(
    actionUp: (v: View, event: MotionEvent) -> Unit,
    actionDown: (v: View, event: MotionEvent) -> Unit,
    actionCancel: (v: View) -> Unit
) =
    setOnTouchListener { v, event ->
        v.requestFocus()
        // Each event first requests focus, and actions other than these three, such as MOVE, call
        // no callback.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> actionDown.invoke(v, event)
            MotionEvent.ACTION_UP -> actionUp.invoke(v, event)
            MotionEvent.ACTION_CANCEL -> actionCancel.invoke(v)
        }
        // Returning true consumes every event, so the view's own touch handling, including click
        // listeners, does not run.
        return@setOnTouchListener true
    }

fun View.changeBackgroundColorWithAnimation(
    setterProperty: String,
    startColor: Int,
    endColor: Int,
    duration: Long
) {
    // setterProperty names the property whose setter is called by reflection, such as
    // "backgroundColor" for setBackgroundColor, and ArgbEvaluator blends each color channel.
    val anim = ObjectAnimator.ofObject(
        this,
        setterProperty,
        ArgbEvaluator(),
        startColor,
        endColor
    )
    anim.duration = duration
    anim.start()
}

fun ImageView.loadImageWithUrlOrResource(iconUrl: String, icon: String){
    // An empty URL falls back to the drawable id that IconUtils resolves from the icon name in
    // snake case.
    if(iconUrl.isEmpty()){
        setImageResource(
            IconUtils.getDrawableResIdFromString(
                context,
                icon.camelToSnakeCase()))
    }else{
        loadImage(iconUrl)
    }
}

fun View.getLocationOnScreen(): Point {
    val outLocation = IntArray(2).apply { getLocationOnScreen(this) }
    return Point(outLocation[0], outLocation[1])
}

fun View.getGlobalVisibleRect(): Rect =
    Rect().apply { getGlobalVisibleRect(this) }

fun View.setMarginExtensionFunction(left: Int, top: Int, right: Int, bottom: Int) {
    // The cast requires margin-capable layout params, values are in pixels, and assigning
    // layoutParams again requests a new layout.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
