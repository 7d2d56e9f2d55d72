/*
 * Semaphore tuning values read once from named system properties at class load, plus four marker
 * symbols. SemaphoreSegment sizes its slot array from segmentSize and writes cancelled into any
 * slot it cancels.
 */
package semaphore;

import app.tasks.Symbol;
import util.core.SystemProperties;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = SystemProperties.readIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol permit = new Symbol("PERMIT", 4);
    public static final Symbol taken = new Symbol("TAKEN", 4);
    public static final Symbol broken = new Symbol("BROKEN", 4);
    public static final Symbol cancelled = new Symbol("CANCELLED", 4);
    /**
     * Read at class load, so setting the property after this class has loaded has no effect.
     */
    public static final int segmentSize = SystemProperties.readIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
