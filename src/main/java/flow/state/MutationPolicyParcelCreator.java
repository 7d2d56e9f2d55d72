/*
 * Restores a saved mutable state from a parcel by reading its value and then an integer policy
 * code, and maps that code to one of three equality policies. Both creation entry points share
 * readState, which falls back to this class's loader when none is given.
 */
package flow.state;

import android.os.Parcel;
import android.os.Parcelable;

import flow.state.c_2;
import flow.state.d1_2;

public final class MutationPolicyParcelCreator implements Parcelable.ClassLoaderCreator {

    public static d1_2 readState(Parcel parcel, ClassLoader classLoader) {
        // Parcel reads are positional, so the value has to be read before the policy code.
        Object value = parcel.readValue(classLoader != null ? classLoader : MutationPolicyParcelCreator.class.getClassLoader());
        int policyId = parcel.readInt();
        // Codes 0, 1 and 2 select l, o and m respectively; any other code leaves the policy null
        // and leads to the exception below.
        c_2 equalityPolicy = policyId != 0 ? policyId != 1 ? (policyId != 2 ? null : c_2.m) : c_2.o : c_2.l;
        if (equalityPolicy != null) {
            return new u0.u0_2(value, equalityPolicy);
        }
        throw new IllegalStateException("Unsupported MutableState policy " + policyId + " was restored");
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return MutationPolicyParcelCreator.readState(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return MutationPolicyParcelCreator.readState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int n) {
        return new d1_2[n];
    }
}
