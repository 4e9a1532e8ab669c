package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import android.view.LayoutInflater
import android.view.ViewGroup

import kz.evtedor.talrevia.databinding.PagePersonalTariffBinding

/**
 * Adapts PagePersonalTariffBinding.inflate into a function value taking inflater, optional parent
 * and attach flag.
 */
internal object PersonalTariffBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PagePersonalTariffBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        PagePersonalTariffBinding.inflate(p1, p2, p3)
}
