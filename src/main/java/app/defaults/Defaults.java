/*
 * Exposes LazyDefaultProvider id 0 wrapped by CoreUtils.lazy as one shared static field.
 */
package app.defaults;

import app.common.LazyProvider;

import util.CoreUtils;

public abstract class Defaults {
    public static final LazyProvider lazyProvider = CoreUtils.lazy(new LazyDefaultProvider(0));
}
