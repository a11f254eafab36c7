/*
 * Feeds the news list: HomeFragment registers it on the view model's news LiveData, and it hands
 * each result's data list to NewsAdapter.
 */
package com.sellara.ui.home;

import app.ui.adapter.NewsAdapter;

import com.sellara.service.Result;
import com.sellara.service.respose.NewsResponse;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NewsObserver<T> implements Observer<Result<NewsResponse>> {
	public final NewsAdapter newsAdapter;

	public NewsObserver(NewsAdapter newsAdapter) {
        super();
		this.newsAdapter = newsAdapter;
    }

	@Override
	public void onChanged(Result<NewsResponse> result) {
		// A null response or a null list leaves the items already shown unchanged.
		NewsResponse response = result.getData();
		if (response != null) {
			List<NewsResponse.NewsData> newsData = response.getData();
			if (newsData != null) {
				newsAdapter.submitList(newsData);
			}
		}
	}
}
