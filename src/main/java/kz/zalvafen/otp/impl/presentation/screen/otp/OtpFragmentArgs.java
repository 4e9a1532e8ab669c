/*
 * Holds the one required "launcher" argument of the OTP screen as a NavArgs value, kept in a raw
 * map under the key "launcher". Instances come from a Bundle or a SavedStateHandle through the
 * static readers, or from the Builder. They go back out through toBundle and toSavedStateHandle
 * under the same key. The readers and the Builder reject a missing or null launcher, and equality
 * and hashing depend only on that entry.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;

public class OtpFragmentArgs
		implements NavArgs {
	/**
	 * "launcher" is the only key, and it is absent only while the no-arg constructor's instance
	 * waits for a reader to fill it.
	 */
	private final HashMap arguments = new HashMap();

	private OtpFragmentArgs() {
	}

	/**
	 * Copies the entries rather than keeping the map, so later Builder edits leave an instance
	 * already built unchanged.
	 */
	private OtpFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	public static OtpFragmentArgs fromBundle(Bundle bundle) {
		OtpFragmentArgs __result = new OtpFragmentArgs();
		// Bundle.get needs this class loader to unparcel an OtpLauncher, which is one of the app's
		// classes.
		bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("launcher")) {
			OtpLauncher launcher;
			// Fails fast with UnsupportedOperationException when OtpLauncher could not have
			// travelled in a Bundle at all.
			if (!Parcelable.class.isAssignableFrom(OtpLauncher.class) && !Serializable.class.isAssignableFrom(OtpLauncher.class)) {
				throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			} 
			launcher = (OtpLauncher) bundle.get("launcher");
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			__result.arguments.put("launcher", launcher);
		} else {
			throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
		} 
		return __result;
	}

	public static OtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
		OtpFragmentArgs __result = new OtpFragmentArgs();
		// The handle already holds the launcher as an object, so there is no class loader or type
		// check here.
		if (savedStateHandle.contains("launcher")) {
			OtpLauncher launcher;
			launcher = (OtpLauncher) savedStateHandle.get("launcher");
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			__result.arguments.put("launcher", launcher);
		} else {
			throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
		} 
		return __result;
	}

	public OtpLauncher getLauncher() {
		return (OtpLauncher) arguments.get("launcher");
	}

	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// An instance without the entry yields an empty Bundle, which fromBundle would then reject
		// as missing.
		if (arguments.containsKey("launcher")) {
			OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
			// The null test sends a null value to putParcelable, where casting null succeeds. The
			// Serializable branch runs only when OtpLauncher is not Parcelable.
			if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
				__result.putParcelable("launcher", Parcelable.class.cast(launcher));
			} else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
				__result.putSerializable("launcher", Serializable.class.cast(launcher));
			} else {
				throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			} 
		} 
		return __result;
	}

	public SavedStateHandle toSavedStateHandle() {
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("launcher")) {
			OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
			if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
				__result.set("launcher", Parcelable.class.cast(launcher));
			} else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
				__result.set("launcher", Serializable.class.cast(launcher));
			} else {
				throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			} 
		} 
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		OtpFragmentArgs that = (OtpFragmentArgs) object;
		// Presence is compared first because getLauncher returns null when the key is missing, so
		// the value check alone could not tell that case apart.
		if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
			return false;
		}
		if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// With a launcher hashing to 5 this gives 31*1+5 = 36. With no launcher it gives 31.
		result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "OtpFragmentArgs{"
			+ "launcher=" + getLauncher()
			+ "}";
	}

	/**
	 * The first constructor needs a non-null launcher. The second copies an existing instance's
	 * entries so they can be edited and rebuilt.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		public Builder(OtpLauncher launcher) {
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			this.arguments.put("launcher", launcher);
		}

		public Builder(OtpFragmentArgs original) {
			// original must be non-null. Its map is copied, so setLauncher leaves original
			// unchanged.
			this.arguments.putAll(original.arguments);
		}

		public OtpFragmentArgs build() {
			// Each call copies the current map into a new instance, so build can be called more
			// than once.
			OtpFragmentArgs result = new OtpFragmentArgs(arguments);
			return result;
		}

		public Builder setLauncher(OtpLauncher launcher) {
			if (launcher == null) {
				throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
			} 
			this.arguments.put("launcher", launcher);
			return this;
		}

		public OtpLauncher getLauncher() {
			return (OtpLauncher) arguments.get("launcher");
		}
	}
}
