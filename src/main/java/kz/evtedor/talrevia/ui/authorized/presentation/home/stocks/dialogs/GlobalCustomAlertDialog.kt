/*
 * Shows a two-button alert with a title, a subtitle and custom button labels, all passed in
 * through the constructor rather than through arguments. The dialog cannot be closed by touching
 * outside it. OK dismisses the dialog and then runs the callback, while Cancel only dismisses it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import kz.evtedor.talrevia.databinding.DialogFragmentWithOkButtonBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingDialogFragment

/**
 * Re-created by the system, the dialog has no listener and closes.
 */
class GlobalCustomAlertDialog(
    val title: String? = null,
    private val subTitle: String? = null,
    private val okButtonText: String? = null,
    private val cancelButtonText: String? = null,
    val onClickListener: (() -> Unit)? = null
) : BindingDialogFragment<DialogFragmentWithOkButtonBinding>(
    DialogFragmentWithOkButtonBinding::inflate
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() does not return early, so listener and view setup still run on a dialog that
        // is being dismissed.
        if (onClickListener == null) dismiss()
        setListeners()
        setUpViews()
    }

    private fun setUpViews() {
        with(viewBinding) {
            // The layout holds both a single OK button and a two-button row, and only the row is
            // shown here.
            okDialogButton.visibility = View.GONE
            buttonsView.visibility = View.VISIBLE
            okButton.text = okButtonText
            cancelButton.text = cancelButtonText

            labelTextView.visibility = View.VISIBLE
            labelTextView.text = title

            detailLabelTextView.visibility = View.VISIBLE
            detailLabelTextView.text = subTitle
        }
    }

    private fun setListeners() {
        with(viewBinding) {
            okButton.setOnClickListener {
                // The callback runs after the dismissal is requested, so it cannot depend on the
                // dialog staying on screen.
                dismiss()
                onClickListener?.invoke()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
