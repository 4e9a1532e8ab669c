package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

/**
 * @name [ChangeTariffContent]
 */
// Default lambda of items(): returns null for every item.
class ChangeTariffDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = ChangeTariffDefaultKey()
    }
}
