/*
 * Shows the e-shop home screen: a header, a horizontal strip of story thumbnails and a vertical
 * list that mixes option rows, buttons and plain-string titles. EshopMainViewModel feeds both
 * MultiTypeAdapters and the header through LiveData, and taps on rows, buttons and alert buttons
 * go back to it through doAction. Tapping a story subscribes the fragment to EventBus and opens
 * StoriesActivity with a shared-element transition. Story events then move that transition's name
 * and target to whichever thumbnail matches the story now showing, so the return animation lands
 * on it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.multiAdapter.MultiTypeAdapter
import kotlinx.coroutines.flow.FlowCollector
import kz.talrevia.stories.api.root.domain.model.Story
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.PageScopeHolder
import kz.evtedor.talrevia.databinding.FragmentEshopMainBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.adapter.StoriesRecyclerItemDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.viewBinders.ButtonViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.viewBinders.TitleViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders.OptionsWithSubtitleViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders.StoriesViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.EShopMainARG
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptionsWithSubtitle
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UiButton
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model.UIStoryBaseEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model.UIStoryEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui.StoriesActivity
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import kz.evtedor.talrevia.utils.ext.fromHtml
import kz.evtedor.talrevia.utils.ext.getTransitionViewOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class EshopMainFragment : BaseFragment<FragmentEshopMainBinding>(FragmentEshopMainBinding::inflate),
    PageScopeHolder {

    /**
     * Kept so onDestroy can dismiss a dialog that is still open.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Exposes the fragment's lifecycleScope as the page scope used by collectInScope for the
     * logout flow.
     */
    override val pageScope: LifecycleCoroutineScope get() = lifecycleScope
    private val multiTypeAdapter = MultiTypeAdapter()
    private val viewModel: EshopMainViewModel by viewModel()

    /**
     * Holds the single move transition built in movedToAnotherStory; it is emptied and refilled
     * each time the shown story changes.
     */
    private val set = TransitionSet()
    /**
     * Set only once a story event finds a laid-out thumbnail; until then a non-story event has
     * nothing to play.
     */
    private var scene: Scene? = null
    /**
     * The thumbnail whose transitionName currently links it to StoriesActivity; it changes when
     * the user moves to another story.
     */
    private var selectedStoryView: View? = null
    private val storiesMultiTypeAdapter = MultiTypeAdapter()

    /**
     * Installed as the activity's exit callback just before StoriesActivity starts, so it runs
     * when the shared elements finish their transition.
     */
    private var sharedElementCallBack: SharedElementCallback = object : SharedElementCallback() {

        override fun onSharedElementEnd(
            sharedElementNames: MutableList<String>?,
            sharedElements: MutableList<View>,
            sharedElementSnapshots: MutableList<View>?
        ) {
            sharedElements.forEach {
                ViewCompat.animate(it)
                    .setListener(
                        object : ViewPropertyAnimatorListenerAdapter() {
                        }
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observers use the fragment itself as owner, so they are added once per fragment
        // instance rather than once per created view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initRecyclerView()
        // Observers must be attached before loadData so the first results are received.
        observeViewModel()
        viewModel.loadData()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Also called after every list update, so a pull-to-refresh spinner stops once new items
        // arrive.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun initRecyclerView() {
        multiTypeAdapter.register(
            UIOptionsWithSubtitle::class.java,
            OptionsWithSubtitleViewBinder { viewModel.doAction(it) })

        multiTypeAdapter.register(
            UiButton::class.java,
            ButtonViewBinder { viewModel.doAction(it) })

        // Plain strings in the item list are drawn as section titles.
        multiTypeAdapter.register(String::class.java, TitleViewBinder())

        viewBinding.mainRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
        }
    }

    private fun setRecyclerItems(list: List<Any>) {
        multiTypeAdapter.apply {
            setItems(list)
            // The whole list is redrawn on every update because no diffing is done.
            notifyDataSetChanged()
        }
        hidePullToRefreshLoader()
    }

    private fun setupView() {

        initStoriesAdapter()

        // When the hosting activity's extras carry this argument with showBackButton set, the
        // header gets a back arrow that finishes the activity.
        activity?.intent?.extras?.getParcelable<EShopMainARG>("ARG_EXTRA_SHOW_BACK_BUTTON")
            ?.let {
                if (it.showBackButton)
                    viewBinding.headerView.showBackButton()
            }

        viewBinding.headerView.leftIcon?.safeClickListener {
            activity?.finish()
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }

        viewBinding.layoutTryAgain2.tryAgainTextView.safeClickListener {
            // Passing false shows the shimmer and hides the retry layout while the reload runs.
            stopShimmer(false)
            viewModel.loadData()
        }
    }

    private fun initStoriesAdapter() {
        storiesMultiTypeAdapter.register(
            Story::class.java,
            StoriesViewBinder { (view, position) ->
                registerEventBus()
                navigateToStoriesActivity(view, position)
            },
        )

        viewBinding.mainStoriesRecyclerView.storiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = storiesMultiTypeAdapter

            // Guards against stacking a second 16dp spacing decoration if this RecyclerView
            // already has one.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    StoriesRecyclerItemDecorator(
                        resources.getDimension(R.dimen.dp_16).toInt()
                    )
                )
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not duplicated when onViewCreated runs again.
        tariffData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty())
                // An empty list leaves the current items in place, and this path then does not
                // hide the refresh spinner.
                setRecyclerItems(list)
        }

        showActivity.observe(viewLifecycleOwner) { data ->
            try {
                // The target screen is loaded by its fully qualified class name at runtime, and
                // each map entry is copied into the intent as an extra.
                val classActivity = Class.forName(data.activityName ?: "")

                val intent = Intent(context, classActivity)
                data.data?.let { map ->
                    map.forEach {
                        intent.putExtra(it.key, it.value)
                    }
                }
                startActivity(intent)
            } catch (_: ClassNotFoundException) {

            }
        }

        storiesData.observe(viewLifecycleOwner) { data ->
            setStoriesRecyclerItems(data)
        }

        profile.observe(viewLifecycleOwner) {
            viewBinding.headerView.setTitle(makeInFormatPhoneNumber(it.caption))
        }

        isStubDataLoaded.observe(viewLifecycleOwner) {
            // true shows the content group; false keeps the shimmer placeholder on screen.
            stopShimmer(it)
        }

        showTryAgainLayout.observe(viewLifecycleOwner) {
            viewBinding.shimmerFrameView.isVisible = false
            viewBinding.mainGroupView.isVisible = false
            viewBinding.layoutTryAgain2.root.isVisible = true
        }

        alert.observe(viewLifecycleOwner) { data ->
            showAlert(data)
        }

        // A logout emission clears the back stack and opens the login screen.
        logOut.collectInScope(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                activity?.showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
            }
        })
    }

    private fun setStoriesRecyclerItems(list: List<Any>) {
        storiesMultiTypeAdapter.apply {
            setItems(list)
            notifyDataSetChanged()
        }
    }

    private fun showAlert(data: AlertDTO) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            context,
            R.style.ThemeOverlay_AppCompat_Dialog_Alert
        )
        builder.setTitle(data.title.fromHtml())
        builder.setMessage(data.description.fromHtml())

        var positiveBtnText = getString(R.string.ok)

        // When the alert carries a button, the dialog gets Cancel plus a positive button titled
        // from it that runs its action; without one, a single OK only closes the dialog.
        if (data.button != null) {
            builder.setNegativeButton(R.string.cancel, null)
            positiveBtnText = data.button.title
        }
        builder.setPositiveButton(positiveBtnText) { _, _ ->
            if (data.button != null) {
                viewModel.doAction(data.button.action)
            }
        }
        alertDialog = builder.create().also { it.show() }
    }

    /**
     * The retry layout is hidden in both cases: true shows content and hides the shimmer, false
     * does the reverse.
     */
    private fun stopShimmer(isDataloaded: Boolean) {
        viewBinding.mainGroupView.isVisible = isDataloaded
        viewBinding.shimmerFrameView.isVisible = !isDataloaded
        viewBinding.layoutTryAgain2.root.isVisible = false
    }

    private fun navigateToStoriesActivity(view: View, position: Int) {
        // Each tap gets a fresh millisecond-clock name, so the shared element is unique and
        // StoriesActivity can match it through the STORIES_TRANSITION_NAME extra.
        view.transitionName = System.currentTimeMillis().toString()
        selectedStoryView = view
        val options = context?.getTransitionViewOptions(selectedStoryView)
        val intent = Intent(context, StoriesActivity::class.java)
        intent.putExtra("STORIES_POSITION", position)
        intent.putExtra("STORIES_TRANSITION_NAME", selectedStoryView?.transitionName)

        // Registered before startActivity so it applies to this exit transition.
        activity?.setExitSharedElementCallback(sharedElementCallBack)
        activity?.startActivity(intent, options?.toBundle())
    }

    /**
     * Delivered on the main thread because both branches change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UIStoryBaseEvent) {
        // A UIStoryEvent means StoriesActivity moved to another story; any other UIStoryBaseEvent
        // plays the prepared scene so the strip settles on the current thumbnail.
        if (event is UIStoryEvent) {
            movedToAnotherStory(event.index)
        } else {
            scene?.let {
                TransitionManager.go(it, set)
            }
        }
    }

    /**
     * For example, after opening story 2 and swiping to story 4, index 4 arrives: the thumbnail at
     * position 4 takes over the transition name, the set is rebuilt to move that view, and it
     * becomes selectedStoryView. If position 4 is not laid out, findViewByPosition returns null
     * and the scene, set and selection stay as they were.
     */
    private fun movedToAnotherStory(index: Int) {

        val nextView =
            viewBinding.mainStoriesRecyclerView.storiesRecyclerView.layoutManager?.findViewByPosition(
                index
            )
        // Both views briefly share the name; the old view's name is cleared further down so only
        // the new one matches.
        nextView?.transitionName = selectedStoryView?.transitionName

        val groupDuration: Transition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)!!
        groupDuration.removeTarget(selectedStoryView!!)
        nextView?.let {
            groupDuration.addTarget(it)
            scene = Scene(viewBinding.mainStoriesRecyclerView.storiesRecyclerView, it)
            selectedStoryView?.let { view -> set.removeTarget(view) }
            // Removal runs from the last index down so removing an entry never shifts the indexes
            // still to be visited.
            for (i in set.transitionCount - 1 downTo 0) set.removeTransition(set.getTransitionAt(i)!!)
            set.addTransition(groupDuration)
            selectedStoryView?.transitionName = null
            selectedStoryView = it
        }
    }

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
        // Stops event delivery to this fragment once it is destroyed.
        unregisterEventBus()
    }
}
