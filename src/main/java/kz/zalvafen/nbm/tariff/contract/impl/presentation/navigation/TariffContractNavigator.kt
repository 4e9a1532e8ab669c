/*
 * Drives the tariff contract flow. Each step (terms to IIN, IIN to sign, sign to VLink, VLink to
 * check) uses the Directions of the screen it starts from, so each call expects that screen to be
 * the current destination. Result and browser use the start graph's directions, and tariff list
 * and my tariff are delegated to the external navigator. The main screen goes through
 * MainExternalNavigator, while URLs and files leave the app through activity intents.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation

import android.content.Intent
import android.net.Uri
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.MainExternalNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.nbm.tariff.contract.api.presentation.navigation.ExternalTariffContractNavigator
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.impl.TariffContractStartNavGraphDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve.IinFragmentDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve.IinLauncher
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignFragmentDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms.TermsFragmentDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkFragmentDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class TariffContractNavigator(
    private val router: Router,
    private val externalTariffContractNavigator: ExternalTariffContractNavigator,
    private val mainExternalNavigator: MainExternalNavigator
) {
    fun openIin(launcher: IinLauncher) {
        router.navigate(TermsFragmentDirections.toIin(launcher))
    }

    fun openResult(launcher: ResultLauncher) {
        router.navigate(TariffContractStartNavGraphDirections.toResult(launcher))
    }

    fun openSign(launcher: SignLauncher) {
        router.navigate(IinFragmentDirections.toSign(launcher))
    }

    /**
     * navigateUp moves one level up the navigation hierarchy.
     */
    fun closeScreen() {
        router.navigateUp()
    }

    fun openBrowser(launcher: BrowserLauncher) {
        router.navigate(TariffContractStartNavGraphDirections.toBrowser(launcher))
    }

    fun openTariffList() {
        externalTariffContractNavigator.openTariffList()
    }

    fun openVLink(launcher: VLinkLauncher) {
        router.navigate(SignFragmentDirections.toVLink(launcher))
    }

    fun openCheck(launcher: TariffContractCheckLauncher) {
        router.navigate(VLinkFragmentDirections.toCheck(launcher))
    }

    fun openMyTariff() {
        externalTariffContractNavigator.openMyTariff()
    }

    fun openMain() {
        mainExternalNavigator.openMainScreen()
    }

    /**
     * Opens the url in an external browser app, unlike openBrowser, which navigates to the browser
     * destination of this graph.
     */
    fun openUrl(url: String) {
        router.startActivity(intent = url.getExternalBrowserIntent())
    }

    fun openFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The PDF MIME type limits the choice to apps that handle PDFs. The read-URI grant lets
        // the chosen app open a content uri it could not otherwise read, and NEW_TASK starts the
        // viewer in its own task.
        intent.setDataAndType(uri, "application/pdf")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A chooser with a null title shows the system app picker on each call.
        router.startActivity(Intent.createChooser(intent, null))
    }
}
