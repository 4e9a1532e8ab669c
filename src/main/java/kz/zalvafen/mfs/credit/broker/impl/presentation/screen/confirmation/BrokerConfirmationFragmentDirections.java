/*
 * Offers static navigation routes that each forward to MfsCreditBrokerNavGraphDirections and
 * return its result unchanged, so action ids and argument bundles are decided there. The private
 * constructor keeps the class from being instantiated.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class BrokerConfirmationFragmentDirections {
    private BrokerConfirmationFragmentDirections() {
    }

    @NonNull
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph();
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment toBrokerStatementFragment(@NonNull BrokerStatementLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toBrokerStatementFragment(launcher);
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToBrokerConfirmationFragment toBrokerConfirmationFragment(@NonNull BrokerConfirmationLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toBrokerConfirmationFragment(launcher);
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher);
    }
}
