/*
 * Declares the callbacks that tariff screens invoke on clicks, popup results, navigation outcomes
 * and data loads, each of which an implementation turns into at most one analytics event.
 * DefaultTariffAnalytics sends one event per call for every callback except
 * onNavigateMyTariffSuccess, which sends nothing for unrecognised resources. The nested sealed
 * Status type carries a catalog load result: getValue supplies the status string, and Error keeps
 * the throwable so an implementation can also report a finer error type.
 */
package kz.talrevia.tariff.impl.presentation.analytics

interface TariffAnalytics {

    fun onConditionsClick(isInfoClick: Boolean, id: String)

    fun onRefreshButtonClick()

    fun onShowErrorSnackbar()

    fun onReconnectTariffButtonClick(id: String)

    fun onReplenishBalanceButtonClick()

    fun onReconnectServiceButtonClick(id: String)

    fun onDisconnectServiceButtonClick(id: String)

    fun onResourceItemClick(resourceType: String, id: String)

    fun onChangeTariffButtonInConditionsScreen(id: String)

    fun onChangeServiceButtonInConditionsScreen(id: String)

    fun onConnectServiceButtonInConditionsScreen(id: String)

    fun onAdditionalOptionItemClick(action: String)

    fun onBannerButtonClick(action: String)

    fun onOptionsActionClick(action: String)

    fun onSuccessfulConfirmReconnection(id: String)

    fun onSuccessfulConfirmDisconnection(id: String)

    fun onFailedConfirmReconnection(id: String, throwable: Throwable)

    fun onFailedConfirmDisconnection(id: String, throwable: Throwable)

    fun onTopUpBalanceButtonClick()

    fun onOpenSpecialResources(resources: String)

    fun onCloseSpecialResources()

    fun onNavigateMyTariffSuccess(openingResource: String)

    /**
     * In DefaultTariffAnalytics, a null actionType selects the MyTarif click event, while a
     * non-null actionType is reported as actionbar_action.
     */
    fun onNavigateMyTariffFailed(actionType: String?, throwable: Throwable)

    fun onTariffInfoLoaded(status: String, isMainAccountSelected: Boolean)

    fun onConfirmationTariffResetButtonClick()

    fun onCancellationTariffResetButtonClick()

    fun onTariffListFilterSelected(selectedFilterCode: String, isAuthorized: Boolean)

    fun onTariffListMoreButtonClick(tariffId: String, isAuthorized: Boolean)

    fun onTariffListCollectButtonClick(tariffId: String)

    fun onArchivedTariffsItemClick()

    fun onArchivedTariffItemClick(name: String)

    /**
     * fill is optional and is added to the event parameters only when it is non-null.
     */
    fun onConnectingButtonClick(tariffId: String, fill: String?)

    fun changeTariffRecipientTipShow()

    fun onConnectingConfirmationClick(tariffId: String)

    fun onConnectingCancellationClick(tariffId: String)

    fun onConnectingRightNowClick(tariffId: String)

    fun onConnectingLaterClick(tariffId: String)

    fun onFailedConnectingStatusMessageShow(tariffId: String)

    fun onSuccessfulConnectingStatusMessageShow(tariffId: String)

    fun onConstructorSwitchableResourceClick(id: String, isSwitched: Boolean)

    fun onConstructorSelectableResourceClick(id: String)

    fun myTariffAlga2Click()

    fun myTariffInternetResourcesTumarClick()

    fun myTariffTumarStatisticsClick()

    fun myTariffReconnectOkView()

    fun otherTarifsCatalogView(status: Status, isAuthorized: Boolean)

    fun resourcesProlongClick()

    fun resourcesProlongOkClick(responseCode: String, resourceType: String)

    fun myTariffFeaturesClick(code: String)

    fun onConditionClick()

    /**
     * Sealed, so `is` and `when` checks on Status only ever need to handle Success and Error.
     */
    sealed interface Status {

        fun getValue(): String

        // A singleton, because a successful result carries no data.
        object Success : Status {

            override fun getValue() = "success"
        }

        // getValue alone always gives "error". The throwable lets an implementation add a
        // separate, more specific error type alongside it.
        class Error(val throwable: Throwable) : Status {

            override fun getValue() = "error"
        }
    }
}
