/*
 * Bottom sheet with two buttons whose choice reaches the caller as true for now and false for
 * later. newInstance is the entry point: it wraps the caller's lambda in an
 * OnTariffConnectClickListener, puts the totals, price and feature list into the arguments bundle,
 * and shows the sheet. The lazy properties read those arguments on first use in onViewCreated.
 * That method fills the views only when the total data is present, and wires both buttons to call
 * the listener and then close the dialog. The binding exists only between onCreateView and
 * onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.ConnectNewPersonalTariffBottomSheetBinding
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffTotalData

/**
 * Bundle keys written by newInstance and read back by the lazy properties below.
 */
private const val KEY_TARIFF_TOTAL_INFO = "keyTariffTotalInfo"
private const val KEY_TARIFF_TOTAL_PRICE = "keyTariffTotalPrice"
private const val KEY_TARIFF_ADDITIONAL_INFO = "keyTariffAdditionalInfo"

/**
 * Re-created by the system, the sheet has no listener and closes.
 */
class ConnectNewPersonalTariffBottomSheetDialog(private val onTariffConnectClickListener: OnTariffConnectClickListener? = null) :
    BottomSheetDialogFragment() {
    private var binding: ConnectNewPersonalTariffBottomSheetBinding? = null
    /**
     * Null when the arguments or this key are missing. In that case onViewCreated leaves the
     * layout unfilled and the buttons without listeners.
     */
    private val totalInfo by lazy {
        arguments?.getParcelable<NewPersonalTariffTotalData>(KEY_TARIFF_TOTAL_INFO)
    }
    private val totalPrice by lazy {
        // Falls back to an empty string when no price was stored.
        arguments?.getString(KEY_TARIFF_TOTAL_PRICE).orEmpty()
    }
    private val additionalInfo by lazy {
        arguments?.getParcelableArrayList<TariffFeatureDTO>(
            KEY_TARIFF_ADDITIONAL_INFO
        )
    }

    override fun getTheme(): Int {
        return R.style.TariffsBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            ConnectNewPersonalTariffBottomSheetBinding.bind(
                inflater.inflate(
                    R.layout.connect_new_personal_tariff_bottom_sheet,
                    container
                )
            )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onTariffConnectClickListener == null) dismiss()
        totalInfo?.let { totalInfo ->
            binding?.apply {
                priceTextView.text = totalPrice
                connectNowButton.text = totalInfo.buttonChangeNowTitle
                connectLaterButton.text = totalInfo.buttonChangeAtTheEndOfThePeriodTitle
                // Both buttons go through the same callback and differ only in the Boolean: true
                // here, false for connectLaterButton. Each closes the dialog after the callback
                // has run.
                connectNowButton.setOnClickListener {
                    onTariffConnectClickListener?.connectNowClicked(true)
                    this@ConnectNewPersonalTariffBottomSheetDialog.dialog?.dismiss()
                }
                connectLaterButton.setOnClickListener {
                    onTariffConnectClickListener?.connectNowClicked(false)
                    this@ConnectNewPersonalTariffBottomSheetDialog.dialog?.dismiss()
                }
                // Pairs each feature's title with its icon URL. associateBy keeps one entry per
                // key, so features that share a title collapse into one pair carrying the last
                // one's URL. Features with missing data or titles also all share one key. Example:
                // titles A, A, B give two pairs, A with the second URL and B.
                additionalInfo?.let { list ->
                    connectPersonalTariffAdditionalInfo.setSocialNetworksUrlList(
                        list.associateBy(
                            keySelector = { dto ->
                                dto.data?.title.orEmpty()
                            },
                            valueTransform = { dto ->
                                dto.data?.iconUrl.orEmpty()
                            }
                        ).toList()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no view references once its view is gone. The next
        // onCreateView builds a fresh binding.
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            info: NewPersonalTariffTotalData,
            totalPrice: String,
            additionalInfo: List<TariffFeatureDTO>,
            fragmentManager: FragmentManager,
            onClick: (isConnectNow: Boolean) -> Unit,
        ) {
            // The caller's lambda travels only in this constructor argument, while the totals
            // travel in the bundle. Only the bundle is available to a sheet the system builds
            // again.
            ConnectNewPersonalTariffBottomSheetDialog(object :
                OnTariffConnectClickListener {
                override fun connectNowClicked(isConnectNow: Boolean) {
                    onClick(isConnectNow)
                }

            }).apply {
                arguments =
                    bundleOf(
                        KEY_TARIFF_TOTAL_INFO to info,
                        KEY_TARIFF_TOTAL_PRICE to totalPrice,
                        KEY_TARIFF_ADDITIONAL_INFO to additionalInfo
                    )
            }.show(fragmentManager, "")
        }
    }
}
