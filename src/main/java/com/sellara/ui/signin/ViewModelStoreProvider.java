/*
 * Lazily returns the ViewModelStore of the owner that the wrapped function produces, such as the
 * fragment from an OwnerProvider.
 */
package com.sellara.ui.signin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    @Override
    public Object invoke() {
        Object object = this.ownerProvider.invoke();
        // The owner is fetched again on each call and must implement ViewModelStoreOwner, or the
        // cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) object).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
