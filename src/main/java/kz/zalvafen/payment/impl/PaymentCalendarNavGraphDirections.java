/*
 * Builds the navigation action from the payment-calendar graph to the balance screen, carrying a
 * non-null BalanceLauncher under "launcher". The static factory creates a ToMfsBalance.
 * NavController.navigate then reads getActionId for the action and getArguments for the Bundle it
 * passes on.
 */
package kz.zalvafen.payment.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;

public class PaymentCalendarNavGraphDirections {
	private PaymentCalendarNavGraphDirections() {
	}

	public static ToMfsBalance toMfsBalance(BalanceLauncher launcher) {
		return new ToMfsBalance(launcher);
	}

	public static class ToMfsBalance
			implements NavDirections {
		/**
		 * The constructor and setLauncher both reject null, so the "launcher" entry is always
		 * present and non-null.
		 */
		private final HashMap arguments = new HashMap();

		private ToMfsBalance(BalanceLauncher launcher) {
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			this.arguments.put("launcher", launcher);
		}

		public ToMfsBalance setLauncher(BalanceLauncher launcher) {
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			this.arguments.put("launcher", launcher);
			return this;
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("launcher")) {
				BalanceLauncher launcher = (BalanceLauncher) arguments.get("launcher");
				// A Parcelable launcher goes in with putParcelable and a Serializable one with
				// putSerializable. Any other type throws here, when the Bundle is requested, not
				// when the action is built.
				if (Parcelable.class.isAssignableFrom(BalanceLauncher.class) || launcher == null) {
					__result.putParcelable("launcher", Parcelable.class.cast(launcher));
				} else if (Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
					__result.putSerializable("launcher", Serializable.class.cast(launcher));
				} else {
					throw new UnsupportedOperationException(BalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				} 
			} 
			return __result;
		}

		@Override
		public int getActionId() {
			// The action id is fixed, and equals, hashCode and toString all include it.
			return R.id.toMfsBalance;
		}

		public BalanceLauncher getLauncher() {
			return (BalanceLauncher) arguments.get("launcher");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ToMfsBalance that = (ToMfsBalance) object;
			if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
				return false;
			}
			if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
				return false;
			}
			// Within ToMfsBalance the id is the same constant, so after the class check this test
			// never fails between two instances.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			// For a launcher hash h the result is 31*(31+h)+actionId. For example, h = 0 gives 961
			// plus the action id.
			result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ToMfsBalance(actionId=" + getActionId() + "){"
				+ "launcher=" + getLauncher()
				+ "}";
		}
	}
}
