/*
 * Navigation for the favorite operations sheet. Rename and delete leave the sheet and open their
 * own screens. Closing, with or without a result, is passed on to the injected
 * `CloseableNavigator`.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteLauncher

internal class FavoriteOperationsNavigator(
	private val navController: NavController,
	private val closeableNavigator: CloseableNavigator
) : CloseableNavigator {

	fun openRenameFavoriteScreen(launcher: RenameFavoriteLauncher) {
		// The sheet is popped first so that the favorite list is the current destination; the
		// rename action is defined on that list.
		navController.navigateUp()
		val fragment = FavoriteListFragmentDirections.toRenameFavoriteFragment(launcher)
		navController.safeNavigate(fragment)
	}

	fun openDeleteFavoriteScreen(launcher: DeleteFavoriteLauncher) {
		// Same order as for rename: leave the sheet, then open delete from the favorite list.
		navController.navigateUp()
		val fragment = FavoriteListFragmentDirections.toDeleteFavoriteFragment(launcher)
		navController.safeNavigate(fragment)
	}

	override fun closeScreen() {
		closeableNavigator.closeScreen()
	}

	override fun closeScreenWithResult(result: Any, key: String) {
		closeableNavigator.closeScreenWithResult(result, key)
	}
}
