package com.belrevo.core_application.presentation.ui.activities

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.belrevo.core_application.R

/**
 * Base activity of the view screens, made with its layout.
 */
abstract class CoreActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    /**
     * The closing transition, the reverse of opening a screen: this one slides out to the right
     * while the one below comes back from the left. Call it right after finish().
     */
    fun rightToLeft() {
        overridePendingTransition(R.anim.core_slide_in_left, R.anim.core_slide_out_right)
    }
}
