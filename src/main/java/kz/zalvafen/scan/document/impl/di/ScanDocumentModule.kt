/*
 * Registers Koin factories for the document-scan feature, so each injection builds a new instance.
 * The mapper gets the Android context. The view model and navigator each take one value passed by
 * the caller at resolution time, and the other dependencies come from the graph.
 */
package kz.zalvafen.scan.document.impl.di

import androidx.navigation.NavController
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher
import kz.zalvafen.scan.document.impl.presentation.mapper.ScanDocumentDataMapper
import kz.zalvafen.scan.document.impl.presentation.navigation.ScanDocumentNavigator
import kz.zalvafen.scan.document.impl.presentation.screen.scan.document.ScanDocumentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val scanDocumentModule = module {

    factory { ScanDocumentDataMapper(context = androidContext()) }
    // The launcher is not looked up in the graph, so resolving this without passing one as a
    // parameter fails.
    factory { (launcher: ScanDocumentLauncher) ->
        ScanDocumentViewModel(
            launcher,
            get<ScanDocumentDataMapper>(),
            get<LanguageRepository>()
        )
    }
    factory { (navController: NavController) ->
        ScanDocumentNavigator(
            navController = navController,
            navigationResultManager = get<NavigationResultManager>()
        )
    }
}
