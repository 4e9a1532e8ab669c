/*
 * Shows a bottom sheet with the details of one history operation passed in through the fragment
 * arguments. newInstance puts a HistoryDetailsUi into the arguments bundle, the lazy property
 * reads it back on first access, and onViewCreated fills the bound views with its text, icon,
 * amount colour and formatted fee. The fragment has to be created through newInstance, because the
 * details are read with a non-null assertion.
 */
package kz.zalvafen.finance.presentation.main.history.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentHistoryDetailsBottomSheetBinding
import kz.zalvafen.finance.domain.model.main.history.History
import kz.zalvafen.finance.presentation.binding.base.BaseMfsBottomSheetDialog
import kz.zalvafen.finance.presentation.model.main.history.HistoryDetailsUi
import org.koin.android.ext.android.inject

class HistoryDetailsBottomSheetFragment : BaseMfsBottomSheetDialog<FragmentHistoryDetailsBottomSheetBinding>(
    FragmentHistoryDetailsBottomSheetBinding::inflate,
    R.layout.fragment_history_details_bottom_sheet
) {
    /**
     * Read lazily on first use in initView, and throws if the arguments or the HISTORY_DETAILS key
     * are missing.
     */
    private val historyDetails: HistoryDetailsUi by lazy {
        arguments?.getParcelable<HistoryDetailsUi>(HISTORY_DETAILS)!!
    }
    private val decimalFormatter: DecimalFormatter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        // Only the fee goes through the formatter and into mfs_amount_text; the amount uses the
        // already formatted amountFormatted as it is.
        val amountForText = decimalFormatter.formatText(historyDetails.fee.toString())
        historyDetailsCategory.setText(historyDetails.subTitle)
        // The icon loads asynchronously into the image view, while the other fields are set at
        // once.
        Coil.imageLoader(historyDetailsIcon.context).enqueue(
            ImageRequest.Builder(historyDetailsIcon.context)
                .data(historyDetails.imageLink)
                .target(historyDetailsIcon)
                .build()
        )
        historyDetailsItemTitle.setText(historyDetails.title)
        historyDetailsItemSubTitle.setText(historyDetails.recipient)
        historyDetailsAmount.setText(historyDetails.amountFormatted)
        historyDetailsAmount.setTextColor(amountColor)
        historyDetailsReceiptId.setText(historyDetails.originalId.toString())
        historyDetailsCreatedDate.setText(historyDetails.createdDate)
        historyDetailsFee.setText(getString(R.string.mfs_amount_text, amountForText))
    }

    /**
     * Maps each of the three AmountColor values to a colour resource, so it must be read only
     * while the fragment is attached, because of requireContext.
     */
    private val amountColor: Int
        get() {
            return when(historyDetails.amountColor) {
                History.AmountColor.GREEN -> ContextCompat.getColor(requireContext(), R.color.mfs_color_green)
                History.AmountColor.DARK -> ContextCompat.getColor(requireContext(), R.color.mfs_primary_dark)
                History.AmountColor.RED -> ContextCompat.getColor(requireContext(), R.color.mfs_color_red)
            }
        }

    companion object {
        private const val HISTORY_DETAILS = "HISTORY_DETAILS"

        /**
         * Storing the details in the arguments keeps them across fragment recreation.
         */
        fun newInstance(historyDetails: HistoryDetailsUi) : HistoryDetailsBottomSheetFragment {
            val historyDetailsBottomSheetFragment = HistoryDetailsBottomSheetFragment()

            val args = bundleOf(
                HISTORY_DETAILS to historyDetails
            )

            historyDetailsBottomSheetFragment.arguments = args

            return historyDetailsBottomSheetFragment
        }
    }
}
