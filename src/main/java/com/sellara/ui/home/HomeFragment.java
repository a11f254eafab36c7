package com.sellara.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NewsAdapter;
import app.ui.adapter.SubjectAdapter;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.StatusBinding;
import app.ui.dialog.BaseNavFragment;
import app.home.hilt.HomeFragmentBase;
import app.home.hilt.HomeNewsCoroutine;
import app.home.hilt.HomeSubjectsCoroutine;
import app.home.hilt.LogoutConfirmListener;
import app.datastore.DataStoreManager;
import app.datastore.SingleLiveEvent;

import com.sellara.R;
import com.sellara.service.Result;
import com.sellara.service.respose.NewsResponse;
import com.sellara.service.respose.SubjectResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e.a.OnBackPressedCallback;
import e.h.b.e_2;
import e.p.MutableLiveData;
import e.p.Observer;

import g.ImageLoader;
import g.s.ImageRequest;

import j.Lazy;
import j.Unit;
import j.q.b.Function1;
import j.q.c.Intrinsics;
import j.q.c.Lambda;
import j.q.c.Reflection;

import java.util.List;

public final class HomeFragment extends HomeFragmentBase {

	public ProfileBinding binding;
	public DataStoreManager dataStoreManager;
	public static final int DEFAULT_INDEX = 0;
	public final Lazy viewModelDelegate = e_2.v(this, Reflection.a(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

	public final HomeViewModel getViewModel(){
		return (HomeViewModel) viewModelDelegate.getValue();
	}


	public HomeFragment() {
		super(R.layout.fragment_home);
	}

	@Override
    public void U() {
        super.U();
		binding = null;
    }

	@SuppressLint("SetTextI18n")
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ProfileBinding.bind(view);
		// Show the status overlay while the lists load
		StatusBinding status = binding.statusView;
		if (status != null) {
			ConstraintLayout statusLayout = status.rootLayout;
			if (statusLayout != null) {
				e_2.f0(statusLayout, true);
			}
			TextView textView = status.statusText;
			if (textView != null) {
				e_2.f0(textView, false);
				}
		}
		HomeViewModel viewModel = getViewModel();
		c.h.a.a.c0(e_2.K(viewModel), null, 0, new HomeSubjectsCoroutine(viewModel, null), 3, null);
		HomeViewModel viewModel1 = getViewModel();
		c.h.a.a.c0(e_2.K(viewModel1), null, 0, new HomeNewsCoroutine(viewModel1, null), 3, null);
		StatusBinding status1 = binding.statusView;
		if (status1 != null) {
			Button button = status1.retryButton;
			if (button != null) {
				button.setOnClickListener(new ButtonClickListener(0, this));
			}
		}
		View sheet = binding.headerCard.rootLayout;
        View rootView = sheet;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
		BottomSheetBehavior<View> behavior;
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior behavior1 = params.a_4;
            if (behavior1 instanceof BottomSheetBehavior) {
                behavior = (BottomSheetBehavior<View>) behavior1;
                behavior.J(BottomSheetBehavior.STATE_COLLAPSED);
            } else
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        } else
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
		CountryItemBinding item = binding.headerCard;
		if (item != null) {
			ImageView imageView = item.flagImage;
			if (imageView != null) {
				imageView.setOnClickListener(new ButtonClickListener(1, behavior));
			}
		}
		OnBackPressedCallback backCallback = new OnBackPressedCallback(true){
			@Override
            public void a() {
				if ((behavior != null) && (behavior.y == BottomSheetBehavior.STATE_EXPANDED)) {
					behavior.J(BottomSheetBehavior.STATE_COLLAPSED);
				} else {
					n0().finish();
				}
            }
		};
		ComponentActivity activity = n0();
		Intrinsics.d(activity, "requireActivity()");
		activity.m.a(G(), backCallback);
		// A news item click fills the bottom sheet and expands it
		NewsAdapter newsAdapter = new NewsAdapter();
		newsAdapter.onItemClick = new Function1<NewsResponse.NewsData, Unit>() {
			@Override
			public Unit a(NewsResponse.NewsData newsData) {
				NewsResponse.NewsData data = newsData;
				Intrinsics.e(data, "it");
				if (binding != null && binding.headerCard != null) {
					TextView titleView = binding.headerCard.codeText;
					if (titleView != null) {
						titleView.setText(data.getHeading());
					}
				}
				if (binding != null && binding.headerCard != null) {
					TextView textView = binding.headerCard.nameText;
					if (textView != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							textView.setText(Html.fromHtml(data.getNews(), Html.FROM_HTML_MODE_COMPACT));
						} else {
							textView.setText(Html.fromHtml(data.getNews()));
						}
					}
				}
				if (binding != null && binding.headerCard != null) {
					ImageView imageView = binding.headerCard.checkIcon;
					if (imageView != null) {
						String images = data.getImages();
						Context context = imageView.getContext();
						ImageLoader imageLoader = g.a.a(context);
						ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
						builder.c = images;
						builder.c(imageView);
						imageLoader.a(builder.a());
					}
				}
				behavior.J(BottomSheetBehavior.STATE_EXPANDED);
				return Unit.a;
			}
		};
		RecyclerView recyclerView = binding.itemList;
		if (recyclerView != null) {
			recyclerView.setAdapter(newsAdapter);
		}
		final class SubjectItemClickListener extends Lambda implements Function1<SubjectResponse.SubjectData, Unit> {
			SubjectItemClickListener() {
				super(1);
			}

			@Override
			public Unit a(SubjectResponse.SubjectData subject) {
				SubjectResponse.SubjectData data = subject;
				Intrinsics.e(data, "it");
				Bundle args = new Bundle();
					args.putString("subID", data.getSubjectId());
					args.putString("subName", data.getSubjectName());
				navigateToWithBundle(R.id.chapterFragment, args);
				return Unit.a;
			}
		}
		SubjectAdapter subjectAdapter = new SubjectAdapter();
		SubjectItemClickListener click = new SubjectItemClickListener();
		subjectAdapter.onItemClick = click;
		if (binding != null) {
			RecyclerView recyclerView1 = binding.detailList;
			if (recyclerView1 != null) {
        		recyclerView1.setAdapter(subjectAdapter);
			}
		}
		// Subjects Item Observer

		MutableLiveData<Result<SubjectResponse>> liveData = getViewModel().subjects;
		liveData.f(G(), (Observer<? super Result<SubjectResponse>>) (Observer<Result<SubjectResponse>>) result -> {
			SubjectResponse response = (SubjectResponse) result.getData();
			if (response != null) {
				List<SubjectResponse.SubjectData> subjectData = response.getData();
				if (subjectData != null) {
					subjectAdapter.differ.b(subjectData, null);
				}
			}
			if (binding != null) {
				StatusBinding status2 = binding.statusView;
				if (status2 != null) {
					ConstraintLayout layout = status2.rootLayout;
					if (layout != null) {
						e_2.f0(layout, false);
					}
				}
			}
			if (binding != null) {
				TextView textView1 = binding.nameText;
				if (textView1 != null) {
					SubjectResponse response1 = (SubjectResponse) result.getData();
					textView1.setText(F(R.string.explore_subjects_of_class) + " " +
							(response1 != null ? response1.getAcademicLevel() : null));
				}
			}
		});
		SingleLiveEvent<String> liveData1 = getViewModel().subjectsMessage;
		liveData1.f(G(), new Observer<String>() {
			@Override
			public void a(String s) {
				if ((s != null) && j.w.e_2.c(s, "Unauthorized", false, 2)) {
					BaseNavFragment.showAlertDialog(HomeFragment.this, "Invalid session", (String) j.w.e_2.y(s, new String[]{":"}, false, 0, 6).get(1), null, new LogoutConfirmListener(this), null, null, false, 52, null);
				} else {
					if (binding != null) {
						StatusBinding status2 = binding.statusView;
						if (status2 != null) {
							ProgressBar progressBar = status2.progressBar;
							if (progressBar != null) {
								e_2.f0(progressBar, false);
							}
						}
					}
					if (binding != null) {
						StatusBinding status3 = binding.statusView;
						if (status3 != null) {
							TextView textView2 = status3.statusText;
							if (textView2 != null) {
								e_2.f0(textView2, true);
							}
						}
					}
					if (binding != null) {
						StatusBinding status4 = binding.statusView;
						if (status4 != null) {
							TextView textView3 = status4.statusText;
							if (textView3 != null) {
								textView3.setText(s);
							}
						}
					}
					if (binding != null) {
						StatusBinding status5 = binding.statusView;
						if (status5 != null) {
							Button button = status5.retryButton;
							if (button != null) {
								e_2.f0(button, true);
							}
						}
					}
				}
			}
		});
		MutableLiveData<Result<NewsResponse>> liveData2 = getViewModel().news;
		liveData2.f(G(), (Observer<? super Result<NewsResponse>>) new NewsObserver<>(newsAdapter));
    }
}
