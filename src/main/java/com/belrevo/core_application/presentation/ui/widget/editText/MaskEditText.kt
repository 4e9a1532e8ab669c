package com.belrevo.core_application.presentation.ui.widget.editText

import android.content.Context
import android.util.AttributeSet
import br.com.sapereaude.maskedEditText.MaskedEditText

/**
 * An edit text that formats its input by the mask of its layout (app:mask) and gives the digits
 * without the mask through getRawText().
 */
open class MaskEditText : MaskedEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
