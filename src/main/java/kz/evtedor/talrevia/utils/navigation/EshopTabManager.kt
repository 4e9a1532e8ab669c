/*
 * Drives the bottom-tab navigation of the eshop screen, where each of Main and Help keeps its own
 * NavController and back stack in a separate container, and More is a plain overlay view.
 * switchTab picks the active controller, sets which containers are visible and records the tab in
 * a serializable TabHistory. onBackPressed pops inside the current tab until its root fragment is
 * reached, then steps back through the tab history, and finishes the activity once only one entry
 * is left. The activity must forward save, restore and back events here so the history survives
 * recreation.
 */
package kz.evtedor.talrevia.utils.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopWebViewData
import kz.evtedor.talrevia.ui.authorized.presentation.EshopAuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview.EshopWebViewActivity
import kz.evtedor.talrevia.ui.authorized.presentation.more.models.MoreTabDetailTypeARG
import kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions.MoreActivity
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.SettingsActivity

class EshopTabManager(private val authorizedActivity: EshopAuthorizedActivity) {

    /**
     * Maps each bottom-nav item to the root fragment of its tab; More has no entry because it has
     * no controller.
     */
    private val startDestinations: Map<Int, Int> = mapOf(
        R.id.navigationMainEshop to R.id.eshopMainFragment,
        R.id.navigationHelpEshop to R.id.eshopHelpFragment
    )

    var currentTabId = R.id.navigationMainEshop
    private var tabHistory: TabHistory = TabHistory().apply {
        push(R.id.navigationMainEshop)
    }

    var currentController: NavController? = null

    /**
     * Only the tab history is saved; the controllers and visibility are rebuilt from it and the
     * selected menu item on restore.
     */
    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putSerializable(KEY_TAB_HISTORY, tabHistory)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            tabHistory = (it.getSerializable(KEY_TAB_HISTORY) as TabHistory)
            // The selected tab is re-applied without pushing, because the restored history already
            // contains it.
            switchTab(bottomNavigationView.selectedItemId, false)
        }
    }

    fun supportNavigateUpTo(upIntent: Intent) {
        currentController?.navigateUp()
    }

    fun onBackPressed() {
        // A null controller means the More overlay is open or no tab was switched yet.
        val currentController = currentController
        if (currentController != null) {
            if (currentController.currentDestination != null) {
                // getValue is safe here because a non-null controller is only ever set for Main or
                // Help, both present in the map.
                if (currentController.currentDestination?.id == startDestinations.getValue(currentTabId)) {
                    controlBackNavigationOfTabs()
                } else {
                    // Below the root, back pops within the current tab.
                    currentController.popBackStack()
                }
            } else controlBackNavigationOfTabs()
        } else {
            // On More the overlay is closed by going back a tab; with no controller on any other
            // tab there is nothing to pop, so the activity ends.
            if (currentTabId == R.id.navigationMore) {
                controlBackNavigationOfTabs()
            } else {
                authorizedActivity.finish()
            }
        }
    }

    private fun controlBackNavigationOfTabs() {
        // E.g. after Main then Help the history holds two entries, so back at Help's root switches
        // to the id popPrevious returns; with one entry left the activity finishes.
        if (tabHistory.getSize() > 1) {
            val popPrevious = tabHistory.popPrevious()
            // false stops the tab being re-pushed, which would otherwise make back loop between
            // two tabs.
            switchTab(popPrevious, false)
            // switchTab does not touch the menu, so the checked item is synced here.
            bottomNavigationView.menu.findItem(popPrevious)?.isChecked = true
        } else {
            authorizedActivity.finish()
        }
    }

    fun switchTab(tabId: Int, addToHistory: Boolean = true) {
        currentTabId = tabId

        when (tabId) {
            R.id.navigationMainEshop -> {
                currentController = navMainController
                invisibleTabContainerExcept(mainTabContainer)
            }
            R.id.navigationHelpEshop -> {
                currentController = navHelpController
                invisibleTabContainerExcept(helpTabContainer)
            }
            R.id.navigationMore -> {
                currentController = null
                // Unlike the other tabs, the previous container stays visible, so More is layered
                // on top of it.
                moreTabContainer.visibility = View.VISIBLE
                // Listeners are reattached on each visit; setOnClickListener replaces the old ones
                // rather than stacking them.
                setListenersForMoreTab()
            }
        }

        if (addToHistory) {
            tabHistory.push(tabId)
        }
    }

    private val mainTabContainer: View by lazy {
        authorizedActivity.findViewById(R.id.eshopMainTabContainer)
    }

    private val helpTabContainer: View by lazy {
        authorizedActivity.findViewById(R.id.eshopHelpTabContainer)
    }

    private val moreTabContainer: View by lazy {
        authorizedActivity.findViewById(R.id.moreTabContainer)
    }

    /**
     * Looked up on each access rather than cached.
     */
    private val bottomNavigationView: BottomNavigationView
        get() = authorizedActivity.findViewById(R.id.bottomNavigationView)

    val navMainController: NavController by lazy {
        authorizedActivity.findNavController(R.id.eshopMainTab).apply {
            // Both tabs inflate the same graph but give it a different start destination, so each
            // host keeps an independent back stack.
            val graph = navInflater.inflate(R.navigation.activity_eshop_authorized)
            graph.setStartDestination(startDestinations.getValue(R.id.navigationMainEshop))
            this.graph = graph
        }
    }

    private val navHelpController: NavController by lazy {
        authorizedActivity.findNavController(R.id.eshopHelpTab).apply {
            val graph = navInflater.inflate(R.navigation.activity_eshop_authorized)
            graph.setStartDestination(startDestinations.getValue(R.id.navigationHelpEshop))
            this.graph = graph
        }
    }

    private fun invisibleTabContainerExcept(container: View) {
        mainTabContainer.visibility = View.INVISIBLE
        helpTabContainer.visibility = View.INVISIBLE
        moreTabContainer.visibility = View.INVISIBLE
        container.visibility = View.VISIBLE
    }

    private fun setListenersForMoreTab() {
        // A tap on the overlay background closes More like the back button.
        moreTabContainer.setOnClickListener {
            onBackPressed()
        }
        moreTabContainer.findViewById<View>(R.id.officesView).setOnClickListener {
            // Each item first closes the overlay through back, returning to the previous tab, and
            // then opens its screen on top.
            onBackPressed()
            authorizedActivity.showActivity(
                activity = MoreActivity(),
                animation = UIActivityAnimation.RIGHT,
                data = bundleOf(
                    "ARG_MORE_TAB_TYPE" to MoreTabDetailTypeARG(
                        "MORE_TAB_OFFICES"
                    )
                )
            )
        }
        moreTabContainer.findViewById<View>(R.id.newsView).setOnClickListener {
            onBackPressed()
            authorizedActivity.showActivity(
                activity = MoreActivity(),
                animation = UIActivityAnimation.RIGHT,
                data = bundleOf(
                    "ARG_MORE_TAB_TYPE" to MoreTabDetailTypeARG(
                        "MORE_TAB_NEWS"
                    )
                )
            )
        }
        moreTabContainer.findViewById<View>(R.id.goToTalreviaView).setOnClickListener {
            onBackPressed()
            authorizedActivity.showActivity(
                activity = EshopWebViewActivity(),
                animation = UIActivityAnimation.RIGHT,
                data = bundleOf("EXTRA_DATA" to EshopWebViewData("https://mobile-operator.example/shop/mnp"))
            )
        }
        moreTabContainer.findViewById<View>(R.id.settingsView).setOnClickListener {
            onBackPressed()
            authorizedActivity.showActivity(
                activity = SettingsActivity(),
                animation = UIActivityAnimation.RIGHT
            )
        }
    }


    companion object {
        private const val KEY_TAB_HISTORY = "KEY_TAB_HISTORY"
    }

}
