package kz.evtedor.talrevia.ui.authorized.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belrevo.KDispatcher.Notification
import com.belrevo.KDispatcher.subscribe
import com.belrevo.KDispatcher.unsubscribe
import com.belrevo.core_application.utils.extensions.recreateActivity
import kotlinx.coroutines.flow.onEach
import kz.evtedor.talrevia.AuthorizedDirections
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity
import kz.evtedor.talrevia.ui.launcher.ext.changeEnabledComponent
import kz.evtedor.talrevia.utils.navigation.MainTab
import kz.evtedor.talrevia.utils.navigation.TabManager
import kz.talrevia.core.common.utils.LauncherAliasLocker
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.deeplink.DeeplinkManager
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the signed-in screens: one navigation host under a bottom bar whose tabs the
 * TabManager switches.
 */
class AuthorizedActivity : BaseAuthorizedActivity(R.layout.activity_authorized),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationViewListener {

    /**
     * Deep links that a screen of this activity receives under "ARG_DEEPLINKS".
     */
    enum class DEEPLINKS {
        ON_SHARING
    }

    private val viewModel: AuthorizedViewModel by viewModel()
    private val bottomNavigationTabFlow: BottomNavigationTabFlow by inject()
    private val deeplinkManager: DeeplinkManager by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    lateinit var tabManager: TabManager
        private set

    val bottomNavigationView: BottomNavigationView
        get() = findViewById(R.id.bnv_activity_authorized)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home, the graph's start, gets the activity's extras as its arguments (a tapped push's params).
        (supportFragmentManager.findFragmentById(R.id.flFragments) as NavHostFragment).navController
            .setGraph(R.navigation.authorized_nav_graph, intent.extras)
        // The content view is set by the base class, so the tab manager finds its views here.
        tabManager = TabManager(this, bottomNavigationTabFlow)
        tabManager.setInitialNavController()

        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tabManager.onBackPressed()
            }
        })

        observeViewModel()
        setupCallbacks()
        deeplinkManager.handleDeeplink(isAuthorizedZone = true, lifecycleOwner = this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tabManager.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        tabManager.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean {
        tabManager.supportNavigateUpTo()
        return true
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        viewModel.onNavigationItemSelected(menuItem)
        tabManager.switchTab(menuItem.itemId)
        // Returning true lets the bottom bar mark the item as selected.
        return true
    }

    override fun onShowBottomNavBar() {
        tabManager.setBottomTabVisibility(true)
    }

    override fun onDismissBottomNavBar() {
        tabManager.setBottomTabVisibility(false)
    }

    private fun observeViewModel() {
        tabManager.isBottomTabVisible.onEach { isVisible ->
            bottomNavigationView.isVisible = isVisible
        }.launchWithLifecycle(this)
        // A tab that a screen or a deep link asks for (BottomNavigationTabFlow) is switched to here.
        bottomNavigationTabFlow.observe().onEach { tabItem ->
            MainTab.entries.firstOrNull { it.tabItem == tabItem }?.let { tabManager.switchTab(it.tabId) }
        }.launchWithLifecycle(this)
        viewModel.tabIndicators.onEach { tabs ->
            MainTab.entries.forEach { tab ->
                if (tab in tabs) {
                    bottomNavigationView.getOrCreateBadge(tab.tabId)
                } else {
                    bottomNavigationView.removeBadge(tab.tabId)
                }
            }
        }.launchWithLifecycle(this)
        viewModel.isQazynaTabVisible.onEach { isVisible ->
            bottomNavigationView.menu.findItem(MainTab.Second.tabId)?.isVisible = isVisible
        }.launchWithLifecycle(this)
        // A session that ended (a token refresh that the server refused, AuthInterceptor; the tariff
        // list's way to the sign-in) dispatches the logout event: the user signs in again.
        navigationResultManager.observeResult("LOGOUT_NAVIGATION_KEY").onEach {
            openLoginScreen()
        }.launchWithLifecycle(this)
        viewModel.showTechWindow.onEach {
            tabManager.currentController?.navigate(AuthorizedDirections.toTechWindowScreen())
        }.launchWithLifecycle(this)
    }

    // The launcher icon that the feature toggles ask for (viewModel.componentType) takes the place of
    // the shown one once the app is out of sight; not while a language change recreates it (locked).
    override fun onStop() {
        super.onStop()
        if (LauncherAliasLocker.isUnlocked) changeEnabledComponent(viewModel.componentType)
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(AuthorizedActivity::class.simpleName)
    }

    // Any notification on this activity's channel (e.g. a language change) restarts it
    private fun setupCallbacks() {
        subscribe(AuthorizedActivity::class.simpleName) { _: Notification<Unit> ->
            recreateActivity(forceRestart = true)
        }
    }
}
