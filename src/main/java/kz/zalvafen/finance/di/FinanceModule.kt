/*
 * Registers the finance feature's dependencies in a Koin module and builds a locale-specific
 * resource manager. Singletons hold the credential holder and the destination and deeplink
 * providers, while factories create fresh instances per request. ContactPicker and
 * RefillCardSelector take call-site parameters. The ResourceManager resolves strings for the
 * language reported by LanguageRepository.
 */
package kz.zalvafen.finance.di

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import kz.zalvafen.core.data.AndroidResourceManager
import kz.zalvafen.core.domain.UserData
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.model.auto_refill.RefillType
import kz.zalvafen.finance.domain.model.language.Language
import kz.zalvafen.finance.domain.model.language.Translation
import kz.zalvafen.finance.presentation.auto_refill.pick.card.RefillCardSelector
import kz.zalvafen.finance.presentation.common.ContactPicker
import kz.zalvafen.finance.presentation.main.MfsMainPageDeeplinkProvider
import kz.zalvafen.finance.presentation.main.history.list.HistoryDate
import kz.zalvafen.finance.presentation.main.operations.MainPageDestinationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val financeModule = module {
    // One instance for the whole Koin container, built from the UserData resolved on first
    // request.
    single<CredentialHolder> {
        CredentialHolder(get<UserData>())
    }

    // A factory, so each injection re-reads the repository's current language rather than keeping
    // the first one.
    factory<ResourceManager> { createResourceManager(androidContext(), get()) }

    factory { (context: Context) -> ContactPicker(context) }

    // The call site must supply these three parameters in this order, as with
    // parametersOf(activity, type, listener).
    factory { (activity: AppCompatActivity, type: RefillType, listener: RefillCardSelector.CardSelectionListener) -> RefillCardSelector(activity, type, listener) }

    single { MainPageDestinationProvider() }

    factory { Translation(get<LanguageRepository>()) }

    factory { HistoryDate() }

    single { MfsMainPageDeeplinkProvider(context = androidContext()) }
}

// Resources resolved for the given locale instead of the context's current one.
private fun Context.getResources(locale: Locale): Resources {
    var conf: Configuration = resources.configuration
    // Copied so that setLocale does not change the configuration object owned by the context's
    // resources.
    conf = Configuration(conf)
    conf.setLocale(locale)
    val localizedContext: Context = createConfigurationContext(conf)
    return localizedContext.resources
}

private fun createResourceManager(androidContext: Context, languageRepository: LanguageRepository): ResourceManager {
    // Language.RU.lang is the argument passed to getCurrentLocale.
    val language = languageRepository.getCurrentLocale(Language.RU.lang)

    return AndroidResourceManager(androidContext.getResources(Locale(language)))
}
