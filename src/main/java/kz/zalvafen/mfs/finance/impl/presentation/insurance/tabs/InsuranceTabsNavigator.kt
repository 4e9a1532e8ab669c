/*
 * Routes the insurance tabs screen to its child screens and to an external PDF viewer. Screen
 * changes go through NavController.safeNavigate, using directions generated for
 * InsuranceTabsFragment. Every CloseableNavigator member is forwarded to the injected
 * closeableNavigator. Opening a file reports its outcome as a Result instead of throwing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.navigation.NavController

import java.io.File

import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoLauncher

internal class InsuranceTabsNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun openProductInfoScreen(launcher: ProductInfoLauncher) {
        navController.safeNavigate(
            InsuranceTabsFragmentDirections.toProductInfoFragment(launcher)
        )
    }

    fun openOrdersListScreen(launcher: OrdersListLauncher) {
        navController.safeNavigate(
            InsuranceTabsFragmentDirections.toOrdersListFragment(launcher)
        )
    }

    fun openFileViewer(file: File): Result<Unit> {
        val context = navController.context
        // runCatching turns any failure into Result.failure. Examples are FileProvider rejecting a
        // file outside its configured paths, or no installed app handling the intent.
        return runCatching {
            val uri: Uri =
                FileProvider.getUriForFile(context, "${context.applicationContext?.packageName}.provider", file)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                // Assigning flags replaces any other flags. The read grant lets the viewer open
                // the content URI without direct file access.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The MIME type is fixed to PDF, whatever the file holds.
                setDataAndType(uri, "application/pdf")
            }
            context.startActivity(intent)
        }
    }
}
