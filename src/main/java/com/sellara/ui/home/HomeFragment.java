/*
 * Builds the home screen: it binds the layout, starts the subject and news loads on the view
 * model, and wires two lists plus a news bottom sheet. Results come back through three LiveData
 * observers tied to the view lifecycle. Subjects fill their adapter and hide the status overlay,
 * an error message either opens an invalid-session dialog or shows the message with a retry
 * button, and news fills its adapter. Tapping a news item fills and expands the sheet, and tapping
 * a subject navigates to the chapter screen. The binding exists only between onViewCreated and
 * onDestroyView, which is why callbacks check it for null.
 */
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

import com.sellara.R;
import com.sellara.service.respose.NewsResponse;
import com.sellara.service.respose.SubjectResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends HomeFragmentBase {

	/**
	 * Set in onViewCreated and cleared in onDestroyView. ButtonClickListener and the callbacks
	 * here read it, so each use checks for null.
	 */
	public ProfileBinding binding;
	public DataStoreManager dataStoreManager;
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Resolved lazily: the first getViewModel call creates or fetches the HomeViewModel through
	 * the two providers, and later calls return that same instance.
	 */
	public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

	public final HomeViewModel getViewModel(){
		return (HomeViewModel) viewModelDelegate.getValue();
	}

	// Host of the "Invalid session" dialog's logout: the fragment and its DataStoreManager
	public static final class LogoutHandler {
		public final HomeFragment fragment;
		public final DataStoreManager dataStoreManager;

		public LogoutHandler(HomeFragment fragment) {
			this.fragment = fragment;
			// Reads the fragment's field once, at construction, so a later reassignment of
			// dataStoreManager on the fragment is not seen here.
			this.dataStoreManager = fragment.dataStoreManager;
		}
	}


	public HomeFragment() {
		super(R.layout.fragment_home);
	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();
		// Dropping the binding once the view is gone keeps late callbacks from touching destroyed
		// views; they see null and skip their work.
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
				ViewKt.setVisible(statusLayout, true);
			}
			TextView textView = status.statusText;
			if (textView != null) {
				// Only the progress part of the overlay shows at first; the message text appears
				// only when subjectsMessage reports an error.
				ViewKt.setVisible(textView, false);
				}
		}
		HomeViewModel viewModel = getViewModel();
		// Both loads start each time the view is created and run concurrently in the view model's
		// scope.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSubjectsCoroutine(viewModel).invoke(continuation));
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeNewsCoroutine(viewModel).invoke(continuation));
		if (status != null) {
			Button button = status.retryButton;
			if (button != null) {
				// Mode 0 makes the listener retry, with this fragment as its target.
				button.setOnClickListener(new ButtonClickListener(0, this));
			}
		}
		View sheet = binding.newsSheet.rootLayout;
        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
		BottomSheetBehavior<View> behavior;
        // Resolves the sheet's BottomSheetBehavior by hand. If the sheet is not a
        // CoordinatorLayout child carrying that behavior, onViewCreated throws, so behavior is
        // always assigned after this block.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior sheetBehavior = params.getBehavior();
            if (sheetBehavior instanceof BottomSheetBehavior) {
                behavior = (BottomSheetBehavior<View>) sheetBehavior;
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        } else
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
		CountryItemBinding item = binding.newsSheet;
		if (item != null) {
			ImageView imageView = item.closeImage;
			if (imageView != null) {
				// Mode 1 makes the close icon collapse the sheet that behavior controls.
				imageView.setOnClickListener(new ButtonClickListener(1, behavior));
			}
		}
		OnBackPressedCallback backCallback = new OnBackPressedCallback(true){
			@Override
            public void handleOnBackPressed() {
				// Back first collapses an expanded sheet; in any other sheet state it finishes the
				// host activity.
				if ((behavior != null) && (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
					behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				} else {
					requireActivity().finish();
				}
            }
		};
		ComponentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		// Registered against the view lifecycle owner, so the callback is removed when the view is
		// destroyed and a recreated view adds a fresh one.
		activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
		// A news item click fills the bottom sheet and expands it
		NewsAdapter newsAdapter = new NewsAdapter();
		newsAdapter.onItemClick = new Function1<NewsResponse.NewsData, Unit>() {
			@Override
			public Unit invoke(NewsResponse.NewsData data) {
				Intrinsics.checkNotNullParameter(data, "it");
				if (binding != null && binding.newsSheet != null) {
					TextView titleView = binding.newsSheet.headingText;
					if (titleView != null) {
						titleView.setText(data.getHeading());
					}
				}
				if (binding != null && binding.newsSheet != null) {
					TextView textView = binding.newsSheet.newsText;
					if (textView != null) {
						// FROM_HTML_MODE_COMPACT needs API 24 (N); older devices fall back to the
						// one-argument fromHtml.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							textView.setText(Html.fromHtml(data.getNews(), Html.FROM_HTML_MODE_COMPACT));
						} else {
							textView.setText(Html.fromHtml(data.getNews()));
						}
					}
				}
				if (binding != null && binding.newsSheet != null) {
					ImageView imageView = binding.newsSheet.newsImage;
					if (imageView != null) {
						String images = data.getImages();
						Context context = imageView.getContext();
						// Coil loads the images value asynchronously and sets the result on the
						// view when the request completes.
						ImageLoader imageLoader = Coil.imageLoader(context);
						ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
						builder.data(images);
						builder.target(imageView);
						imageLoader.enqueue(builder.build());
					}
				}
				// Expanding last means the back callback will now collapse the sheet instead of
				// finishing the activity.
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				return Unit.INSTANCE;
			}
		};
		RecyclerView newsList = binding.newsList;
		if (newsList != null) {
			newsList.setAdapter(newsAdapter);
		}
		// Extends Lambda with arity 1 so it can serve as the adapter's Function1 click handler;
		// each tap builds a fresh Bundle with the subject id and name.
		final class SubjectItemClickListener extends Lambda<Unit> implements Function1<SubjectResponse.SubjectData, Unit> {
			SubjectItemClickListener() {
				super(1);
			}

			@Override
			public Unit invoke(SubjectResponse.SubjectData data) {
				Intrinsics.checkNotNullParameter(data, "it");
				Bundle args = new Bundle();
					args.putString("subID", data.getSubjectId());
					args.putString("subName", data.getSubjectName());
				navigateToWithBundle(R.id.chapterFragment, args);
				return Unit.INSTANCE;
			}
		}
		SubjectAdapter subjectAdapter = new SubjectAdapter();
		subjectAdapter.onItemClick = new SubjectItemClickListener();
		if (binding != null) {
			RecyclerView subjectList = binding.subjectList;
			if (subjectList != null) {
        		subjectList.setAdapter(subjectAdapter);
			}
		}
		// Subjects Item Observer

		getViewModel().subjects.observe(getViewLifecycleOwner(), result -> {
			// A result with no data, or with a null list, leaves the adapter's current list as it
			// was.
			SubjectResponse response = result.getData();
			if (response != null) {
				List<SubjectResponse.SubjectData> subjectData = response.getData();
				if (subjectData != null) {
					subjectAdapter.submitList(subjectData);
				}
			}
			if (binding != null) {
				StatusBinding statusView = binding.statusView;
				if (statusView != null) {
					ConstraintLayout layout = statusView.rootLayout;
					if (layout != null) {
						// The overlay is hidden for every result delivered here, even one that
						// carries no data.
						ViewKt.setVisible(layout, false);
					}
				}
			}
			if (binding != null) {
				TextView exploreText = binding.exploreText;
				if (exploreText != null) {
					// String concatenation turns a null response into the literal text "null"
					// after the label and its space.
					exploreText.setText(getString(R.string.explore_subjects_of_class) + " " +
							(response != null ? response.getAcademicLevel() : null));
				}
			}
		});
		getViewModel().subjectsMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
			@Override
			public void onChanged(String s) {
				// The match is case-sensitive. A message containing Unauthorized opens the session
				// dialog and leaves the overlay untouched, while any other message, including
				// null, takes the error display.
				if ((s != null) && StringsKt.contains(s, "Unauthorized", false)) {
					// The dialog text is the second piece after splitting on every colon, so the
					// message needs at least one colon: "Unauthorized: Session expired" gives "
					// Session expired", and a further colon would cut it short.
					BaseNavFragment.showAlertDialog(HomeFragment.this, "Invalid session", StringsKt.split(s, new String[]{":"}, false, 0).get(1), null, new LogoutConfirmListener(new LogoutHandler(HomeFragment.this)), null, null, false, 52, null);
				} else {
					if (binding != null) {
						StatusBinding statusView = binding.statusView;
						if (statusView != null) {
							ProgressBar progressBar = statusView.progressBar;
							if (progressBar != null) {
								// The error state is the inverse of the retry click: progress
								// hidden, message and retry button shown, and ButtonClickListener
								// flips this back.
								ViewKt.setVisible(progressBar, false);
							}
						}
					}
					if (binding != null) {
						StatusBinding statusView = binding.statusView;
						if (statusView != null) {
							TextView statusText = statusView.statusText;
							if (statusText != null) {
								ViewKt.setVisible(statusText, true);
							}
						}
					}
					if (binding != null) {
						StatusBinding statusView = binding.statusView;
						if (statusView != null) {
							TextView statusText = statusView.statusText;
							if (statusText != null) {
								statusText.setText(s);
							}
						}
					}
					if (binding != null) {
						StatusBinding statusView = binding.statusView;
						if (statusView != null) {
							Button button = statusView.retryButton;
							if (button != null) {
								ViewKt.setVisible(button, true);
							}
						}
					}
				}
			}
		});
		// News results go to NewsObserver, which only refreshes the adapter and never touches the
		// status overlay, so the overlay depends on the subjects result alone.
		getViewModel().news.observe(getViewLifecycleOwner(), new NewsObserver<>(newsAdapter));
    }
}
