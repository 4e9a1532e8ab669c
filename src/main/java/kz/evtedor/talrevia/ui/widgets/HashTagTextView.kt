/*
 * A text view whose choosed property switches between selected and unselected hashtag styling by
 * swapping text colour and background drawable. Java callers see the getter as isChoosed.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import kz.evtedor.talrevia.R

class HashTagTextView : AppCompatTextView {

    @get:JvmName("isChoosed")
    var choosed: Boolean = false
    set(value) {
        field = value
        if (value) {
            setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            setBackgroundResource(R.drawable.hashtag_selected_state)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            setBackgroundResource(R.drawable.hashtag_unselected_state)
        }
        invalidate()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
