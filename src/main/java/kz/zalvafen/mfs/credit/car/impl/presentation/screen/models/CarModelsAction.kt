/*
 * User inputs on the car models screen: going back, pressing the action button, or choosing one
 * CarModel.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel

sealed interface CarModelsAction {
    object OnBackButtonClicked : CarModelsAction

    object OnActionButtonClicked : CarModelsAction

    class OnCarModelClicked(val carModel: CarModel) : CarModelsAction
}
