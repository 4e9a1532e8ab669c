/*
 * Asks the user when to switch to a personal tariff, in a bottom sheet built from data passed in
 * its arguments. newInstance wraps the caller's lambda in a listener held by the constructor, puts
 * the info and price into the arguments bundle and shows the sheet. onViewCreated later reads them
 * lazily, fills the price and button labels and wires each button to report its choice and close.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.ConnectPersonalTariffBottomSheetBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffTotalData

/**
 * Shows the total price and two choices. The choice reaches the listener as true for "now" and
 * false for "at the end of the period". Re-created by the system, the sheet has no listener and
 * closes.
 */
class ConnectPersonalTariffBottomSheetDialog(
    private val onTariffConnectClickListener: OnTariffConnectClickListener? = null,
) : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_TARIFF_TOTAL_INFO = "keyTariffTotalInfo"
        private const val KEY_TARIFF_TOTAL_PRICE = "keyTariffTotalPrice"

        /**
         * Returns nothing because the dialog is created and shown here, so callers cannot keep a
         * reference to it. The info object goes into a Bundle, so it must be Parcelable for
         * bundleOf to accept it.
         */
        fun newInstance(
            info: PersonalTariffTotalData,
            totalPrice: String,
            fragmentManager: FragmentManager,
            onClick: (Boolean) -> Unit,
        ) {
            val dialog = ConnectPersonalTariffBottomSheetDialog(
                object : OnTariffConnectClickListener {
                    override fun connectNowClicked(isConnectNow: Boolean) {
                        onClick(isConnectNow)
                    }
                }
            ).apply {
                arguments = bundleOf(
                    KEY_TARIFF_TOTAL_INFO to info,
                    KEY_TARIFF_TOTAL_PRICE to totalPrice
                )
            }
            dialog.show(fragmentManager, "")
        }
    }

    override fun getTheme(): Int {
        return R.style.TariffsBottomSheetDialogTheme
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment
     * outlives its view.
     */
    private var binding: ConnectPersonalTariffBottomSheetBinding? = null

    /**
     * Read from the arguments once per instance; null when the arguments or the entry are missing.
     */
    private val totalInfo: PersonalTariffTotalData? by lazy {
        arguments?.getParcelable(KEY_TARIFF_TOTAL_INFO)
    }

    private val totalPrice: String by lazy {
        arguments?.getString(KEY_TARIFF_TOTAL_PRICE).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConnectPersonalTariffBottomSheetBinding.bind(inflater.inflate(R.layout.connect_personal_tariff_bottom_sheet, container))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onTariffConnectClickListener == null) dismiss()

        val binding = binding ?: return
        val totalInfo = totalInfo

        // With no info, the price and labels stay as in the layout and neither button gets a
        // listener, so the sheet can only be closed by the usual bottom sheet dismissal.
        if (totalInfo != null) {
            binding.priceTextView.text = totalPrice
            binding.connectNowButton.text = totalInfo.buttonChangeNowTitle
            binding.connectLaterButton.text = totalInfo.buttonChangeAtTheEndOfThePeriodTitle

            binding.connectNowButton.setOnClickListener {
                onTariffConnectClickListener?.connectNowClicked(true)
                dialog?.dismiss()
            }

            binding.connectLaterButton.setOnClickListener {
                onTariffConnectClickListener?.connectNowClicked(false)
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
