package com.sellara.ui.home;

import app.repository.AuthRepository2;
import app.datastore.DataStoreManager;
import app.datastore.SingleLiveEvent;

import com.sellara.service.Result;
import com.sellara.service.respose.NewsResponse;
import com.sellara.service.respose.SubjectResponse;

import e.p.MutableLiveData;
import e.p.ViewModel;

import j.q.c.Intrinsics;

public final class HomeViewModel extends ViewModel {

	public final AuthRepository2 studentRepository;
	public final DataStoreManager dataStoreManager;

	public HomeViewModel(AuthRepository2 studentRepository, DataStoreManager dataStoreManager) {
		super();
		Intrinsics.e(studentRepository, "studentRepository");
		Intrinsics.e(dataStoreManager, "dataStoreManager");
		this.studentRepository = studentRepository;
		this.dataStoreManager = dataStoreManager;
	}

	public
	MutableLiveData<Result<SubjectResponse>> mutableSubjects = new MutableLiveData<>();
	public
	SingleLiveEvent<String> mutableSubjectsMessage = new SingleLiveEvent<>();
	public final MutableLiveData<Result<SubjectResponse>> subjects = mutableSubjects;
	public final SingleLiveEvent<String> subjectsMessage = mutableSubjectsMessage;
	public
	MutableLiveData<Result<NewsResponse>> mutableNews = new MutableLiveData<>();
	public
	MutableLiveData<String> errorMessage = new MutableLiveData<>();
	public final MutableLiveData<Result<NewsResponse>> news = mutableNews;


}
