/*
 * Wraps FragmentMyTariffPageBinding.inflate as a function object of type (LayoutInflater,
 * ViewGroup?, Boolean) -> binding. It can be passed wherever such an inflater lambda is expected,
 * and its arguments go straight through.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.evtedor.talrevia.databinding.FragmentMyTariffPageBinding

private class MyTariffPageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyTariffPageBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentMyTariffPageBinding.inflate(inflater, container, attachToParent)
}
