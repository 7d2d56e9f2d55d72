/*
 * Flow collector that loads the next page while the emitted count stays small. Emitted values must
 * be Numbers.
 */
package app.feed;

import app.browse.RowLoader;
import app.common.UnitValue;
import app.flow.ValueCollector;
import app.resume.ResumeHandle;

import tv.dorvonor.core.net.Row;

public final class PrefetchLambda implements ValueCollector {
    public final RowLoader loader;
    public final int kind;

    public PrefetchLambda(RowLoader rowLoader, int i) {
        this.kind = i;
        this.loader = rowLoader;
    }

    @Override // app.flow.ValueCollector
    public final Object emit(Object obj, ResumeHandle resumeHandle) {
        // Values of 6 or more do nothing; for example, 5 triggers a load and 6 does not.
        if (((Number) obj).intValue() >= 6) {
            return UnitValue.INSTANCE;
        }
        RowLoader rowLoader = this.loader;
        // Nothing is requested while a load is already running, so repeated emissions do not start
        // a second load.
        if (!rowLoader.isLoading()) {
            switch (this.kind) {
                case 0:
                    rowLoader.loadNext();
                    break;
                case 1:
                    rowLoader.loadNext();
                    break;
                default:
                    // The default kind also waits until the loader's current row value is
                    // non-null.
                    if (((Row) rowLoader.getRow().getValue()) != null) {
                        rowLoader.loadNext();
                    }
                    break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
