/*
 * Shows a daily package screen by observing the Koin-provided view model and writing its title,
 * description, number, price, status, options and grouped package lists into the view binding.
 * User actions (switcher button, pull-to-refresh, dialog OK) go back to the view model, which
 * emits dialog or navigation requests that this fragment acts on. Status, success and error
 * streams are observed once per fragment in onCreate, while view data is observed per view
 * lifecycle in onViewCreated. The activity intent extras start loading both on view creation and
 * on every refresh.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentDailyPacketBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIBaseDailyPacket
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIOptionsItem
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.viewBinder.DailyPacketOptionsViewBinders
import kz.evtedor.talrevia.ui.widgets.CustomSwitcherButton
import kz.evtedor.talrevia.utils.ext.createStandardDialogWithBoldTitle
import kz.evtedor.talrevia.utils.ext.fromHtml
import org.koin.androidx.viewmodel.ext.android.viewModel

class DailyPacketFragment :
    BaseFragment<FragmentDailyPacketBinding>(FragmentDailyPacketBinding::inflate) {

    private val viewModel by viewModel<DailyPacketViewModel>()

    private var alertDialog: AlertDialog? = null

    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These use the fragment itself as lifecycle owner, so they stay registered across view
        // recreation instead of being re-added with each new view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Stops the swipe spinner in addition to whatever the base implementation does.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setListeners()
        // The button starts in IN_PROGRESS and keeps that state until statusButton emits a real
        // status.
        viewBinding.dailyPacketStatusBv.updateSwitcherButtonView(CustomSwitcherButton.Status.IN_PROGRESS)

        // With no intent extras the view model is never asked to load, so the screen keeps its
        // initial state.
        activity?.intent?.extras?.let {
            viewModel.onViewCreated(it)
        }
    }

    private fun observeViewModel() {
        viewModel.title.observe(viewLifecycleOwner) {
            viewBinding.packageTitleTv.text = it
            viewBinding.headerView.setTitle(it)
        }

        viewModel.description.observe(viewLifecycleOwner) {
            viewBinding.descriptionTv.text = it
        }

        viewModel.virtualNumber.observe(viewLifecycleOwner) {
            // Hidden for both null and empty numbers; the text is still assigned either way.
            viewBinding.virtualNumberTv.isVisible = !it.isNullOrEmpty()
            viewBinding.virtualNumberTv.text = it
        }

        viewModel.price.observe(viewLifecycleOwner) {
            viewBinding.priceTv.text = it.fromHtml()
        }

        viewModel.statusText.observe(viewLifecycleOwner) {
            viewBinding.statusTv.text = it
        }

        viewModel.showDailyPackageDialog.observe(viewLifecycleOwner) {
            // True selects the turn-off question and false the turn-on question; the dialog title
            // is always empty here.
            val message = if (it) {
                getString(R.string.daily_packet_asking_off)
            } else {
                getString(R.string.daily_packet_asking_on)
            }
            showConfirmationDialog("", message)
        }

        viewModel.showVirtualNumberDialog.observe(viewLifecycleOwner) {
            // A null payload still opens the dialog, with an empty title and subtitle.
            showConfirmationDialog(it?.confirmationTitle.orEmpty(), it?.confirmationSubtitle.orEmpty())
        }

        viewModel.statusButton.observe(viewLifecycleOwner) {
            viewBinding.dailyPacketStatusBv.updateSwitcherButtonView(it)
        }

        viewModel.optionsListData.observe(viewLifecycleOwner) {
            setOptionsAdapter(it)
        }

        viewModel.packageListData.observe(viewLifecycleOwner) {
            setAdapter(it)
        }

        viewModel.isStubDataLoaded.observe(viewLifecycleOwner) {
            stopShimmer(it)
        }

        viewModel.showActivity.observe(viewLifecycleOwner) { dto ->
            try {
                // The target activity is resolved by name; an empty or unknown name throws
                // ClassNotFoundException, which is swallowed so nothing opens.
                val clazz = Class.forName(dto.activityName.orEmpty())
                val intent = Intent(context, clazz)
                dto.data?.forEach { entry ->
                    intent.putExtra(entry.key, entry.value)
                }
                startActivity(intent)
            } catch (e: ClassNotFoundException) {}
        }
    }

    private fun setAdapter(packageListData: LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>) {
        // If the fragment has no context, null is passed and the list loses its adapter.
        viewBinding.expandableLv.setAdapter(context?.let { DailyPacketExpandableAdapter(it, packageListData) })
    }

    private fun setOptionsAdapter(optionsListData: List<UIOptionsItem>) {
        with(viewBinding.optionsRecyclerView) {
            isVisible = optionsListData.isNotEmpty()

            // The binder is registered again on every emission; a click forwards that item's
            // action to the view model.
            multiTypeAdapter
                .register(UIOptionsItem::class.java, DailyPacketOptionsViewBinders { viewModel.doAction(it.action) })

            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
            // Each emission replaces the whole list and redraws everything, with no item diffing.
            multiTypeAdapter.setItems(optionsListData)
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    private fun setListeners() {
        // leftIcon is nullable, so without it this screen sets no back handler.
        viewBinding.headerView.leftIcon?.setOnClickListener { activity?.finish() }

        viewBinding.dailyPacketStatusBv.safeClickListener {
            viewModel.onSwitcherButtonClicked()
        }

        // Refresh reuses the initial load path; with no extras nothing loads and the spinner is
        // not cleared here.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            activity?.intent?.extras?.let {
                viewModel.onViewCreated(it)
            }
        }
    }

    private fun showConfirmationDialog(title: String, subtitle: String) {
        // Each call replaces the stored dialog reference; the cancel button has no listener, so it
        // only closes the dialog.
        alertDialog =
            context?.createStandardDialogWithBoldTitle(
                title,
                subtitle,
                android.R.string.ok,
                R.string.cancel,
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // Runs only on OK, after the dialog is cancelled, and is followed by the
                    // success() callback.
                    viewModel.onConfirmButtonClick()
                    success()
                },
                null
            )
        alertDialog?.show()
    }

    /**
     * True hides the shimmer and fades the main group to full opacity over 400 ms, making it
     * visible on the first animation update. False shows the shimmer, removes the update listener
     * so a running fade cannot reveal the group again, and resets alpha to 0 so the next fade
     * starts from transparent.
     */
    private fun stopShimmer(isDataLoaded: Boolean): ViewPropertyAnimator {
        return if (isDataLoaded) {
            viewBinding.shimmerFrameView.visibility = View.GONE
            viewBinding.mainGroupView.animate().alpha(1f).setDuration(400).setUpdateListener {
                viewBinding.mainGroupView.visibility = View.VISIBLE
            }
        } else {
            viewBinding.shimmerFrameView.visibility = View.VISIBLE
            viewBinding.mainGroupView.visibility = View.GONE
            viewBinding.mainGroupView.animate().setUpdateListener(null).alpha(0f)
        }
    }
}
