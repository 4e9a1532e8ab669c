package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import kz.evtedor.talrevia.databinding.DialogFragmentWithOkButtonBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingDialogFragment

class GlobalCustomAlertDialog(
    val title: String?,
    private val subTitle: String?,
    private val okButtonText: String?,
    private val cancelButtonText: String?,
    val onClickListener: () -> Unit
) : BindingDialogFragment<DialogFragmentWithOkButtonBinding>(
    DialogFragmentWithOkButtonBinding::inflate
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside taps do not dismiss; only the two buttons close the dialog.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setUpViews()
    }

    private fun setUpViews() {
        with(viewBinding) {
            // Hides the single OK button and shows the two-button row instead.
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
                // Dismisses first, then runs the callback; the cancel button only dismisses and
                // never calls it.
                dismiss()
                onClickListener()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
