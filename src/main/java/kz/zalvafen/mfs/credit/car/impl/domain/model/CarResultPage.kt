/*
 * Pairs a page code with the result Screen to display.
 */
package kz.zalvafen.mfs.credit.car.impl.domain.model

import kz.zalvafen.result.api.domain.model.Screen

data class CarResultPage(val pageCode: String, val screen: Screen)
