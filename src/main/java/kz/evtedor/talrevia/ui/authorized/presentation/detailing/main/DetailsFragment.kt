/*
 * Hosts the detailing screen: a ViewPager filled by DetailingPagerAdapter, linked to a TabLayout
 * with custom tab views, plus back handling. onViewCreated builds the pager and tabs first, then
 * registers the back handlers. Each selected tab position goes to DetailingViewModel, and the tab
 * views are restyled through the setOnSelectView and setOnUnSelectView extensions. The system back
 * button and the toolbar's left icon both go back through DetailsPageNavigator.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.main

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import kz.evtedor.talrevia.databinding.FragmentDetailsBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.DetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.navigation.DetailsPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.navigation.DetailsPageNavigator
import kz.evtedor.talrevia.utils.ext.setOnSelectView
import kz.evtedor.talrevia.utils.ext.setOnUnSelectView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailsFragment : BaseFragment<FragmentDetailsBinding>(FragmentDetailsBinding::inflate), TabLayout.OnTabSelectedListener {

    private val viewModel: DetailingViewModel by viewModel()

    private lateinit var pagerAdapter: DetailingPagerAdapter

    /**
     * Koin resolves this lazily, so findNavController runs only on the first navigate call, once
     * the fragment's view and navigation host exist.
     */
    private val navigator: DetailsPageNavigator by inject {
        parametersOf(findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabLayout()
        setupListeners(viewBinding)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            viewBinding.tabLayout.setOnUnSelectView(it.position, context)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            viewModel.onTabSelected(it.position)
            viewBinding.tabLayout.setOnSelectView(it.position, context)
        }
    }

    private fun setupListeners(binding: FragmentDetailsBinding) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigate(DetailsPageNavigateOption.NavigationBackToPreviousPage)
        }

        binding.detailsPageToolbar.leftIcon?.setOnClickListener {
            navigator.navigate(DetailsPageNavigateOption.NavigationBackToPreviousPage)
        }
    }

    private fun initTabLayout() {

        pagerAdapter = DetailingPagerAdapter(childFragmentManager, context)

        with(viewBinding) {
            viewPagerView.adapter = pagerAdapter
            viewPagerView.offscreenPageLimit = 1
            viewPagerView.adapter?.notifyDataSetChanged()

            // setupWithViewPager rebuilds the tabs from the adapter using getPageTitle, which
            // returns an empty string, so the custom views must be set after this call or they
            // would be replaced.
            tabLayout.setupWithViewPager(viewPagerView)
            // tabCount comes from the adapter's getCount, so the index i stays within the range
            // that getTabView's string array lookup is called with.
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.customView = pagerAdapter.getTabView(i)
            }
            tabLayout.addOnTabSelectedListener(this@DetailsFragment)
            tabLayout.getTabAt(0)?.select()
        }
        // The view model is told about the first tab directly here, rather than relying on the
        // listener registered just above to report the initial selection.
        viewModel.onTabSelected(0)

    }
}

/**
 * TAB_COUNTS and the *_INDEX values match the four positions DetailingPagerAdapter handles: 0
 * today, 1 week, 2 month and 3 period, with -1 marking a position outside that range.
 */
internal const val CALENDAR_1_DAY: Int = 1
internal const val OFFSCREEN_PAGE_LIMIT: Int = 1
internal const val TAB_COUNTS = 4
internal const val TAB_PAGE_TODAY = "today"
internal const val TAB_PAGE_WEEK = "7days"
internal const val TAB_PAGE_MONTH = "30days"
internal const val TAB_PAGE_PERIOD = "period"
internal const val TAB_PAGE_UNKNOWN = "unknown"
internal const val TAB_PAGE_TODAY_INDEX = 0
internal const val TAB_PAGE_WEEK_INDEX = 1
internal const val TAB_PAGE_MONTH_INDEX = 2
internal const val TAB_PAGE_PERIOD_INDEX = 3
internal const val TAB_PAGE_UNKNOWN_INDEX = -1
