// Stands for kotlinx.coroutines.internal.SystemPropsKt under a descriptive name: readIntProperty is
// systemProp with the default bounds (the mask of its defaulted arguments is all R8 kept of them).
package util.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SystemProperties {
    private SystemProperties() {}

    public static int readIntProperty(int defaultValue, int mask, String name) {
        return SystemPropsKt.systemProp(name, defaultValue, 1, Integer.MAX_VALUE);
    }
}
