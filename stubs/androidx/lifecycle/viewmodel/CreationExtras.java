// Stands in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5+), whose AARs Debian's
// aapt1 cannot read; only the empty set of extras is used.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {

    /** Extras that hold no values. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
