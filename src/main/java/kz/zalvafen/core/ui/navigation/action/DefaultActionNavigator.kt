/*
 * Merges each node's nested graph into the controller's graph once at construction, then forwards
 * every openScreen call to all nodes in list order.
 */
package kz.zalvafen.core.ui.navigation.action

import android.os.Parcelable

import androidx.navigation.NavController

@Deprecated("Use DeeplinkNavigator")
class DefaultActionNavigator(
    private val navController: NavController,
    private val navigationNodes: List<NavigationNode>
) : ActionNavigator {

    init {
        navigationNodes.forEach {
            navController.graph.addAll(it.getNavGraph())
        }
    }

    override fun openScreen(action: String, launcher: Parcelable?) {
        // The Boolean each node returns is not checked, so every node receives every action.
        navigationNodes.forEach { it.openScreen(action, launcher) }
    }
}
