/*
 * Builds AlertDialog instances from a Context. Each overload uses its own mix of resource IDs,
 * plain strings and Spanned text for the title, message and buttons. Every builder here calls
 * setCancelable(false), so the back key and outside touches never close the dialog; only a button
 * or code can. A nullable listener is wrapped into an OnClickListener only when it is present.
 * Bold titles and one plain message go through transformToSpannable. Callers must show() the
 * returned dialog themselves.
 */
package kz.evtedor.talrevia.utils.ext

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.evtedor.talrevia.R

// Typeface style values used for the dialog spans
private const val BOLD = 1
private const val NORMAL = 0

/**
 * The titleText resource goes into setMessage, so it appears as the dialog body and no title is
 * set.
 */
fun Context.createStandardDialog(
    titleText: Int,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(titleText)
    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    // A null negativeActionInterface makes let return null, so the builder gets the label with no
    // listener; the button still appears, and tapping it only dismisses the dialog.
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

fun Context.createStandardDialogWithBoldTitle(
    titleText: String,
    messageText: String,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    // The ThemeOverlay_AppCompat_Dialog_Alert style is passed as the dialog theme, unlike the
    // overloads built with the one-argument Builder.
    val builder = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    builder.setTitle(
        transformToSpannable(
            titleText,
            BOLD
        )
    )

    // An empty messageText skips setMessage, leaving only the title and buttons; non-empty text is
    // run through fromHtml first.
    if (messageText.isNotEmpty()) {
        builder.setMessage(messageText.fromHtml())
    }

    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

fun Context.createStandardDialogWithBoldTitle(
    titleText: String,
    messageText: Spanned,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    builder.setTitle(
        transformToSpannable(
            titleText,
            BOLD
        )
    )

    // The Spanned message is set as given, so any spans the caller built are kept.
    builder.setMessage(messageText)

    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

fun Context.createGeneralDialog(
    titleText: Spanned,
    messageText: Spanned,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    // The inflated general_alert view replaces the built-in title and message areas, so that
    // layout must contain titleTextView and descriptionTextView.
    builder.setView(LayoutInflater.from(this).inflate(R.layout.general_alert, null).apply {
        findViewById<TextView>(R.id.titleTextView).apply {
            // Assigning the Spanned directly keeps the caller's spans; no bold or color is added
            // here, unlike the bold-title overloads.
            text = titleText
        }
        findViewById<TextView>(R.id.descriptionTextView).apply {
            text = messageText
        }
    })

    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }

    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

fun Context.createStandardDialogWithBoldTitle(
    titleText: Spanned,
    messageText: Spanned,
    positiveButtonText: String,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    // toString drops any spans already on titleText, so a title with an italic span comes out with
    // only the colorBlack and bold styling that transformToSpannable applies.
    builder.setTitle(
        transformToSpannable(
            titleText.toString(),
            BOLD
        )
    )

    builder.setMessage(messageText)

    // This overload takes the positive label as a String but the negative label still as a
    // resource ID.
    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}


/**
 * No title or message is set, so the created dialog holds only the two buttons.
 */
fun Context.createStandardDialog(
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

fun Context.createStandardDialog(
    message: String,
    positiveButtonText: Int,
    positiveActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    // The single button is shown even when positiveActionInterface is null, and a tap then only
    // dismisses the dialog.
    builder.setPositiveButton(positiveButtonText,
        positiveActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })
    builder.setCancelable(false)

    return builder.create()
}

fun Context.createStandardNoncancellableDialogWithBoldTitle(
    titleText: String,
    messageText: String,
    positiveButtonText: String,
    positiveActionInterface: (DialogInterface, Int) -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    val builtTitle = transformToSpannable(
        titleText,
        BOLD
    )
    // The message also goes through transformToSpannable, with the default NORMAL style, so it
    // gets the same colorBlack foreground as the title but no bold.
    val builtMessage =
        transformToSpannable(messageText)
    builder.setTitle(builtTitle)
    builder.setMessage(builtMessage)

    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)

    return builder.create()
}

fun Context.createStandardNoncancellableDialogWithBoldTitleNegativeButton(
    titleText: String,
    messageText: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    builder.setTitle(
        transformToSpannable(
            titleText,
            BOLD
        )
    )

    // The message is a plain String with no spans, unlike the styled title.
    builder.setMessage(messageText)
    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }
    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

/**
 * Same as the resource-ID createStandardDialog, except that titleText is a String; it too goes to
 * setMessage, not setTitle.
 */
fun Context.createStandardDialogWithMessage(
    titleText: String,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveActionInterface: (DialogInterface, Int) -> Unit,
    negativeActionInterface: ((DialogInterface, Int) -> Unit)?
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(titleText)
    builder.setPositiveButton(positiveButtonText) { dialog, which ->
        positiveActionInterface.invoke(dialog, which)
    }

    builder.setCancelable(false)
    builder.setNegativeButton(negativeButtonText,
        negativeActionInterface?.let { lambda ->
            DialogInterface.OnClickListener { dialog, which ->
                lambda.invoke(dialog, which)
            }
        })

    return builder.create()
}

/**
 * Wraps text in a SpannableString with two spans covering 0 up to length: a ForegroundColorSpan
 * from colorBlack, resolved in this Context, and a StyleSpan with the given style. For "Hi" with
 * BOLD, both spans run from 0 to 2.
 */
private fun Context.transformToSpannable(
    text: String,
    style: Int = NORMAL
): SpannableString {
    val spannableTitle = SpannableString(text)
    spannableTitle.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.colorBlack
            )
        ), 0, spannableTitle.length,
        0
    )
    spannableTitle.setSpan(
        StyleSpan(style),
        0,
        spannableTitle.length,
        0
    )

    return spannableTitle
}
