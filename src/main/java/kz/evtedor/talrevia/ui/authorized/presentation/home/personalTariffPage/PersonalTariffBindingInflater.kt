/*
 * Exposes PagePersonalTariffBinding.inflate as a three-argument function object, so code expecting
 * an inflater function can take it; arguments pass through unchanged, and the parent may be null.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import android.view.LayoutInflater
import android.view.ViewGroup

import kz.evtedor.talrevia.databinding.PagePersonalTariffBinding

internal object PersonalTariffBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PagePersonalTariffBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        PagePersonalTariffBinding.inflate(inflater, parent, attachToParent)
}
