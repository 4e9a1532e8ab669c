/*
 * Activity helpers. One starts an activity and ends the current task stack. The other attaches a
 * DefaultNavControllerLoader to the nav host in flFragments.
 */
package kz.evtedor.talrevia.utils.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.DefaultNavControllerLoader

fun <T : Activity> Activity.showActivityAndClearBackStack(
    activityClass: Class<T>,
    args: Bundle? = null
) {
    val intent = Intent(this, activityClass)
    args?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
    // The result is set to RESULT_CANCELED before finishing, so any caller waiting on this
    // activity gets a cancel. finishAffinity then closes this activity and the ones below it with
    // the same affinity, so the started activity becomes the only screen left.
    setResult(Activity.RESULT_CANCELED)
    ActivityCompat.finishAffinity(this)
}

fun AppCompatActivity.setupDefaultNavControllerLoader() {
    val navHostFragment =
        supportFragmentManager.findFragmentById(R.id.flFragments) ?: return

    navHostFragment.findNavController()?.let { navController ->
        DefaultNavControllerLoader(this, navController)
    }
}
