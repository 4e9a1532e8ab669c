/*
 * Collects every feature's Koin modules into one list for dependency-injection startup. getModules
 * appends the groups from the private helpers in a fixed order (auth, common bottom sheets,
 * service, tariff, settings, ecosystem, utility, other), so a new feature module has to be added
 * to one of those helpers to be loaded. The other-modules group also builds modules from
 * arguments, passing the site address and an app version from TelecomModulesManager to the
 * new-year report module. Each helper builds a new list on every call.
 */
package kz.evtedor.talrevia.di.manager

import kz.talrevia.account.management.impl.di.accountManagementModule
import kz.talrevia.alert.impl.di.alertModule
import kz.talrevia.alga.impl.di.algaModule
import kz.talrevia.auth.impl.di.authModule
import kz.talrevia.auth.impl.common.di.authModule as authCommonModule
import kz.talrevia.check.version.impl.root.di.checkVersionModule
import kz.talrevia.commonbottomsheet.impl.di.getCommonBottomSheetModules
import kz.talrevia.content.options.impl.root.di.contentOptionsModule
import kz.talrevia.csi.impl.common.di.csiModule
import kz.talrevia.daily.pack.impl.di.dailyPackModule
import kz.talrevia.highlights.impl.di.highlightsModule
import kz.talrevia.home.impl.di.homeModule
import kz.talrevia.language.impl.di.languageModule
import kz.talrevia.more.impl.di.getMoreOptionsModule
import kz.talrevia.newyear.impl.report.di.newYearModule
import kz.talrevia.passwords.impl.di.passwordsModule
import kz.talrevia.profile.impl.common.di.profileModule
import kz.talrevia.promotion.impl.di.promotionModule
import kz.talrevia.push.impl.di.pushModule
import kz.talrevia.qazyna.impl.di.qazynaModule
import kz.talrevia.referral.program.impl.di.referralModule
import kz.talrevia.resource.transfer.impl.di.getResourceTransferModule
import kz.talrevia.service.impl.di.serviceModule
import kz.talrevia.settings.impl.di.categories.settingsCategoriesModule
import kz.talrevia.settings.impl.di.delete.account.deleteAccountModule
import kz.talrevia.settings.impl.di.email.settingsEmailModule
import kz.talrevia.settings.impl.di.imei.imeiModule
import kz.talrevia.shortcut.impl.di.shortcutModule
import kz.talrevia.signout.impl.di.signOutModule
import kz.talrevia.tariff.impl.di.tariffModule
import kz.talrevia.tumar.impl.di.tumarModule
import kz.zalvafen.gamification.asyq.impl.di.asyqModule
import org.koin.core.module.Module

object FeatureModulesManager {

    /**
     * The operator's site, whose new-year report page the app shows with the session's cookies.
     */
    private const val SITE_URL = "https://talrevia.kz/"

    /**
     * Appends each group's whole list in turn, so the result keeps the order of the helper
     * functions below.
     */
    fun getModules(): List<Module> {
        val modules = mutableListOf<Module>()
        with(FeatureModulesManager) {
            modules.addAll(getAuthModules())
            modules.addAll(getCommonBottomSheetModules())

            // Service modules
            modules.addAll(getServiceModules())

            // Tariff modules
            modules.addAll(getTariffModules())

            // Settings modules
            modules.addAll(getSettingsModules())

            // Ecosystem modules
            modules.addAll(getEcosystemModules())

            // Utility modules
            modules.addAll(getUtilityModules())

            // Other modules
            modules.addAll(getOtherModules())
        }

        // Returns a read-only copy, so callers cannot change the list that was built here.
        return modules.toList()
    }

    /**
     * Two different modules, both named authModule in their own packages; the import alias keeps
     * them apart.
     */
    private fun getAuthModules(): List<Module> = listOf(
        authModule,
        authCommonModule,
        passwordsModule,
        signOutModule,
    )

    private fun getServiceModules(): List<Module> = listOf(
        serviceModule,
    )

    private fun getTariffModules(): List<Module> = listOf(
        tariffModule,
        dailyPackModule,
    )

    private fun getSettingsModules(): List<Module> = listOf(
        settingsCategoriesModule,
        settingsEmailModule,
        deleteAccountModule,
        languageModule,
    )

    private fun getEcosystemModules(): List<Module> = listOf(
        qazynaModule,
        algaModule,
        asyqModule,
    )

    private fun getUtilityModules(): List<Module> = listOf(
        checkVersionModule,
        alertModule,
        csiModule,
        contentOptionsModule,
        profileModule,
        homeModule,
        pushModule,
        shortcutModule,
    )

    /**
     * Unlike the other groups, this one builds some modules by calling functions, one of them with
     * the site address and the version constant.
     */
    private fun getOtherModules(): List<Module> = listOf(
        tumarModule,
        promotionModule,
        accountManagementModule,
        highlightsModule,
        newYearModule(SITE_URL, TelecomModulesManager.APP_VERSION),
        referralModule,
        imeiModule,
        getResourceTransferModule(),
        getMoreOptionsModule(),
    )
}
