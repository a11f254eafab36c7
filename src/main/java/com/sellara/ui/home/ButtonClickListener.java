/*
 * Handles clicks for two home-screen controls and picks the action by mode. Mode 0 treats the
 * target as a HomeFragment and retries both loads. Mode 1 treats the target as a
 * BottomSheetBehavior and collapses the sheet. HomeFragment creates both instances in
 * onViewCreated and pairs each mode with its matching target.
 */
package com.sellara.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.StatusBinding;
import app.home.hilt.HomeNewsCoroutine;
import app.home.hilt.HomeSubjectsCoroutine;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.ViewKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ButtonClickListener implements View.OnClickListener{
	/**
	 * Selects the branch in onClick, so it must match the runtime type of target: each branch
	 * casts target without checking it first.
	 */
	public final int mode;
	public final Object target;

	public ButtonClickListener(int mode,Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(View it) {
		if(mode != 0){
			if(mode != 1){
				throw null;
			}
			((BottomSheetBehavior)target).setState(BottomSheetBehavior.STATE_COLLAPSED);
			return;
		}
		// Retry: reload both lists and show the progress indicator again
		HomeFragment fragment = (HomeFragment) target;
		HomeViewModel viewModel = fragment.getViewModel();
		// Both loads run concurrently in the view model's scope, so they are tied to neither this
		// click nor the view and are cancelled together with the view model.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSubjectsCoroutine(viewModel).invoke(continuation));
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeNewsCoroutine(viewModel).invoke(continuation));
		// Each step checks binding for null because a click can still arrive after onDestroyView
		// has cleared it.
		if (fragment.binding != null) {
			StatusBinding status = fragment.binding.statusView;
			if (status != null) {
				ProgressBar progressBar = status.progressBar;
				if (progressBar != null) {
					ViewKt.setVisible(progressBar, true);
				}
			}
		}
		if (fragment.binding != null) {
			StatusBinding status = fragment.binding.statusView;
			if (status != null) {
				TextView textView = status.statusText;
				if (textView != null) {
					ViewKt.setVisible(textView, false);
				}
			}
		}
		if (fragment.binding != null) {
			StatusBinding status = fragment.binding.statusView;
			if (status != null) {
				Button button = status.retryButton;
				if (button != null) {
					ViewKt.setVisible(button, false);
				}
			}
		}
	}
}
