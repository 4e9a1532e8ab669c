package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep

/**
 * Field names and page ids used by the multistep payment flow.
 */
internal object PaymentStepFields {
    // Field keys.
    const val FUEL_ID = "fuelId"
    const val FUEL_NAME = "fuelName"
    const val PUMP_ID = "pumpId"
    const val LITERS = "liters"
    const val PRICE = "price"
    const val ACCOUNT = "account"

    /**
     * Page ids.
     */
    const val FIRST_PAGE_ID = 1
    /**
     * Passed as PaymentStepLauncher.pageId, which the parcel carries as a plain Int.
     */
    const val AMOUNT_PAGE_ID = 3
}
