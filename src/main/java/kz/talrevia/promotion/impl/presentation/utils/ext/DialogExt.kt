/*
 * Builds an AlertDialog that the user cannot cancel. The title is shown in black bold text and the
 * message in black, both styled through transformToSpannable. The positive button runs the given
 * lambda, and the negative button is optional.
 */
package kz.talrevia.promotion.impl.presentation.utils.ext

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import kz.talrevia.promotion.impl.R

/**
 * These match Typeface.NORMAL and Typeface.BOLD, which StyleSpan expects.
 */
private const val NORMAL = 0
private const val BOLD = 1

fun Context.createStandardNoncancellableDialogWithBoldTitle(
    titleText: String,
    messageText: String,
    positiveButtonText: String,
    positiveActionInterface: (dialog: DialogInterface, which: Int) -> Unit,
    negativeButtonText: String? = null,
    negativeActionInterface: ((dialog: DialogInterface, which: Int) -> Unit)? = null
): AlertDialog = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert).apply {
    val title = transformToSpannable(this@createStandardNoncancellableDialogWithBoldTitle, titleText, BOLD)
    val message = transformToSpannable(this@createStandardNoncancellableDialogWithBoldTitle, messageText)
    setTitle(title)
    setMessage(message)
    setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    // Back presses and outside touches do not close the dialog, so it can only be closed through
    // its buttons.
    setCancelable(false)
    // A null negative lambda becomes a null listener, so a click on that button only closes the
    // dialog.
    setNegativeButton(
        negativeButtonText,
        negativeActionInterface?.run { DialogInterface.OnClickListener { dialog, id -> invoke(dialog, id) } }
    )
}.create()

/**
 * Both spans cover the whole text, from 0 to length, with no span flags.
 */
private fun transformToSpannable(context: Context, text: String, style: Int = NORMAL) = SpannableString(text).apply {
    setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlack)),
        0,
        length,
        0
    )
    setSpan(StyleSpan(style), 0, length, 0)
}
