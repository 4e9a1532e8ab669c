/*
 * Builds Material bottom-sheet dialogs from a BottomSheetDialogState plus optional data.
 * createBottomSheetDialog turns each state into a DefaultBottomSheetDataModel, taking text from
 * string resources or from the passed data object, then hands it to defaultDialog with the sheet
 * settings and callbacks. defaultDialog inflates one shared layout, makes visible only the views
 * whose text or image is non-empty, and wires each button to run its callback and then cancel the
 * dialog. The returned dialog is not shown here, so showing it is left to the caller.
 */
package kz.evtedor.talrevia.common.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.talrevia.core.ui.databinding.DefaultBottomSheetDialogBinding
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogData
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.talrevia.core.ui.view.bottomSheetDialog.DefaultBottomSheetDataModel
import kz.talrevia.core.ui.view.loadImageByCoil
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffActionModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.TariffConfirmDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.UIConfirmDialogData
import kz.evtedor.talrevia.utils.ext.fromHtml

/**
 * Holds no state, so one instance can build any number of dialogs.
 */
class BottomSheetDialogFactory {

    /**
     * dialogData must be the type that the chosen state casts to. A null or a different type fails
     * at the cast for DEFAULT and the three confirmation states, while LOGOUT ignores dialogData
     * entirely.
     */
    fun createBottomSheetDialog(
        context: Context,
        dialogState: BottomSheetDialogState = BottomSheetDialogState.DEFAULT,
        dialogData: BottomSheetDialogData? = null,
        behaviorState: Int = BottomSheetBehavior.STATE_EXPANDED,
        peekHeight: Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO,
        onPositiveCallback: () -> Unit = {},
        onNegativeCallback: () -> Unit = {},
        onDismissCallback: () -> Unit = {},
    ): BottomSheetDialog = with(context) {
        // An exhaustive when over the enum, where every branch ends in the same defaultDialog call
        // and differs only in how the model is filled.
        return when (dialogState) {
            BottomSheetDialogState.DEFAULT -> defaultDialog(
                context,
                dialogData as DefaultBottomSheetDataModel,
                behaviorState,
                peekHeight,
                onPositiveCallback,
                onNegativeCallback,
                onDismissCallback
            )
            // Uses only resource strings and sets no message, so the message view is never made
            // visible for logout.
            BottomSheetDialogState.LOGOUT -> {
                val title = getString(R.string.settings_confirm_logout)
                val positiveBtnTxt = getString(R.string.settings_logout)
                val negativeBtnTxt = getString(R.string.cancel)

                defaultDialog(
                    context,
                    DefaultBottomSheetDataModel(
                        title = title,
                        positiveButtonText = positiveBtnTxt,
                        negativeButtonText = negativeBtnTxt
                    ),
                    behaviorState,
                    peekHeight,
                    onPositiveCallback,
                    onNegativeCallback,
                    onDismissCallback
                )
            }
            BottomSheetDialogState.CONFIRMATION -> {
                // The standalone cast smart-casts dialogData for the following lines. It throws
                // here if the caller passed another type.
                dialogData as UIConfirmDialogData
                // A null title becomes an empty string, and defaultDialog then leaves the title
                // view untouched. fromHtml(...).toString() drops the markup and keeps the plain
                // text.
                val title = dialogData.confirmationTitle.orEmpty().fromHtml().toString()
                val subtitle = dialogData.confirmationSubtitle.orEmpty().fromHtml().toString()
                val positiveBtnTxt = getString(R.string.ok)
                val negativeBtnTxt = getString(R.string.cancel)

                defaultDialog(
                    context,
                    DefaultBottomSheetDataModel(
                        title = title,
                        message = subtitle,
                        positiveButtonText = positiveBtnTxt,
                        negativeButtonText = negativeBtnTxt
                    ),
                    behaviorState,
                    peekHeight,
                    onPositiveCallback,
                    onNegativeCallback,
                    onDismissCallback
                )
            }
            // Server text is used as-is without fromHtml. No negative text is passed, so the
            // model's default applies. A null confirmationButton becomes an empty string, and the
            // positive button is then never made visible or given a listener.
            BottomSheetDialogState.CONFIRMATION_MY_TARIFF -> {
                dialogData as MyTariffActionModel
                val title = dialogData.confirmationTitle.orEmpty()
                val subTitle = dialogData.confirmationSubtitle.orEmpty()
                val positiveBtnText = dialogData.confirmationButton.orEmpty()

                defaultDialog(
                    context,
                    DefaultBottomSheetDataModel(
                        title = title,
                        message = subTitle,
                        positiveButtonText = positiveBtnText
                    ),
                    behaviorState,
                    peekHeight,
                    onPositiveCallback,
                    onNegativeCallback,
                    onDismissCallback
                )
            }
            BottomSheetDialogState.CONFIRMATION_OTHER_TARIFF -> {
                dialogData as TariffConfirmDialog
                // The safe call covers a null confirmDialogData, which yields empty title and
                // subtitle strings.
                val title = dialogData.confirmDialogData?.confirmationTitle.orEmpty().fromHtml().toString()
                val subtitle = dialogData.confirmDialogData?.confirmationSubtitle.orEmpty().fromHtml().toString()
                val positiveBtnTxt = getString(R.string.dialog_all_in_one_tariff_connect_button)
                val negativeBtnTxt = getString(R.string.dialog_all_in_one_tariff_decline_button)

                defaultDialog(
                    context,
                    DefaultBottomSheetDataModel(
                        title = title,
                        message = subtitle,
                        positiveButtonText = positiveBtnTxt,
                        negativeButtonText = negativeBtnTxt
                    ),
                    behaviorState,
                    peekHeight,
                    onPositiveCallback,
                    onNegativeCallback,
                    onDismissCallback
                )
            }
        }
    }

    /**
     * Every state ends here, so changes to layout handling or button behaviour affect all dialog
     * kinds.
     */
    private fun defaultDialog(
        context: Context,
        dialogData: DefaultBottomSheetDataModel,
        behaviorState: Int,
        peekHeight: Int,
        onPositiveCallback: () -> Unit,
        onNegativeCallback: () -> Unit,
        onDismissCallback: () -> Unit
    ): BottomSheetDialog = with(context) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        // The view is inflated without a parent, and setContentView below then places it in the
        // sheet.
        val binding = DefaultBottomSheetDialogBinding.inflate(LayoutInflater.from(this), null, false)

        dialog.setContentView(binding.root)
        // The behavior is configured after setContentView. With isHideable false, the sheet cannot
        // be dragged down to the hidden state.
        dialog.behavior.state = behaviorState
        dialog.behavior.peekHeight = peekHeight
        dialog.behavior.isHideable = false

        // Each block only sets a view to VISIBLE and never hides one, so empty content leaves the
        // view with whatever visibility the layout declares.
        if (dialogData.imageUrl.isNotEmpty()) {
            binding.defaultBottomSheetDialogImage.apply {
                loadImageByCoil(uri = dialogData.imageUrl)
                visibility = View.VISIBLE
            }
        }

        if (dialogData.title.isNotEmpty()) {
            binding.defaultBottomSheetDialogTitle.apply {
                text = dialogData.title
                visibility = View.VISIBLE
            }
        }

        if (dialogData.message.isNotEmpty()) {
            binding.defaultBottomSheetDialogMessage.apply {
                text = dialogData.message
                visibility = View.VISIBLE
            }
        }

        if (dialogData.positiveButtonText.isNotEmpty()) {
            binding.defaultBottomSheetDialogPositiveButton.apply {
                text = dialogData.positiveButtonText
                visibility = View.VISIBLE

                // The callback runs before cancel(). Because cancel() leads to dismissal, a
                // positive tap calls onPositiveCallback and then onDismissCallback.
                setOnClickListener {
                    onPositiveCallback()
                    dialog.cancel()
                }
            }
        }

        if (dialogData.negativeButtonText.isNotEmpty()) {
            binding.defaultBottomSheetDialogNegativeButton.apply {
                text = dialogData.negativeButtonText
                visibility = View.VISIBLE
                // The same order applies as for the positive button: onNegativeCallback runs, then
                // onDismissCallback runs through the dismiss listener.
                setOnClickListener {
                    onNegativeCallback()
                    dialog.cancel()
                }
            }
        }

        // Runs on every dismissal, whether from a button tap, back press or touch outside. Callers
        // should not treat it as meaning the user declined.
        dialog.setOnDismissListener {
            onDismissCallback()
        }

        return dialog
    }


}
