package com.sellara.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.StatusBinding;
import app.home.hilt.HomeNewsCoroutine;
import app.home.hilt.HomeSubjectsCoroutine;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e.h.b.e_2;

public final class ButtonClickListener implements View.OnClickListener{
	public final int mode;
	public final Object target;

	public ButtonClickListener(int mode,Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(View it) {
		int i = mode;
		if(i != 0){
			if(i != 1){
				throw null;
			}
			((BottomSheetBehavior)target).J(BottomSheetBehavior.STATE_COLLAPSED);
			return;
		}
		// Retry: reload both lists and show the progress indicator again
		HomeFragment fragment = (HomeFragment) target;
		HomeViewModel viewModel = fragment.getViewModel();
		c.h.a.a.c0(e_2.K(viewModel), null, 0, new HomeSubjectsCoroutine(viewModel, null), 3, null);
		HomeViewModel viewModel1 = fragment.getViewModel();
		c.h.a.a.c0(e_2.K(viewModel1), null, 0, new HomeNewsCoroutine(viewModel1, null), 3, null);
		if (fragment.binding != null) {
			StatusBinding status = fragment.binding.statusView;
			if (status != null) {
				ProgressBar progressBar = status.progressBar;
				if (progressBar != null) {
					e_2.f0(progressBar, true);
				}
			}
		}
		if (fragment.binding != null) {
			StatusBinding status1 = fragment.binding.statusView;
			if (status1 != null) {
				TextView textView = status1.statusText;
				if (textView != null) {
					e_2.f0(textView, false);
				}
			}
		}
		if (fragment.binding != null) {
			StatusBinding status2 = fragment.binding.statusView;
			if (status2 != null) {
				Button button = status2.retryButton;
				if (button != null) {
					e_2.f0(button, false);
				}
			}
		}
	}
}
