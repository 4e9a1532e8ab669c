package kz.zalvafen.service.impl.presentation.screen.catalog

// Default content type for list items: none.
private class ActiveServicesNullKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type means this can only ever produce null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
