package com.sellara.ui.home;

import androidx.activity.ComponentActivity;

import e.m.b.Fragment;
import e.p.ViewModelProvider;

import j.q.b.Function0;
import j.q.c.Intrinsics;
import j.q.c.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
	public final Fragment fragment;

	public ViewModelFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelProvider.Factory e() {
		ComponentActivity activity = fragment.n0();
		Intrinsics.b(activity, "requireActivity()");
		ViewModelProvider.Factory factory = activity.z();
		Intrinsics.b(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}
}
