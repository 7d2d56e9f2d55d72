/*
 * Calls the wrapped supplier at most once and caches its result, null included. After the first
 * get the delegate is swapped for the ABSENT sentinel, which marks that value is filled. toString
 * reports either the pending supplier or the cached value.
 */
package app.text2;

import suppliers.AbsentSupplier;

public final class MemoizingSupplier implements Supplier {
    public static final AbsentSupplier ABSENT = new AbsentSupplier(1);
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked read in get sees the ABSENT write made under the lock. value is
     * stored before delegate, so a thread that sees ABSENT also sees value.
     */
    public volatile Supplier delegate;
    public Object value;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        Supplier supplier2 = ABSENT;
        if (supplier != supplier2) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still call the supplier only once.
                if (this.delegate != supplier2) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = supplier2;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object current = this.delegate;
        return "Suppliers.memoize(" + (current == ABSENT ? "<supplier that returned " + String.valueOf(this.value) + ">" : current) + ")";
    }
}
