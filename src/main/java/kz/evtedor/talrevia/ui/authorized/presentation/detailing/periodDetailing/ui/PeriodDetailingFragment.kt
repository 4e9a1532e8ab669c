/*
 * Shows the detailing items for a date range and lets the user pick another range or send that
 * range's detailing by email. The default range is the seven days ending today. DetailingViewModel
 * drives the screen through LiveData; many emissions carry a pager position as their second
 * element and are handled only when it matches this fragment's position argument. The startPeriod
 * and endPeriod fields are shared by item clicks, refresh and email sending, and the view model
 * can overwrite them. Listeners, the adapter and observers are set up in onViewCreated; onResume
 * then asks the view model for dates and the email, and the EventBus subscription runs from
 * onViewCreated to onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentDetalizationPeriodBinding
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingItemDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.DetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.CallsDetailingActivity
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIPeriodEvent
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui.DetailingByTypeActivity
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.main.CategoryRecyclerDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.DetailingPeriodInterface
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.dialogs.DetailingPeriodDialog
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.todayDetailing.viewBinders.TodayDetailingViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.ChangeNotificationEmailActivity
import kz.evtedor.talrevia.utils.ext.highlightWithFontColor
import kz.evtedor.talrevia.utils.ext.setGestureDetector
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.show
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.multiAdapter.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class PeriodDetailingFragment : BaseFragment<FragmentDetalizationPeriodBinding>(
    FragmentDetalizationPeriodBinding::inflate
), DetailingPeriodInterface {

    private val viewModel: DetailingViewModel by viewModel()
    private val multiTypeAdapter = MultiTypeAdapter()

    private var endPeriod: LocalDate = LocalDate.now()
    /**
     * Six days before today makes an inclusive seven-day range: if today is the 10th, the range is
     * the 4th to the 10th.
     */
    private var startPeriod: LocalDate = LocalDate.now().minusDays(6)

    /**
     * Built at construction with the initial dates. LocalDate is immutable, so later reassignments
     * of startPeriod or endPeriod do not reach the dialog through these arguments.
     */
    private val detailingPeriodDialog = DetailingPeriodDialog(
        this, startPeriod, endPeriod
    )

    /**
     * Null only when the fragment has no arguments, and every position-gated call is then skipped.
     * If arguments exist but lack the key, Bundle.getInt yields 0.
     */
    private val position
        get() = arguments?.getInt("ARG_DETAILING_PAGER_POSITION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as owner, so they outlive view recreation,
        // unlike the viewLifecycleOwner observers in observeViewModel.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()
        setupView()
        setupAdapter()
        observeViewModel()
        registerEventBus()

        position?.let { viewModel.sendAnalytics(it) }
    }


    override fun onResume() {
        super.onResume()
        position?.let {
            viewModel.controlDates(it)
            // The second argument reports whether either email area (the filled email view or the
            // empty-email prompt) is currently shown.
            viewModel.getUserEmail(
                true,
                viewBinding.emailView.isVisible || viewBinding.fragmentDetalizationMonth.emptyEmailLayout.root.isVisible
            )
        }
    }

    private fun setClickListeners() {
        with(viewBinding) {
            fragmentDetalizationMonth.emptyEmailLayout.addNotificationEmailButton.setOnClickListener {
                viewModel.addNotificationEmailButtonClick()
            }
            swipeRefreshLayout.setOnRefreshListener {
                getPeriodDetailing()
            }
        }
    }

    private fun setupView() {
        viewBinding.periodTextView.setOnClickListener { showPeriodDialog() }
        setPeriodTexts(startPeriod, endPeriod)
    }

    private fun setupAdapter() {
        // The click callback reads startPeriod and endPeriod at click time. It passes them as ISO
        // strings such as 2024-03-05, as LocalDate.toString produces.
        multiTypeAdapter.register(
            DetailingItemDTO::class.java, TodayDetailingViewBinder { item ->
                position?.let { viewModel.onDetailingItemPressed(item, startPeriod.toString(), endPeriod.toString(), it) }
            })

        viewBinding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
            // Adds the spacing decorator only when none is present, so running setup again does
            // not stack extra margins.
            if (itemDecorationCount == 0) addItemDecoration(
                CategoryRecyclerDecorator(resources.getDimension(R.dimen.dp_16).toInt())
            )

            activity?.let {
                this@PeriodDetailingFragment.setGestureDetector(
                    it,
                    viewBinding.categoryRecyclerView
                )
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            detailingListInfoData.observe(viewLifecycleOwner) {
                // Pair of item list and pager position. Other pages' lists are ignored.
                if (position == it.second) {
                    setEmptyListLayout(it.first.isEmpty())
                    setRecyclerItem(it.first)
                }
            }
            // Only stores the dates. The label and the list are not refreshed here.
            period.observe(viewLifecycleOwner) {
                this@PeriodDetailingFragment.startPeriod = it.first
                this@PeriodDetailingFragment.endPeriod = it.second
            }
            showEmailListView.observe(viewLifecycleOwner) {
                showEmailListView(it.first, it.second)
            }
            showPeriodAsListView.observe(viewLifecycleOwner) {
                showPeriodAsListView(it.first, it.second)
            }
            isEmailLoaded.observe(viewLifecycleOwner) {
                emailStopShimmer(it)
            }
            showDetailsActivity.observe(viewLifecycleOwner) {
                if (position == it.second) {
                    activity?.showActivity(DetailingByTypeActivity(), UIActivityAnimation.RIGHT, it.first)
                }
            }
            showNotificationAddingActivity.observe(viewLifecycleOwner) {
                activity?.showActivity(ChangeNotificationEmailActivity(), UIActivityAnimation.RIGHT, it)
            }
            showMessage.observe(viewLifecycleOwner) {
                if (position == it.second) this@PeriodDetailingFragment.successMessage(it.first)
            }
            showPeriodDialog.observe(viewLifecycleOwner) { showPeriodDialog() }
            showCallsDetailsActivity.observe(viewLifecycleOwner) {
                if (position == it.second) activity?.showActivity(CallsDetailingActivity(), UIActivityAnimation.RIGHT, it.first)
            }
            isDataLoaded.observe(viewLifecycleOwner) {
                stopShimmer(it)
            }
        }
    }

    /**
     * Dialog callback. The label updates at once, and the view model receives the new range to
     * decide what follows.
     */
    override fun onResult(startDate: LocalDate, endDate: LocalDate) {
        setPeriodTexts(startDate, endDate)
        viewModel.onCalendarResult(startDate, endDate)
    }

    private fun setPeriodTexts(startDate: LocalDate, endDate: LocalDate) {
        // monthValue runs from 1 to 12, hence the minus one. This assumes the array holds 12
        // entries. For example, 5 March to 2 April reads as "5 <third entry> - 2 <fourth entry>".
        val resourceList: Array<String> = resources.getStringArray(R.array.months)
        viewBinding.periodTextView.text =
            "${startDate.dayOfMonth} ${resourceList[startDate.monthValue - 1]} - " +
                    "${endDate.dayOfMonth} ${resourceList[endDate.monthValue - 1]}"
    }

    /**
     * Stores the range first so that getPeriodDetailing requests data for these dates, then
     * switches from the email view to the list.
     */
    private fun showPeriodAsListView(periodStart: LocalDate, periodEnd: LocalDate) {
        startPeriod = periodStart
        endPeriod = periodEnd
        isVisiblePeriodView(true)
        getPeriodDetailing()
    }

    private fun getPeriodDetailing() {
        position?.let { viewModel.getDetailing(startPeriod.toString(), endPeriod.toString(), it) }
    }

    /**
     * When isNotifEmailAvailable is true, emailViewGroup is hidden and the empty-email prompt is
     * shown; when false, the reverse.
     */
    private fun showEmailListView(email: String, isNotifEmailAvailable: Boolean) {
        viewBinding.fragmentDetalizationMonth.apply {
            emailViewGroup.isGone = isNotifEmailAvailable
            emptyEmailLayout.root.isVisible = isNotifEmailAvailable
        }
        isVisiblePeriodView(false)

        val string = getString(R.string.detalization_period_will_be_send_to_email, email)
        viewBinding.fragmentDetalizationMonth.messageTv.text = context?.let {
            email.highlightWithFontColor(it, string, R.color.colorAccent, R.font.altelpro_medium)
        }

        // The current range is read at click time. Position is only checked for null and is not
        // passed on.
        viewBinding.fragmentDetalizationMonth.sendBv.safeClickListener {
            if (position != null)
            viewModel.sendEmail("period", startPeriod.toString(), endPeriod.toString()) }
    }

    private fun showPeriodDialog() {
        // The isAdded check keeps the single dialog instance from being shown twice.
        if (activity != null && !detailingPeriodDialog.isAdded) {
            detailingPeriodDialog.show(childFragmentManager)
        }
    }

    private fun setRecyclerItem(list: List<Any>) {
        multiTypeAdapter.setItems(list)
        // Rebinds the whole list because the items are replaced wholesale.
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun setEmptyListLayout(isEmpty: Boolean) {
        viewBinding.emptyListLayout.apply { root.isVisible = isEmpty }

    }

    /**
     * True shows the list, hides the shimmer and stops the refresh spinner. False hides the list,
     * shows the shimmer and also hides the empty-list layout.
     */
    private fun stopShimmer(isDataLoaded: Boolean) {
        with(viewBinding) {
            swipeRefreshLayout.isVisible = isDataLoaded
            detalizationPeriodShimmerLayout.root.isGone = isDataLoaded
            if (!isDataLoaded) {
                emptyListLayout.root.isGone = !isDataLoaded
            } else hidePullToRefreshLoader()
        }

    }

    private fun isVisiblePeriodView(value: Boolean) {
        // The email view and the period list are mutually exclusive.
        viewBinding.emailView.isGone = value
        viewBinding.periodListView.isVisible = value
    }

    /**
     * The shimmer stays visible until the email has loaded.
     */
    private fun emailStopShimmer(isEmailLoaded: Boolean) {
        viewBinding.fragmentDetalizationMonth.emailShimmerLayout.root.apply {
            isVisible = !isEmailLoaded
        }
    }

    /**
     * Resets the pull-to-refresh indicator after the base class handles its own loader state.
     */
    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Delivered on the main thread. Only events whose isPeriodFragment is false reset the view
     * model's navigation flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UIPeriodEvent) {
        if (!event.isPeriodFragment) {
            viewModel.setFalseToNavigatedToSubDetailFragments()
        }
    }

    private fun registerEventBus() {
        // EventBus throws when an already registered subscriber registers again, so the call is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Unregisters in onDestroyView to match registration in onViewCreated, so events are not
     * delivered while there is no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

}
