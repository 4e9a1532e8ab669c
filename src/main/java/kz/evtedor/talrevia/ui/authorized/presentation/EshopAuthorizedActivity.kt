/*
 * Hosts the signed-in shop screens behind a bottom navigation bar. It hands tab switching, back
 * and up navigation, and saved state to a lazily built EshopTabManager. On a fresh start it
 * selects the main controller; on recreation the manager restores its own state. It listens on a
 * notification channel keyed by its simple class name and drops that subscription when destroyed.
 */
package kz.evtedor.talrevia.ui.authorized.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belrevo.KDispatcher.Notification
import com.belrevo.KDispatcher.subscribe
import com.belrevo.KDispatcher.unsubscribe
import com.belrevo.core_application.utils.extensions.recreateActivity

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.ActivityEshopAuthorizedBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity
import kz.evtedor.talrevia.utils.WindowUtils
import kz.evtedor.talrevia.utils.navigation.EshopTabManager

class EshopAuthorizedActivity : BaseAuthorizedActivity(R.layout.activity_eshop_authorized),
    BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var viewBinding: ActivityEshopAuthorizedBinding

    val tabManager: EshopTabManager by lazy { EshopTabManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the existing container view instead of inflating a new layout, so findViewById
        // must find it once the content is set.
        viewBinding = ActivityEshopAuthorizedBinding.bind(findViewById<View>(R.id.container))

        // Only on a fresh launch; after recreation the tab manager gets its state from
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            tabManager.currentController = tabManager.navMainController
        }

        setupView()
        setupCallbacks()
    }

    /**
     * The tab manager's state travels in the same bundle as the activity's, so the selected tab
     * survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tabManager.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        tabManager.onRestoreInstanceState(savedInstanceState)
    }

    override fun supportNavigateUpTo(upIntent: Intent) {
        tabManager.supportNavigateUpTo(upIntent)
    }

    /**
     * super is not called, so whether back leaves the activity is decided by the tab manager
     * alone.
     */
    override fun onBackPressed() {
        tabManager.onBackPressed()
    }

    /**
     * The status bar is styled for the chosen tab before switching; returning true marks the item
     * as selected in the bar.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        WindowUtils.controlTabsStatusBar(menuItem.itemId, this)
        tabManager.switchTab(menuItem.itemId)
        return true
    }

    private fun setupView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing all flags drops any light status bar flag on API 23 and above.
            window.decorView.systemUiVisibility = 0
        }

        viewBinding.bottomNavigationView.setOnNavigationItemSelectedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as setupCallbacks, so a destroyed instance no longer receives restart
        // notifications.
        unsubscribe(EshopAuthorizedActivity::class.simpleName)
    }

    // Any notification on this activity's channel restarts it
    private fun setupCallbacks() {
        subscribe(EshopAuthorizedActivity::class.simpleName) { _: Notification<Unit> ->
            recreateActivity(forceRestart = true)
        }
    }

}
