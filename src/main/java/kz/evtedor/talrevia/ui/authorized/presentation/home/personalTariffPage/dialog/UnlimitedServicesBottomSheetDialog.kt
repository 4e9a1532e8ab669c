/*
 * Presents one tariff option in a bottom sheet, with its title and price, a list of titled icons
 * and an optional add button. newInstance wraps the caller's lambda in a listener passed to the
 * constructor, stores the option and the button flag in arguments and shows the sheet.
 * onViewCreated reads both lazily, builds the title and icon pairs and wires the close and add
 * buttons.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.UnlimitedBottomSheetItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.util.FilterUnlimitedServicesTitle

/**
 * Shows one option with its title, price and icons. The add button is shown only when requested
 * and passes the same option back. Re-created by the system, the sheet has no listener and closes.
 */
class UnlimitedServicesBottomSheetDialog(
    private val onServiceClickListener: OnServiceClickListener? = null,
) : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_PERSONAL_TARIFF_OPTION = "keyPersonalTariffOption"
        private const val KEY_IS_BUTTON_VISIBLE = "keyIsButtonVisible"

        /**
         * Shows the sheet itself and returns nothing; isVisible only controls the add button.
         */
        fun newInstance(
            option: PersonalTariffOptions,
            isVisible: Boolean,
            fragmentManager: FragmentManager,
            onClick: (PersonalTariffOptions) -> Unit,
        ) {
            val dialog = UnlimitedServicesBottomSheetDialog(
                object : OnServiceClickListener {
                    override fun serviceOnClicked(item: PersonalTariffOptions) {
                        onClick(item)
                    }
                }
            ).apply {
                arguments = bundleOf(
                    KEY_PERSONAL_TARIFF_OPTION to option,
                    KEY_IS_BUTTON_VISIBLE to isVisible
                )
            }
            dialog.show(fragmentManager, "")
        }
    }

    override fun getTheme(): Int {
        return R.style.TariffsBottomSheetDialogTheme
    }

    private var binding: UnlimitedBottomSheetItemBinding? = null

    private val serviceInfo: PersonalTariffOptions? by lazy {
        arguments?.getParcelable(KEY_PERSONAL_TARIFF_OPTION)
    }

    /**
     * False when the arguments or the entry are missing: getBoolean defaults to false, and a null
     * result fails the == true test.
     */
    private val isButtonVisible: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_BUTTON_VISIBLE, false) == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UnlimitedBottomSheetItemBinding.bind(
            inflater.inflate(
                R.layout.unlimited_bottom_sheet_item,
                container
            )
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onServiceClickListener == null) dismiss()

        val binding = binding ?: return
        // Without an option the method stops before wiring the close button, so that button does
        // nothing.
        val serviceInfo = serviceInfo ?: return
        val resource = serviceInfo.resource

        binding.closeImageView.setOnClickListener {
            dialog?.dismiss()
        }

        binding.addButton.isVisible = isButtonVisible

        // Uses the same string resource and arguments as the adapter's row title, so the sheet and
        // the list row format the title the same way.
        binding.titleTextView.text = getString(R.string.tariff_price, resource.title, serviceInfo.price)

        // Pairs of (service title, icon url)
        val list = (resource.icons.orEmpty()).map {
            // Each icon entry is mapped through FilterUnlimitedServicesTitle.find to a string
            // resource id, then to its text.
            getString(FilterUnlimitedServicesTitle.find(it))
        }.zip(resource.iconsUrls.orEmpty())

        // zip pairs by position and stops at the shorter list: three icons and two urls give two
        // pairs, and a null list on either side gives none.
        binding.additionalInfoCustomView.setSocialNetworksUrlList(list)

        // The add button returns the same option object that was read from the arguments, then
        // closes the sheet.
        binding.addButton.setOnClickListener {
                onServiceClickListener?.serviceOnClicked(serviceInfo)
                dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
