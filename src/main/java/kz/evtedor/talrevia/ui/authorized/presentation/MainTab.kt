/*
 * Maps each main tab to the navigation destination id it opens.
 */
package kz.evtedor.talrevia.ui.authorized.presentation

import androidx.annotation.IdRes

import kz.evtedor.talrevia.R

enum class MainTab(@IdRes val destinationId: Int) {

    Home(R.id.homeFragment),

    Promotions(R.id.stocksFragment),

    Services(R.id.servicesFragment),

    Mfs(R.id.mainPageContainerFragment)
}
