/*
 * Drives the alert banner of the tariff screen from two actions. When tariff info arrives, it
 * loads alert details for a fixed page code and writes an AlertDvo into ui state. On the error
 * path it writes a fallback AlertUiModel built from the tariff's information block instead, and
 * each path clears the other field, so at most one of them is non-null. When the banner button is
 * clicked, it logs analytics and emits a browser or replenish-balance effect, chosen by the
 * button's action type.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.alert

import kz.talrevia.alert.api.domain.model.Alert
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.tariff.impl.domain.model.InformationBlock
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlertUiModel
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper

/**
 * Holds no state of its own; all screen state lives in the host's uiState.
 */
internal class MyTariffAlertControllerDelegate(
    private val getAlertDetailsUseCase: GetAlertDetailsUseCase,
    private val smallButtonDvoModelMapper: SmallButtonDvoModelMapper,
    private val externalAlertAnalytics: ExternalAlertAnalytics,
) : MyTariffControllerDelegate {

    /**
     * Reacts only to tariff-info and alert-button actions; any other action falls through to Unit.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                getAlertContent(action.tariffInfo.informationBlock)
            }

            is MyTariffAction.OnAlertButtonClick -> {
                handleAlertButtonClick(action.alert)
            }

            else -> Unit
        }
    }

    /**
     * Analytics is sent before routing, so a click is reported even when the button is null or
     * matches no branch.
     */
    private fun MyTariffControllerDelegateHost.handleAlertButtonClick(alert: AlertDvo) {
        externalAlertAnalytics.myTarifAlertBannerClick(alert.code)
        val button = alert.button

        when {
            // A true comparison through the safe call proves button is non-null, so button.action
            // needs no further check; the action string becomes the URL and the title is empty.
            button?.actionType == Button.ActionType.WEB -> {
                setEffectSafely(
                    MyTariffEffect.OpenBrowserScreen(
                        title = String.empty,
                        url = button.action,
                    )
                )
            }

            // Native buttons are routed only for the replenish action; any other native action, or
            // a null button, emits no effect.
            button?.actionType == Button.ActionType.NATIVE && button.action == "replenish" -> {
                setEffectSafely(MyTariffEffect.OpenReplenishBalanceScreen)
            }
        }
    }

    private fun MyTariffControllerDelegateHost.getAlertContent(informationBlock: InformationBlock?) {
        // Loads off the action path in the host scope; each setState copies uiState.value at write
        // time, so state changed meanwhile is kept.
        coroutineScope.launchSafe(
            // When alert details can't be loaded, the information block is shown instead
            onError = {
                setState(
                    uiState.value.copy(
                        alertInfo = informationBlock?.let {
                            // A null information block leaves alertInfo null as well, so neither
                            // banner is shown.
                            AlertUiModel(
                                icon = it.icon,
                                text = it.title
                            )
                        },
                        alert = null,
                    )
                )
            }
        ) {
            // The !! makes a null result throw, so a missing alert takes the same error path as a
            // failed load.
            val alertDetails = getAlertDetailsUseCase(pageCode = TAG_MY_TARIFF)!!

            // Clears the fallback; only the first button is mapped, and with no buttons the mapped
            // button is null.
            setState(
                uiState.value.copy(
                    alertInfo = null,
                    alert = alertDetails.buttons.firstOrNull()?.let {
                        smallButtonDvoModelMapper.map(it)
                    }.let {
                        // This let is not a safe call, so the AlertDvo is built whether or not a
                        // button was mapped.
                        AlertDvo(
                            code = alertDetails.code,
                            type = when (alertDetails.type) {
                                // Only NEGATIVE gets the negative style; every other alert type
                                // shows as a warning.
                                Alert.Type.NEGATIVE -> AlertType.Negative
                                else -> AlertType.Warning
                            },
                            description = alertDetails.description,
                            button = it
                        )
                    },
                )
            )
        }
    }

    private companion object {
        /**
         * This is the page code passed to the use case to select this screen's alert.
         */
        private const val TAG_MY_TARIFF = "myTariff"
    }
}
