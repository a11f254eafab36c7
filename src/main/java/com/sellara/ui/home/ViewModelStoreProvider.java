package com.sellara.ui.home;

import androidx.activity.ComponentActivity;

import e.m.b.Fragment;
import e.p.ViewModelStore;

import j.q.b.Function0;
import j.q.c.Intrinsics;
import j.q.c.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
	public final Fragment fragment;

	public ViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelStore e() {
		ComponentActivity activity = fragment.n0();
		Intrinsics.b(activity, "requireActivity()");
		ViewModelStore viewModelStore = activity.t();
		Intrinsics.b(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}
}
