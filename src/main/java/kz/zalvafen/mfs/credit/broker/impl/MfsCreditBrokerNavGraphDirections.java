/*
 * Builds the navigation directions for the credit broker graph. One factory returns a plain action
 * with no arguments, and three return direction objects that each carry one required launcher
 * argument. Each argument-carrying class keeps its launcher in a HashMap under the key "launcher"
 * and rejects null in both its constructor and its setter. It turns that map into a Bundle only
 * when getArguments is called, as NavController.navigate does. equals and hashCode look only at
 * the launcher and the action id, so two directions holding equal launchers compare equal.
 */
package kz.zalvafen.mfs.credit.broker.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

/**
 * Cannot be instantiated; every member is a static factory or a nested directions class.
 */
public class MfsCreditBrokerNavGraphDirections {
    private MfsCreditBrokerNavGraphDirections() {
    }

    /**
     * ActionOnlyNavDirections returns an empty Bundle, so the destination gets nothing beyond the
     * action id.
     */
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsCreditBrokerNavGraph);
    }

    /**
     * Throws IllegalArgumentException right away for a null launcher, because the constructor
     * checks it, not later at navigation.
     */
    public static ToBrokerStatementFragment toBrokerStatementFragment(
            BrokerStatementLauncher launcher) {
        return new ToBrokerStatementFragment(launcher);
    }

    public static ToBrokerConfirmationFragment toBrokerConfirmationFragment(
            BrokerConfirmationLauncher launcher) {
        return new ToBrokerConfirmationFragment(launcher);
    }

    public static ToResultNavGraph toResultNavGraph(ResultLauncher launcher) {
        return new ToResultNavGraph(launcher);
    }

    /**
     * Directions to the statement screen; navigating with it passes the BrokerStatementLauncher to
     * that destination as the "launcher" argument.
     */
    public static class ToBrokerStatementFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; the private constructor always puts "launcher", so every
         * instance built by the factory has that key.
         */
        private final HashMap arguments = new HashMap();

        private ToBrokerStatementFragment(BrokerStatementLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("launcher", launcher);
            }
        }

        /**
         * Replaces the stored launcher under the same key and returns this so calls can be chained
         * before navigating.
         */
        public MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment setLauncher(
                BrokerStatementLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a launcher replaced through setLauncher after
            // an earlier call shows up in the next one.
            Bundle args = new Bundle();
            if (arguments.containsKey("launcher")) {
                BrokerStatementLauncher launcher =
                        (BrokerStatementLauncher) arguments.get("launcher");
                // The checks are on the declared class, not the instance: a Parcelable
                // BrokerStatementLauncher goes in through putParcelable, otherwise a Serializable
                // one through putSerializable. A null value would also be routed to putParcelable.
                if (Parcelable.class.isAssignableFrom(BrokerStatementLauncher.class)
                        || launcher == null) {
                    args.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrokerStatementLauncher.class)) {
                    args.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Raised only when getArguments runs, so a launcher type with neither
                    // interface still constructs and fails only at navigation time.
                    throw new UnsupportedOperationException(BrokerStatementLauncher.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return args;
        }

        @Override
        public int getActionId() {
            // The id comes from this module's R.id; NavController needs an action with this id
            // reachable from the current destination.
            return R.id.toBrokerStatementFragment;
        }

        @SuppressWarnings("unchecked")
        public BrokerStatementLauncher getLauncher() {
            return (BrokerStatementLauncher) arguments.get("launcher");
        }


        /**
         * Requires the exact same class, then compares key presence, then the launcher by equals
         * (null only equals null), then the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment that =
                        (MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment) object;
                // Both sides always hold the key when built by the factory, so in practice this
                // check passes and the launcher comparison decides the result.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey(
                        "launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher()
                        .equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier combination; with a launcher hash of 5 the result becomes
            // 31*1+5 = 36, then 36*31 + actionId, and int overflow just wraps.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Produces text such as ToBrokerStatementFragment(actionId=<id>){launcher=<launcher
         * text>}, using the launcher's own toString.
         */
        public String toString() {
            return "ToBrokerStatementFragment(actionId=" + this.getActionId() + "){" +
                    "launcher=" + this.getLauncher() +
                    "}";
        }
    }

    /**
     * Same shape as the statement directions, but it carries a BrokerConfirmationLauncher and uses
     * the confirmation action id.
     */
    public static class ToBrokerConfirmationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null is refused here and in setLauncher, so getLauncher returns non-null for instances
         * built by the factory.
         */
        private ToBrokerConfirmationFragment(BrokerConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        public ToBrokerConfirmationFragment setLauncher(
                BrokerConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle args = new Bundle();
            if (arguments.containsKey("launcher")) {
                BrokerConfirmationLauncher launcher =
                        (BrokerConfirmationLauncher) arguments.get("launcher");
                // Same type-based choice between putParcelable and putSerializable, decided by the
                // interfaces BrokerConfirmationLauncher declares.
                if (Parcelable.class.isAssignableFrom(BrokerConfirmationLauncher.class)
                        || launcher == null) {
                    args.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrokerConfirmationLauncher.class)) {
                    args.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            BrokerConfirmationLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return args;
        }

        @Override
        public int getActionId() {
            // Equal launchers on this class and on the statement class still never compare equal,
            // because equals also requires the same runtime class.
            return R.id.toBrokerConfirmationFragment;
        }

        @SuppressWarnings("unchecked")
        public BrokerConfirmationLauncher getLauncher() {
            return (BrokerConfirmationLauncher) arguments.get("launcher");
        }


        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToBrokerConfirmationFragment that =
                        (ToBrokerConfirmationFragment) object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey(
                        "launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher()
                        .equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The action id is folded in last, so identical launchers give different hashes across
            // the direction classes whenever their action ids differ.
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToBrokerConfirmationFragment(actionId=" + this.getActionId() + "){" +
                    "launcher=" + this.getLauncher() +
                    "}";
        }
    }

    /**
     * Directions into the result graph, carrying a ResultLauncher from the shared result module
     * rather than a broker-specific launcher type.
     */
    public static class ToResultNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Like the other two constructors, it enforces a non-null launcher before anything is
         * stored.
         */
        private ToResultNavGraph(ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        public ToResultNavGraph setLauncher(ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle args = new Bundle();
            if (arguments.containsKey("launcher")) {
                ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
                // The Bundle slot depends on whether ResultLauncher implements Parcelable or
                // Serializable; if it implements neither, navigation fails with
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
                    args.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
                    args.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ResultLauncher.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return args;
        }

        @Override
        public int getActionId() {
            // Points at the broker module's toResultNavGraph action id, so the result graph must
            // be reachable through that action in this graph.
            return R.id.toResultNavGraph;
        }

        @SuppressWarnings("unchecked")
        public ResultLauncher getLauncher() {
            return (ResultLauncher) this.arguments.get("launcher");
        }


        /**
         * Equality follows the same order as the other classes: same class, key presence, launcher
         * equals, then action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToResultNavGraph that =
                        (ToResultNavGraph) object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey(
                        "launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher()
                        .equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * The action id appears as a raw int, so the printed value matches R.id.toResultNavGraph
         * rather than a readable name.
         */
        public String toString() {
            return "ToResultNavGraph(actionId=" + this.getActionId() + "){" +
                    "launcher=" + this.getLauncher() +
                    "}";
        }
    }
}
