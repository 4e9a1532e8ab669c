/*
 * Shows the push-message categories for the operator read from the host activity's intent, and
 * lets the user open, mute or delete a category. onViewCreated sets up the views, starts
 * observing, then asks the view model for categories. Results arrive as ViewState values whose
 * data variants decide which of the list, the empty group, the try-again group and a snackbar are
 * shown. handleUnderlayBtnClick turns a row action into a mute or delete request, and the success
 * state's position is then applied to the adapter's current list. When the intent has both a
 * category id and a push id, a shared view model checks the deep link, and its openCategoryPage
 * flow opens that category's messages.
 */
package kz.zalvafen.notifications.pushes.presentation.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.notifications.pushes.presentation.DeepLinkCheckingViewModel
import kz.zalvafen.notifications.pushes.presentation.custom.safeClickListener
import kz.zalvafen.notifications.pushes.presentation.custom.view.BtnClickAction
import kz.zalvafen.notifications.pushes.presentation.custom.view.button.UnderlayBtnManager
import kz.zalvafen.notifications.pushes.presentation.extensions.showSnackBar
import kz.zalvafen.notifications.pushes.presentation.model.PushCategoriesSafeArgs
import kz.zalvafen.notifications.pushes.presentation.model.PushCategoryItem
import kz.zalvafen.push.notification.R
import kz.zalvafen.push.notification.databinding.FragmentPushCategoriesBinding
import kz.zalvafen.push.notification.databinding.LayoutPushCategoriesTryAgainBinding
import kz.zalvafen.push.notification.databinding.LayoutPushShimmerMyServiceBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PushCategoriesFragment : Fragment(R.layout.fragment_push_categories) {
    private val viewModel by viewModel<PushCategoriesViewModel>()
    /**
     * Scoped to the host activity rather than to this fragment, unlike viewModel above.
     */
    private val deepLinkCheckingViewModel by sharedViewModel<DeepLinkCheckingViewModel>()
    private val mobileOperator: MobileOperators by lazy {
        // Falls back to TALREVIA only when the extra is absent. An extra of another type makes the
        // cast throw.
        requireActivity().intent?.getSerializableExtra(PushCategoriesSafeArgs.OPERATOR_TYPE) as MobileOperators? ?: MobileOperators.TALREVIA
    }
    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null getters below throw if they
     * are read outside that window.
     */
    private var _binding: FragmentPushCategoriesBinding? = null
    private var _layoutShimmerMyServiceBinding: LayoutPushShimmerMyServiceBinding? = null
    private var _layoutTryAgainBinding: LayoutPushCategoriesTryAgainBinding? = null
    /**
     * Converts dp to pixels and truncates. At density 2.75, getDip(16) is 44 and getDip(18) is
     * 49.5, which truncates to 49.
     */
    private fun getDip(dip: Int) = (dip * requireContext().resources.displayMetrics.density).toInt()

    /**
     * Assigned in initRecyclerViewSwipeHelper, so reading it before initView has run throws.
     */
    lateinit var underlayBtnManager: UnderlayBtnManager


    /**
     * Created lazily on first use in initView. A click reports the id as a string, then navigates
     * with the whole item and the operator in the bundle.
     */
    private val categoryAdapter by lazy {
        PushCategoryAdapter(mobileOperator) {
            viewModel.onCategoryItemClicked("${it.id}")
            val bundle = bundleOf(
                "CATEGORY_ITEM" to it,
                "MESSAGES_OPERATOR_TYPE" to mobileOperator
            )
            findNavController().navigate(R.id.action_mainPage_to_pushMessagesListFragment, bundle)
        }
    }
    //for deep link
    private val deepLinkValue by lazy {
        // Becomes an empty string when the extra is missing, which checkDeepLink treats as no deep
        // link.
        requireActivity().intent.getStringExtra(PUSH_CATEGORIES_ID) ?: ""
    }
    private val pushNotificationId by lazy {
        requireActivity().intent.getStringExtra(PUSH_ID) ?: ""
    }

    private val binding get() = _binding!!
    private val layoutTryAgainBinding get() = _layoutTryAgainBinding!!
    private val layoutShimmerMyServiceBinding get() = _layoutShimmerMyServiceBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both included layouts are bound to the same root, so bind looks up their views by id
        // inside this fragment's layout.
        _binding = FragmentPushCategoriesBinding.inflate(inflater, container, false)
        _layoutTryAgainBinding = LayoutPushCategoriesTryAgainBinding.bind(binding.root)
        _layoutShimmerMyServiceBinding = LayoutPushShimmerMyServiceBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the bindings means the fragment keeps no views once its view is gone.
        _binding = null
        _layoutTryAgainBinding = null
        _layoutShimmerMyServiceBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the views and adapter exist before any observed state touches them.
        // The deep-link collector is launched before the check is requested, and the category load
        // comes last.
        initView()
        startObserving()
        checkDeepLink()
        closePushNotificationWindow()
        viewModel.onGetCategories()
    }

    private fun initView() {
        binding.apply {
            pushCategoriesHeader.headerTitle.text = getString(R.string.push_messages_message)
            pushCategoriesRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = categoryAdapter
                // With no animator, the notify calls in the mute and delete paths rebind rows
                // without change animations.
                itemAnimator = null
                initRecyclerViewSwipeHelper(this)
            }

            pushCategoriesRefresh.setOnRefreshListener {
                viewModel.onGetCategories()
            }

            layoutTryAgainBinding.tryAgainText.safeClickListener {
                viewModel.onGetCategories()
            }

            pushCategoriesHeader.headerLeftIcon.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    private fun initRecyclerViewSwipeHelper(pushRecyclerView: RecyclerView) {
        // The button width is 40% of the screen width in integer math. For example, 1080 px gives
        // 432 and 1079 px gives 431.
        val buttonWidth = requireContext().resources.displayMetrics.widthPixels * 4 / 10

        underlayBtnManager = UnderlayBtnManager(requireContext(), mobileOperator)
        // Only the constructor is called, and its result is not stored. It receives the recycler
        // view, this fragment and the computed width.
        RecyclerViewSwipeHelper(
            recyclerView = pushRecyclerView,
            fragment = this,
            context = requireContext(),
            buttonWidth = buttonWidth
        )
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.run { pushCategoriesRefresh.isRefreshing = false }
            when (viewState) {
                is ViewState.Data -> {
                    when (val data = viewState.data) {
                        is PushCategoriesViewState.PushCategoriesFetchedOnSuccess -> {
                            onPushCategoriesFetchedSuccess(data.listPushCategory)
                        }
                        is PushCategoriesViewState.PushCategoryMutedOnSuccess -> {
                            onPushCategoryMutedSuccess(data.messageUi.position)
                        }
                        is PushCategoriesViewState.PushCategoryDeletedOnSuccess -> {
                            onPushCategoryDeletedSuccess(data.messageUi.position)
                        }
                        is PushCategoriesViewState.Failure -> {
                            onFailure(data.messageData.message.orEmpty())
                        }
                    }
                }
                is ViewState.Loading -> {}
                is ViewState.Error -> {
                    onError(viewState.error.message.orEmpty())
                }
            }
        }

        // Tied to the view lifecycle, so collection stops with the view. Each emission navigates
        // using the deep-link id under "categoryId" rather than a category item.
        viewLifecycleOwner.lifecycleScope.launch {
            deepLinkCheckingViewModel.openCategoryPage.collect {
                val bundle = bundleOf(
                    "categoryId" to deepLinkValue,
                    "MESSAGES_OPERATOR_TYPE" to mobileOperator
                )
                findNavController().navigate(R.id.action_mainPage_to_pushMessagesListFragment, bundle)
            }
        }
    }

    private fun onPushCategoriesFetchedSuccess(listPushCategory: List<PushCategoryItem>?) {
        // A null or empty list takes the empty-state branch. In both cases the shimmer and
        // try-again group are hidden and the header is shown.
        if (!listPushCategory.isNullOrEmpty()) {
            // A new list instance is submitted, so the adapter diffs against a copy and not
            // against the caller's list.
            categoryAdapter.submitList(listPushCategory.toMutableList())
            stopShimmer()
            binding.emptyListGroup.visibility = View.GONE
            binding.pushCategoriesRecyclerView.visibility = View.VISIBLE
        } else {
            showEmptyPushCategory()
        }
        layoutShimmerMyServiceBinding.run { pushCategoriesMergeShimmerMyService.visibility = View.GONE }
        layoutTryAgainBinding.run { tryAgainGroup.visibility = View.GONE }
        binding.run { pushCategoriesHeader.headerContainer.visibility = View.VISIBLE }
    }

    private fun onError(message: String) {
        // TALREVIA gets the inset snackbar (16 dp and 18 dp). Other operators get BaseSnackbar with
        // 4000.
        if(mobileOperator == MobileOperators.TALREVIA) {
            // Shows the message with insets of 16 and 18 dp, converted through getDip.
            showErrorSnackBar(message)
        } else {
            BaseSnackbar(requireView(), message, 4000).show()
        }
        // Unlike onFailure, this also swaps the content for the try-again group and hides the
        // header and the list.
        layoutShimmerMyServiceBinding.run { pushCategoriesMergeShimmerMyService.visibility = View.GONE }
        layoutTryAgainBinding.run { tryAgainGroup.visibility = View.VISIBLE }
        binding.run {
            pushCategoriesHeader.headerContainer.visibility = View.GONE
            pushCategoriesRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Only shows the message and leaves every view's visibility as it was.
     */
    private fun onFailure(message: String) {
        if(mobileOperator == MobileOperators.TALREVIA) {
            showErrorSnackBar(message)
        } else {
            BaseSnackbar(requireView(), message, 4000).show()
        }
    }

    private fun onPushCategoryMutedSuccess(position: Int?) {
        // The adapter's own item is flipped in place, so no new list is submitted. The notify
        // calls make the row and the list rebind. A null position or a null onMute throws here.
        categoryAdapter.currentList[position!!].let { it.onMute = !it.onMute!! }
        categoryAdapter.notifyItemChanged(position)
        categoryAdapter.notifyDataSetChanged()
    }

    private fun onPushCategoryDeletedSuccess(position: Int?) {
        // Removes the row from a copy of the current list. For example, deleting position 1 from 5
        // items leaves 4, and once the list is committed, rows 1 to 3 are notified so the shifted
        // rows rebind.
        val newList = categoryAdapter.currentList.toMutableList()
        newList.removeAt(position!!)
        categoryAdapter.submitList(newList) {
            categoryAdapter.notifyItemRangeChanged(position, newList.size - position)
        }
        // The empty group follows the size of the local copy, even before the submitted list is
        // committed.
        binding.run { emptyListGroup.visibility = if (newList.size == 0) View.VISIBLE else View.GONE }
    }

    /**
     * Shows the list and ends the refresh indicator. Despite its name, it does not touch the
     * shimmer layout.
     */
    private fun stopShimmer() {
        binding.run {
            pushCategoriesRecyclerView.visibility = View.VISIBLE
            pushCategoriesRefresh.isRefreshing = false
        }
    }

    /**
     * Shows the empty group and hides both the shimmer and the list.
     */
    private fun showEmptyPushCategory() {
        binding.run { emptyListGroup.visibility = View.VISIBLE }
        layoutShimmerMyServiceBinding.run { pushCategoriesMergeShimmerMyService.visibility = View.GONE }
        binding.run { pushCategoriesRecyclerView.visibility = View.GONE }
    }

    fun handleUnderlayBtnClick(
        btnClickAction: BtnClickAction,
        position: Int,
    ) {
        // The position indexes the adapter's current list, so an out-of-range value throws before
        // any action is taken. Actions other than DELETE and MUTE are ignored.
        val item = categoryAdapter.currentList[position]
        when (btnClickAction) {
            BtnClickAction.DELETE -> {
                deletePushCategory(position, item)
            }
            BtnClickAction.MUTE -> {
                mutePushCategory(position, item)
            }
            else -> Unit
        }
    }

    private fun deletePushCategory(
        position: Int,
        item: PushCategoryItem?,
    ) {
        // The id is sent as a string together with the position. A null item produces the text
        // "null" as the id.
        viewModel.onDeleteCategory("${item?.id}", position)
    }

    private fun mutePushCategory(
        position: Int,
        item: PushCategoryItem,
    ) {
        // The inverted flag is sent, and the adapter's own item is flipped once the request
        // succeeds. A null onMute throws here.
        viewModel.onMuteCategory(
            "${item.id}",
            position,
            !item.onMute!!
        )
    }


    private fun showErrorSnackBar(message: String) {
        showSnackBar(
            requireView(),
            message,
            getDip(16),
            getDip(18)
        )
    }

    private fun checkDeepLink() {
        // The check runs only when both the category id and the push id extras are present and
        // non-empty.
        if (deepLinkValue.isNotEmpty() && pushNotificationId.isNotEmpty()) {
            deepLinkCheckingViewModel.onCheckDeepLink(pushNotificationId)
        }
    }

    private fun closePushNotificationWindow() {
        // getSystemService can return null. The channel "channel_id" is deleted only on API 26 or
        // higher, where notification channels exist.
        val notificationManager = ContextCompat.getSystemService(requireContext(), android.app.NotificationManager::class.java)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.deleteNotificationChannel("channel_id")
        }
    }

    companion object {
        /**
         * Intent extra keys read by deepLinkValue and pushNotificationId.
         */
        const val PUSH_CATEGORIES_ID = "pushCategoriesId"
        const val PUSH_ID = "pushId"
    }
}
