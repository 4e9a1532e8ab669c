/*
 * Hosts the refill creation screen: a toolbar, plus a tab layout synced to a view pager whose
 * pages come from RefillViewPagerAdapter. RefillSharedViewModel is obtained with Koin's
 * sharedViewModel, so it is scoped to the host activity and can be shared with other fragments
 * there. onViewCreated hands it the launcher from the navigation arguments after the views are set
 * up, and every onResume asks it to refresh its data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentNewRefillContainerBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator

class RefillContainerFragment : BaseMfsFragment<FragmentNewRefillContainerBinding>(
    FragmentNewRefillContainerBinding::inflate,
    R.layout.fragment_new_refill_container
) {

    private val args: RefillContainerFragmentArgs by navArgs()
    /**
     * This getter reads args on each access instead of storing the value.
     */
    private val launcher get() = args.launcher

    private val navigator: RefillNavigator by inject()
    private val sharedViewModel: RefillSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        initTabs()

        // This runs on every view creation. When the fragment's view is recreated, for example on
        // return from the back stack, onLaunch is called again with the same launcher.
        sharedViewModel.onLaunch(launcher)
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onRefreshData()
    }

    private fun initClickListeners() {
        binding.newRefillContainerToolbar.setNavigationOnClickListener {
            navigator.navigate(RefillNavigation.Back)
        }
    }

    private fun initTabs() {
        val fragmentPagerAdapter = RefillViewPagerAdapter(this, childFragmentManager)
        binding.newRefillContainerViewPager.run {
            adapter = fragmentPagerAdapter
        }

        // If context is null, tabsArray is null and each tab gets null text. A position beyond the
        // array's size makes get throw.
        val tabsArray = context?.resources?.getStringArray(R.array.mfs_refill_container_tab_array)
        TabLayoutMediator(
            binding.newRefillContainerTabLayout,
            binding.newRefillContainerViewPager
        ) { tab, position ->
            tab.text = tabsArray?.get(position)
        }.attach()
    }
}
