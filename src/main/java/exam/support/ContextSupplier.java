/*
 * Defers a call to ProviderUtils.resolve on the stored Context until get is called, and returns
 * whatever that call yields.
 */
package exam.support;

import android.content.Context;

public final class ContextSupplier implements Supplier {

    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        Object registry = FeatureFlags.flags;
        return ProviderUtils.resolve(context);
    }
}
