/*
 * Distinguishes the two kinds of location: a city or a dealer.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.model

enum class LocationType {
    City,
    Dealer
}
