/*
 * Gives the holder operations destination the graph-level toMfsResultFragment action by delegating
 * to MfsInsuranceNavGraphDirections, so the action and its launcher argument are defined in one
 * place.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

@SuppressWarnings("unused")
public class HolderOperationsFragmentDirections {
    private HolderOperationsFragmentDirections() {
    }

    public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(ResultLauncher launcher) {
        return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
    }
}
