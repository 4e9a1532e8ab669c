/*
 * Turns each HelpPageNavigateOption into one action on the given NavController: going up, opening
 * the chat webview destination, or starting an activity found by its class name. For the activity
 * case, the parcelable entries in the map become intent extras under their keys. Nothing else is
 * kept between calls.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help

import android.content.Intent
import android.os.Parcelable

import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import kz.evtedor.talrevia.ui.authorized.presentation.help.chat.ChatWebviewPageLauncher

class HelpPageNavigator(
    private val navController: NavController
) {
    fun navigate(option: HelpPageNavigateOption) = when (option) {
        HelpPageNavigateOption.ToBack -> onBackToPreviousPage()
        is HelpPageNavigateOption.ToChatWebview -> onNextToChatWebviewPage(option.launcher)
        is HelpPageNavigateOption.ToActivity -> onActivityPage(option.activityName, option.data)
    }

    private fun onActivityPage(
        activityName: String,
        data: HashMap<String, Parcelable>?
    ) {
        try {
            // The class is resolved from its name at runtime. An unknown name throws
            // ClassNotFoundException, which the empty catch swallows, so the call then does
            // nothing.
            val activityClass: Class<*> = Class.forName(activityName)
            val intent = Intent(navController.context, activityClass)
            // NEW_TASK lets the start work whatever kind of context the NavController holds, not
            // only an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null map adds no extras, and each entry keeps its key as the extra name.
            data?.entries?.forEach { entry ->
                intent.putExtra(entry.key, entry.value)
            }
            ContextCompat.startActivity(navController.context, intent, null)
        } catch (e: ClassNotFoundException) { }
    }

    private fun onNextToChatWebviewPage(launcher: ChatWebviewPageLauncher) {
        // Passes a new launcher built from the same title and uri as the navigation argument.
        navController.navigate(
            HelpFragmentDirections.toChatWebview(
                ChatWebviewPageLauncher(launcher.title, launcher.uri)
            )
        )
    }

    private fun onBackToPreviousPage() {
        navController.navigateUp()
    }
}
