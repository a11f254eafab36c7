/*
 * Wraps a fragment in a no-argument Kotlin function that returns it, so an owner producer can hand
 * over that fragment lazily.
 */
package com.sellara.ui.signin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return this.fragment;
    }
    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final Fragment fragment;
}
