/*
 * Shows the services screen as a two-page pager with tabs, driven by ServicesViewModel. The
 * fragment observes status and errors for its whole lifetime, and binds view-bound LiveData in
 * onViewCreated. It then asks the view model for its start data. The view model emits initView
 * first, to build the pager and pick a tab, and tabs later, to label the tab strip and hide the
 * shimmer. The toolbar's left icon navigates back through ServicesPageNavigator, and its right
 * icon opens SearchActivity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import kz.evtedor.talrevia.databinding.FragmentServiceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.ServicesPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.ServicesPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.search.SearchActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.adapter.ServicePagerAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.MyServicesOptions
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceTabs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Pager page positions; setTabLayout's 0 and 1 branches must stay in step with these.
 */
const val TAB_ALL_SERVICE_INDEX = 0

const val TAB_MY_SERVICE_INDEX = 1

class ServicesFragment : BaseFragment<FragmentServiceBinding>(FragmentServiceBinding::inflate) {

    private val viewModel: ServicesViewModel by viewModel()
    /**
     * Resolved lazily with this fragment's NavController, so it must not be touched before the
     * fragment is attached to a navigation host.
     */
    private val navigator: ServicesPageNavigator by inject { parametersOf(findNavController()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observe with the fragment's own lifecycle, so they survive view recreation and are
        // registered once per fragment instance.
        viewModel.statusEventLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    /**
     * Observers must be registered before the view model is told the view exists, so the emissions
     * it triggers are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackIconToolbarVisibility()
        observeViewModel()
        // Extras come from the host activity's intent and may be null when there are none or no
        // activity is attached.
        viewModel.onViewCreated(activity?.intent?.extras)
        viewModel.onCheckDeepLink()
        setupListeners(viewBinding)
    }

    /**
     * Gives the pager a fresh adapter for this fragment and reports tab switches back to the view
     * model.
     */
    private fun initView(myServicesOptions: MyServicesOptions) {
        viewBinding.apply {
            val adapter = ServicePagerAdapter(this@ServicesFragment)
            serviceViewPager.adapter = adapter
            // With smoothScroll false, the pager jumps straight to the requested tab without
            // animating through the other page.
            serviceViewPager.setCurrentItem(myServicesOptions.selectedTab, false)
            serviceViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only positions 0 and 1 are reported; any other position is ignored.
                    when (position) {
                        TAB_ALL_SERVICE_INDEX -> {
                            viewModel.onAllServiceTabSelected()
                        }
                        TAB_MY_SERVICE_INDEX -> {
                            viewModel.onMyServiceTabSelected()
                        }
                    }
                }
            })
        }
    }

    /**
     * TabLayoutMediator.attach needs the pager adapter to be set already, so this relies on
     * initView having run before tabs are emitted.
     */
    private fun setTabLayout(tabs: UIServiceTabs) {
        viewBinding.apply {
            TabLayoutMediator(tabLayout, serviceViewPager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = tabs.allServices
                    }
                    1 -> {
                        tab.text = tabs.myServices
                    }
                }
            }.attach()
        }
    }

    /**
     * Both icons are nullable, so a toolbar without one simply gets no listener.
     */
    private fun setupListeners(binding: FragmentServiceBinding) {
        binding.servicePageToolbar.leftIcon?.setOnClickListener {
            navigator.navigate(ServicesPageNavigateOption.NavigationBackToPreviousPage)
        }

        binding.servicePageToolbar.rightIcon?.setOnClickListener {
            activity?.let { mActivity ->
                mActivity.showActivity(SearchActivity(), UIActivityAnimation.RIGHT)
            }
        }
    }

    /**
     * viewLifecycleOwner removes these observers when the view is destroyed, so re-creating the
     * view does not stack duplicates.
     */
    private fun observeViewModel() {
        viewModel.initView.observe(viewLifecycleOwner) { myServicesOptions ->
            initView(myServicesOptions)
        }

        viewModel.serviceCaption.observe(viewLifecycleOwner) { title ->
            viewBinding.servicePageToolbar.setTitle(title)
        }

        // Receiving tab titles is the signal that loading has ended: for example, shimmer becomes
        // hidden and the tab strip visible before labels are applied.
        viewModel.tabs.observe(viewLifecycleOwner) { serviceTabs ->
            stopShimmer(true)
            setTabLayout(serviceTabs)
        }
    }

    /**
     * Toggles the two views against each other, so exactly one of the shimmer and the tab strip is
     * visible.
     */
    private fun stopShimmer(isDataLoaded: Boolean) {
        viewBinding.apply {
            shimmerViewGroup.isVisible = !isDataLoaded
            tabLayout.isVisible = isDataLoaded
        }
    }

    // The back icon is hidden when the screen is hosted by the main authorized activity
    private fun handleBackIconToolbarVisibility() {
        val binding = viewBinding
        if (requireActivity() is AuthorizedActivity) {
            binding.servicePageToolbar.leftIconVisible(false)
        } else {
            binding.servicePageToolbar.leftIconVisible(true)
        }
    }
}
