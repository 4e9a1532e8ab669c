/*
 * Shows a bottom sheet with exactly three recipient entries as radio buttons and reports the
 * chosen phone through a callback. newInstance puts the list in the fragment arguments and sets
 * the callback directly, and the lazy recipientPhonesList reads the list back when the view is
 * built. Checking a button stores its id and enables the delete button. Delete sends that button's
 * hint, which holds the msisdn, while the close icon sends an empty string. Both actions reset the
 * selection and dismiss the sheet.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment
import java.io.Serializable
import kz.evtedor.talrevia.databinding.DialogBottomSheetDonorSharingRecipientsBinding
import kz.evtedor.talrevia.ui.authorized.domain.models.SharedRecipientData
import timber.log.Timber

internal class DonorSharingRecipientPhonesListRoundBottomDialog : CoreBottomSheetFragment() {

//region Companion object
    companion object {

        /**
         * Means that no button is selected, the same value a RadioGroup reports when it is
         * cleared.
         */
        private const val DEFAULT_SELECTED_RADIO_BUTTON_ID = -1
        /**
         * setupView accepts only a list of exactly this size and throws on any other size.
         */
        private const val TARIFF_ALL_IN_ONE_PLUS_RECIPIENTS_MAX_SIZE = 3
        private const val LIST_OF_SHARED_RECIPIENT_DATA = "LIST_OF_SHARED_RECIPIENT_DATA"

        fun newInstance(
            recipientPhonesList: List<SharedRecipientData>,
            deletePhoneButtonListener: DeletePhoneButtonCallback,
        ): DonorSharingRecipientPhonesListRoundBottomDialog =
            DonorSharingRecipientPhonesListRoundBottomDialog().apply {
                val bundle = Bundle()
                // The list travels as Serializable so the lazy recipientPhonesList can read it
                // back from the arguments.
                bundle.putSerializable(LIST_OF_SHARED_RECIPIENT_DATA, recipientPhonesList as Serializable)
                arguments = bundle
                // The callback is a plain field, not part of the Bundle, so a recreated instance
                // has none; the click handlers check isInitialized for that reason.
                deletePhoneButtonCallback = deletePhoneButtonListener
            }
    }
//endregion

//region View binding
    private var _binding: DialogBottomSheetDonorSharingRecipientsBinding? = null
    /**
     * Valid only from onCreateView until onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
//endregion

//region Callback
    private lateinit var deletePhoneButtonCallback: DeletePhoneButtonCallback

    internal interface DeletePhoneButtonCallback {
        fun deletePhoneButtonListener(checkedRadioButtonText: String)
    }
//endregion

//region Initial arguments
    private val recipientPhonesList: List<SharedRecipientData> by lazy {
        // If the arguments are missing, the cast of null to a non-null List throws and an empty
        // list is returned. setupView then fails its size check.
        try {
            arguments?.getSerializable(LIST_OF_SHARED_RECIPIENT_DATA) as List<SharedRecipientData>
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
//endregion

//region Class variables
    private var selectedRadioButtonId: Int = DEFAULT_SELECTED_RADIO_BUTTON_ID
//endregion

//region onCreate
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBottomSheetDonorSharingRecipientsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setListeners()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
//endregion

//region Setup view
    private fun setupView() {
        // Each hint holds the msisdn that getCheckedRadioButtonText later returns, and each text
        // holds the title the user sees. For example, a list of two entries skips this branch, is
        // logged and the exception is thrown during onViewCreated.
        if (recipientPhonesList.size == TARIFF_ALL_IN_ONE_PLUS_RECIPIENTS_MAX_SIZE) {
            binding.bottomDialogSharingRecipientsRadioButtonId1.hint = recipientPhonesList[0].msisdn
            binding.bottomDialogSharingRecipientsRadioButtonId2.hint = recipientPhonesList[1].msisdn
            binding.bottomDialogSharingRecipientsRadioButtonId3.hint = recipientPhonesList[2].msisdn

            binding.bottomDialogSharingRecipientsRadioButtonId1.text = recipientPhonesList[0].title
            binding.bottomDialogSharingRecipientsRadioButtonId2.text = recipientPhonesList[1].title
            binding.bottomDialogSharingRecipientsRadioButtonId3.text = recipientPhonesList[2].title
        } else {
            val e = Exception("unacceptable recipient phones list size, should be equal $TARIFF_ALL_IN_ONE_PLUS_RECIPIENTS_MAX_SIZE")
            Timber.tag("TALREVIA_TIMBER_TAG").e(e)
            throw e
        }
    }
//endregion

//region Setup listeners
    private fun setListeners() {
        binding.bottomDialogSharingRecipientsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedRadioButtonId = checkedId
            // A cleared group reports -1, which keeps the delete button disabled.
            binding.bottomDialogSharingRecipientsDeleteNumberButton.isEnabled = checkedId > 0
        }
        binding.bottomDialogSharingRecipientsDeleteNumberButton.setOnClickListener {
            if (::deletePhoneButtonCallback.isInitialized) {
                // Sends the selected msisdn, or "" when the stored id matches no button.
                deletePhoneButtonCallback.deletePhoneButtonListener(getCheckedRadioButtonText())
            }
            clearSelectedRadioButtonId()
            dismiss()
        }
        binding.bottomDialogSharingRecipientsCloseIcon.setOnClickListener {
            if (::deletePhoneButtonCallback.isInitialized) {
                // An empty string tells the receiver that the sheet closed without a chosen phone.
                deletePhoneButtonCallback.deletePhoneButtonListener("")
            }
            clearSelectedRadioButtonId()
            dismiss()
        }
    }

    private fun clearSelectedRadioButtonId() {
        selectedRadioButtonId = DEFAULT_SELECTED_RADIO_BUTTON_ID
    }
//endregion

//region Return checked radio button text variable
    private fun getCheckedRadioButtonText(): String {
        // Matches the stored id against each button's view id and returns that button's hint as a
        // string.
        return when (selectedRadioButtonId) {
            binding.bottomDialogSharingRecipientsRadioButtonId1.id -> {
                binding.bottomDialogSharingRecipientsRadioButtonId1.hint.toString()
            }
            binding.bottomDialogSharingRecipientsRadioButtonId2.id -> {
                binding.bottomDialogSharingRecipientsRadioButtonId2.hint.toString()
            }
            binding.bottomDialogSharingRecipientsRadioButtonId3.id -> {
                binding.bottomDialogSharingRecipientsRadioButtonId3.hint.toString()
            }
            else -> ""
        }
    }
//endregion
}
