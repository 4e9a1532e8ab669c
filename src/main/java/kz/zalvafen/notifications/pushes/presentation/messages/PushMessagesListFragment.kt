/*
 * Shows one category's push messages in a bottom-anchored, paginated list and turns user actions
 * on them into copy, share, delete, offer navigation, web-view or deep-link results. The view
 * model picks the category from either a deep-link id or a passed category item, then drives the
 * screen through a view-state flow: the fetched category fills the header, message lists go to the
 * adapter, and errors become snackbars. The pull-to-load view calls back into this fragment for
 * paging, and each of those calls goes to the view model. Long taps open a popup whose chosen
 * action is handled here.
 */
package kz.zalvafen.notifications.pushes.presentation.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.pagination.PullCallback
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.notifications.pushes.presentation.categories.MobileOperators
import kz.zalvafen.notifications.pushes.presentation.custom.safeClickListener
import kz.zalvafen.notifications.pushes.presentation.messages.router.Action
import kz.zalvafen.notifications.pushes.presentation.messages.router.ExternalAppsDataExchangeRouter
import kz.zalvafen.notifications.pushes.presentation.messages.router.PopupRouter
import kz.zalvafen.notifications.pushes.presentation.messages.webview.WebViewDialogFragment
import kz.zalvafen.notifications.pushes.presentation.model.CustomFieldsItem
import kz.zalvafen.notifications.pushes.presentation.model.PushCategoryItem
import kz.zalvafen.notifications.pushes.presentation.model.PushMessagesUi
import kz.zalvafen.notifications.pushes.presentation.navigation.OffersNavigator
import kz.zalvafen.push.notification.R
import kz.zalvafen.push.notification.databinding.FragmentPushMessagesBinding
import kz.zalvafen.push.notification.databinding.LayoutPushShimmerMyServiceBinding
import kz.zalvafen.push.notification.databinding.PushNotificationLayoutViewHeaderBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PushMessagesListFragment : Fragment(R.layout.fragment_push_messages),
    NotificationAdapterListener, PullCallback {

    /**
     * Backing fields for the view bindings, set in onCreateView; the non-null getters below throw
     * if they are read before that.
     */
    private var _binding: FragmentPushMessagesBinding? = null
    private var _headerBinding: PushNotificationLayoutViewHeaderBinding? = null
    private var _shimmerBinding: LayoutPushShimmerMyServiceBinding? = null

    private val viewModel: PushMessagesViewModel by viewModel()

    private val popupRouter: PopupRouter by inject()
    private val externalAppsDataExchangeRouter: ExternalAppsDataExchangeRouter by inject()
    /**
     * Koin's inject is lazy, so findNavController() runs only on first use, which must happen
     * while the fragment is inside a navigation host.
     */
    private val offersNavigator: OffersNavigator by inject() { parametersOf(findNavController()) }

    @Suppress("DEPRECATION")
    private val mobileOperator: MobileOperators by lazy {
        arguments?.getSerializable(MESSAGES_OPERATOR_TYPE) as MobileOperators
    }

    @Suppress("DEPRECATION")
    private val categoryItem: PushCategoryItem? by lazy {
        arguments?.getParcelable("CATEGORY_ITEM")
    }

    private val deepLinkValue: String by lazy {
        arguments?.getString("categoryId").orEmpty()
    }

    /**
     * Converts dp to pixels and truncates the result, e.g. 8dp at density 2.75 gives 22.0, so 22
     * pixels.
     */
    private fun getDip(dp: Int) = (dp * requireContext().resources.displayMetrics.density).toInt()


    /**
     * Lazy because getDip needs an attached context; it is first touched in initAdapter, after the
     * view exists. The two pixel values come from 16dp and 8dp.
     */
    private val messagesAdapter by lazy {
        PushMessagesListAdapter(
            listOf(getDip(16), getDip(8)),
            mobileOperator,
            this,
            ::onDeepLinkClicked,
            ::onWebViewClicked
        )
    }

    private val binding
        get() = _binding!!

    private val shimmerBinding
        get() = _shimmerBinding!!

    private val headerBinding
        get() = _headerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPushMessagesBinding.inflate(inflater, container, false)
        // The shimmer and header bindings attach to views inside the same inflated root, so they
        // must be created after the main binding.
        _shimmerBinding = LayoutPushShimmerMyServiceBinding.bind(binding.root)
        _headerBinding = PushNotificationLayoutViewHeaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty categoryId argument takes priority; otherwise the view model starts from the
        // category item, which may be null.
        if (deepLinkValue.isNotEmpty()) {
            viewModel.onLaunch(deepLinkValue)
        } else {
            viewModel.onViewCreated(pushItem = categoryItem)
        }


        initObservers()
        initView()
    }

    /**
     * The PullCallback methods only ask or command the view model. Loading more and refreshing
     * both trigger the same list load.
     */
    override fun hasLoadedAllItems() = viewModel.onHasLoadedAllItems()

    override fun isLoading() = viewModel.onLoading()

    override fun onLoadMore() = viewModel.onLoadMessagesList()

    override fun onRefresh() = viewModel.onLoadMessagesList()

    override fun onLongTap(ids: List<Int>, view: View, uiData: PushMessagesUi.ContentModel) {
        showPopupMenu(view, ids, uiData)
    }

    private fun initObservers() {
        // Collecting in the view lifecycle scope stops when the view is destroyed, so the bindings
        // are never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                when (viewState) {
                    is ViewState.Data -> when (val data = viewState.data) {
                        is PushMessagesViewState.PushCategoryCreatedOnSuccess -> onPushItemFetched(data.pushCategoryItem)
                        is PushMessagesViewState.UpdateMessagesList -> updateAdapter(data.list)
                        // Ends the loading indicator without changing the list.
                        PushMessagesViewState.NotToUpdate -> binding.pullToLoadView.setComplete()
                        else -> Unit
                    }
                    is ViewState.Error -> showSnackBar(viewState.error.message.orEmpty())
                    else -> Unit
                }
            }
        }
    }

    private fun initView() {
        // The back arrow pops this screen from the navigation stack.
        headerBinding.headerLeftIcon.safeClickListener {
            findNavController().popBackStack()
        }
        headerBinding.headerLeftIcon.isVisible = true
        initAdapter()
    }

    fun onPushItemFetched(pushCategoryItem: PushCategoryItem) {
        headerBinding.headerTitle.text = pushCategoryItem.name
        // The right icon is shown and loaded only for a non-empty link; otherwise it keeps the
        // visibility set in the layout.
        pushCategoryItem.iconLink.takeIf { iconLink -> iconLink.isNullOrEmpty().not() }?.let { url ->
            with(headerBinding.headerRightIcon) {
                this.isVisible = true
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(url).target(this).apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }.build()
                )
            }
        }
    }

    private fun initAdapter() = with(binding.pullToLoadView) {
        val shimmerMergePushCategoriesView =
            shimmerBinding.pushCategoriesMergeShimmerMyService
        shimmerMergePushCategoriesView.isVisible = false
        // reverseLayout is true, so the first list item is drawn at the bottom and the list fills
        // upward.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        recyclerView.adapter = messagesAdapter
        // Registers this fragment as the pull callback, which starts the paging cycle through
        // hasLoadedAllItems, isLoading and onLoadMore.
        initLoad(
            pullCallback = this@PushMessagesListFragment
        )
    }

    private fun showPopupMenu(
        view: View,
        ids: List<Int>,
        uiContentModel: PushMessagesUi.ContentModel,
    ) = with(requireContext()) {
        // this@with is the context passed to the popup router; the chosen action comes back
        // through the lambda.
        popupRouter.getPopupMenu(view, this@with) { action ->
            when (action) {
                Action.COPY -> onCopy(uiContentModel)
                Action.SHARE -> onShare(uiContentModel)
                Action.DELETE -> onDelete(ids)
                else -> Unit
            }
        }
    }

    // Returns true when there are no custom fields
    private fun List<CustomFieldsItem?>?.hasCustomFields() = this.isNullOrEmpty()

    /**
     * Without custom fields the title and body are copied. Otherwise each field of type "text" is
     * copied in turn, and since each copy replaces the primary clip, the last such field remains.
     * Other field types are ignored.
     */
    private fun onCopy(uiContentModel: PushMessagesUi.ContentModel) {
        if (uiContentModel.customFields.hasCustomFields()) copy(
            title = uiContentModel.title.toString(),
            body = uiContentModel.body.toString()
        ) else uiContentModel.customFields.orEmpty().forEach { customField ->
            when (customField.type) {
                "text" -> copy(
                    title = uiContentModel.title.toString(),
                    body = customField.data?.value.orEmpty()
                )
            }
        }
    }

    /**
     * Works like onCopy, but it starts one share for each "text" custom field rather than
     * replacing a single result.
     */
    private fun onShare(uiContentModel: PushMessagesUi.ContentModel) {
        if (uiContentModel.customFields.hasCustomFields()) share(
            title = uiContentModel.title.toString(),
            body = uiContentModel.body.toString()
        ) else uiContentModel.customFields.orEmpty().forEach { customField ->
            when (customField.type) {
                "text" -> share(
                    title = uiContentModel.title.toString(),
                    body = customField.data?.value.orEmpty()
                )
            }
        }
    }

    /**
     * Deletion goes only to the view model; the list changes when it sends a new
     * UpdateMessagesList state.
     */
    private fun onDelete(ids: List<Int>) = viewModel.onDeletePushes(ids)

    /**
     * The title becomes the clip label and the body becomes the copied text.
     */
    private fun copy(title: String, body: String) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .apply { setPrimaryClip(ClipData.newPlainText(title, body)) }
    }

    private fun share(title: String, body: String) =
        externalAppsDataExchangeRouter.share(
            title = title,
            body = body,
            context = requireContext()
        )

    /**
     * Submits a fresh copy rather than the caller's list, then ends the pull indicator.
     */
    fun updateAdapter(list: List<PushMessagesUi>) = with(binding.pullToLoadView) {
        messagesAdapter.submitList(list.toMutableList())
        setComplete()
    }

    fun showSnackBar(message: String) = BaseSnackbar(requireView(), message, 3000).show()



    /**
     * The pair's first value is either the marker "showOffer", with the offer id as the second
     * value, or a deep link itself. The click is reported to the view model before either path is
     * taken.
     */
    fun onDeepLinkClicked(pair: Pair<String, String>) {
        viewModel.onLinkButtonClicked(pair.first)
        if (pair.first == "showOffer") onNavigateOffersPage(pair.second)
        else onNavigateToDeepLink(deepLink = pair.first)
    }

    private fun onNavigateOffersPage(offerId: String) =
        offersNavigator.navigateToOffersPage(offerId)

    private fun onNavigateToDeepLink(deepLink: String) {
        // The deep link is handed back as the activity result, which must be set before finish()
        // for the caller to receive it.
        requireActivity().setResult(
            PUSH_MESSAGES_RESULT_CODE,
            Intent().putExtra(PUSH_MESSAGES_RESULT_KEY, deepLink)
        )
        requireActivity().finish()
    }

    /**
     * Reports the click, then opens the value in a dialog shown through the parent fragment
     * manager.
     */
    fun onWebViewClicked(value: String) {
        viewModel.onLinkButtonClicked(value)
        WebViewDialogFragment.newInstance(value).show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Argument and result keys shared with the code that starts this screen or reads its
         * result.
         */
        const val MESSAGES_OPERATOR_TYPE = "MESSAGES_OPERATOR_TYPE"
        const val PUSH_MESSAGES_RESULT_KEY = "pushMessagesResultKey"
        const val PUSH_MESSAGES_RESULT_CODE = 666666
    }
}
