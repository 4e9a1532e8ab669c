/*
 * Shows the calls detailing screen. The view model receives the host activity's intent extras. It
 * then publishes a toolbar title and a triple of main days, virtual days and virtual number info.
 * Each new triple replaces the pager adapter and reattaches the tab titles. Status, error and
 * success messages are observed from onCreate with the fragment as owner. Screen data is observed
 * with viewLifecycleOwner once the view exists.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentCallsDetailingBinding
import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallsDetailingFragment :
    BaseFragment<FragmentCallsDetailingBinding>(FragmentCallsDetailingBinding::inflate) {

    private val viewModel by viewModel<CallsDetailingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // These observers use the fragment lifecycle rather than the view's, so they remain
            // registered while the view is recreated.
            statusLiveData.observe(this@CallsDetailingFragment, statusObserver)
            errorLiveData.observe(this@CallsDetailingFragment, errorMessageObserver)
            successMessageLiveData.observe(this@CallsDetailingFragment, successMessageObserver)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
        // If the activity or its extras are missing, return leaves onViewCreated. The view model
        // is then never started and the pager stays empty.
        viewModel.onViewCreated(
            activity?.intent?.extras ?: return
        )
    }

    private fun setupView() {
        viewBinding.headerView.leftIcon?.run {
            setOnClickListener {
                activity?.run {
                    finish()
                }
            }
        }
    }

    private fun initTabLayout() {
        // This must run after the adapter is set, because attach throws when the ViewPager2 has no
        // adapter. The mediator reads the adapter's item count to create the tabs.
        TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab, pos ->
            when (pos) {
                0 -> tab.text = getString(R.string.detailing_main_number)
                1 -> tab.text = getString(R.string.detailing_virtual_number)
            }
        }.attach()
    }

    private fun observeViewModel() = with(viewModel) {
        setToolbarTitle.observe(viewLifecycleOwner) {
            // A null title throws NullPointerException here.
            viewBinding.headerView.title = it!!
        }
        detailingDetailItemData.observe(viewLifecycleOwner) {
            // The triple's first, second and third values map to days, daysVirtual and
            // infoVirtual.
            initPagerAdapter(it.first, it.second, it.third)
            initTabLayout()
        }
    }

    private fun initPagerAdapter(days: List<Any>,daysVirtual: List<Any>,infoVirtual: InfoVirtualDTO) {
        // Assigning a new adapter discards the old pages, so both tabs are rebuilt from the latest
        // data.
        val adapterPager = CallsDetailingAdapter(this, days, daysVirtual, infoVirtual)
        viewBinding.viewPager.adapter = adapterPager
    }
}
