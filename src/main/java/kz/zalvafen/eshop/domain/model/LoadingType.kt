/*
 * Sealed set of two singleton objects naming how loading is shown.
 */
package kz.zalvafen.eshop.domain.model

sealed class LoadingType {
    object Progress : LoadingType()
    object Skeleton : LoadingType()
}
