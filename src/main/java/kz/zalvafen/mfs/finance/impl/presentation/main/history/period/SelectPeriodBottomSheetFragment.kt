/*
 * Bottom sheet where the user either picks a day, week or month period or asks for a custom range.
 * The adapter starts with the period from the navigation arguments and shows the factory's list.
 * On confirm, the current selection is sent through the navigation result manager under the result
 * class name, and then the sheet closes. Both outcomes use the same key, so the receiver tells
 * them apart by result type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentSelectPeriodBottomSheetBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsBottomSheetDialog
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getTheme
import kz.zalvafen.mfs.finance.impl.presentation.extensions.makePrimary
import org.koin.android.ext.android.inject

class SelectPeriodBottomSheetFragment : BaseMfsBottomSheetDialog<FragmentSelectPeriodBottomSheetBinding>(
    inflateMethod = FragmentSelectPeriodBottomSheetBinding::inflate,
    contentLayoutId = R.layout.fragment_select_period_bottom_sheet,
) {

    private val args: SelectPeriodBottomSheetFragmentArgs by navArgs()
    private val periodDataFactory: PeriodDataFactory by inject()
    /**
     * Lazy so navArgs are read only once the fragment is running; the initial selection may be
     * null.
     */
    private val adapter by lazy { PeriodAdapter(selectedPeriod = args.launcher.period) }
    private val navigationResultManager: NavigationResultManager by inject()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Clones the inflater with a theme chosen from operatorType so the sheet's views use that
        // theme.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(
                ContextThemeWrapper(requireContext(), operatorType.getTheme())
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPeriodAdapter()
        initClickListeners()
    }

    private fun initView() {
        binding.selectPeriodSelectBtn.makePrimary()
    }

    private fun initPeriodAdapter() {
        binding.selectPeriodList.adapter = adapter
        adapter.submitList(periodDataFactory.periodList)
    }

    private fun initClickListeners() {
        binding.selectPeriodSelectBtn.setOnSafeClickListener {
            // With no selection, nothing is sent, but the sheet still closes.
            adapter.selectedPeriod?.let { selectedPeriod ->
                navigationResultManager.sendResult(
                    result = SelectPeriodResult.OnSelectPeriodBtnClicked(
                        period = selectedPeriod
                    ),
                    key = SelectPeriodResult::class.java.name
                )
            }

            dismiss()
        }

        binding.selectPeriodRangeContainer.setOnSafeClickListener {
            // Sends a marker result that carries no period, then closes the sheet.
            navigationResultManager.sendResult(
                result = SelectPeriodResult.OnSelectPeriodRangeClicked,
                key = SelectPeriodResult::class.java.name
            )

            dismiss()
        }
    }
}
