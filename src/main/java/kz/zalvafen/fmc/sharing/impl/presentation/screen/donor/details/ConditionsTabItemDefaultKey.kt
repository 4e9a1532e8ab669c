package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

/**
 * @name [ConditionsTabContent]
 */
// Default lambda of items(): returns null for every item.
class ConditionsTabItemDefaultKey : Function1<Any?, Nothing?> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ConditionsTabItemDefaultKey()
    }
}
