package com.belrevo.core_application.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrevo.core_application.R
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import java.util.Locale

/**
 * Starts the activity of the given instance's class, with the data (a Bundle or a Parcelable put
 * under "EXTRA_DATA") and the transition.
 */
fun Activity.showActivity(
    activity: Activity,
    animation: UIActivityAnimation = UIActivityAnimation.NONE,
    data: Any? = null
) {
    val intent = Intent(this, activity::class.java)
    when (data) {
        is Bundle -> intent.putExtras(data)
        is Parcelable -> intent.putExtra("EXTRA_DATA", data)
    }
    startActivity(intent)
    applyAnimation(animation)
}

/**
 * As above, naming the activity by its class.
 */
fun Activity.showActivity(
    activityClass: Class<out Activity>,
    animation: UIActivityAnimation = UIActivityAnimation.NONE,
    data: Any? = null
) {
    val intent = Intent(this, activityClass)
    when (data) {
        is Bundle -> intent.putExtras(data)
        is Parcelable -> intent.putExtra("EXTRA_DATA", data)
    }
    startActivity(intent)
    applyAnimation(animation)
}

/**
 * The same from a fragment: does nothing when the fragment has no activity.
 */
fun Fragment.showActivity(
    from: Activity?,
    activity: Activity,
    animation: UIActivityAnimation = UIActivityAnimation.NONE,
    data: Any? = null
) {
    from?.showActivity(activity, animation, data)
}

fun Activity.showActivityAndClearBackStack(activity: Activity, args: Bundle? = null) {
    showActivityAndClearBackStack(activity::class.java, args)
}

/**
 * Starts the activity as the only one of the task; a null class starts nothing.
 */
fun Activity.showActivityAndClearBackStack(clazz: Class<*>?, args: Bundle? = null) {
    clazz ?: return
    val intent = Intent(this, clazz).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        args?.let { putExtras(it) }
    }
    startActivity(intent)
    finish()
}

private fun Activity.applyAnimation(animation: UIActivityAnimation) {
    when (animation) {
        UIActivityAnimation.RIGHT -> overridePendingTransition(R.anim.core_slide_in_right, R.anim.core_slide_out_left)
        UIActivityAnimation.LEFT -> overridePendingTransition(R.anim.core_slide_in_left, R.anim.core_slide_out_right)
        UIActivityAnimation.BOTTOM -> overridePendingTransition(R.anim.core_slide_in_bottom, 0)
        UIActivityAnimation.NONE -> Unit
    }
}

/**
 * Handles the back press with onBack instead of the default.
 */
fun ComponentActivity.doOnBackPresed(onBack: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    })
}

/**
 * Handles the back press with onBack while the fragment's view lives.
 */
fun Fragment.onBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    })
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Applies the locale to the app's resources; with recreate the activity is made again to show it.
 */
fun Activity.changeLocale(locale: Locale, recreate: Boolean = false) {
    com.belrevo.lingver.Lingver.getInstance().setLocale(this, locale)
    if (recreate) recreateActivity()
}

/**
 * Makes the activity again; forceRestart starts a new instance instead of recreate().
 */
fun Activity.recreateActivity(forceRestart: Boolean = false) {
    if (forceRestart) {
        val restart = Intent(this, this::class.java).apply { putExtras(intent.extras ?: Bundle()) }
        finish()
        startActivity(restart)
    } else {
        recreate()
    }
}

fun FragmentActivity.requestPermission(
    permissions: Array<String>,
    requestCode: Int,
    onResult: (Boolean) -> Unit
) {
    val allGranted = permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(this, it) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }
    if (allGranted) onResult(true) else androidx.core.app.ActivityCompat.requestPermissions(this, permissions, requestCode)
}

/**
 * Asks for the permissions; onResult(true) runs at once when all are already granted, else the
 * answer comes to the fragment's permission callback.
 */
fun Fragment.requestPermission(
    permissions: Array<String>,
    requestCode: Int,
    onResult: (Boolean) -> Unit
) {
    val allGranted = permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), it) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }
    @Suppress("DEPRECATION")
    if (allGranted) onResult(true) else requestPermissions(permissions, requestCode)
}
