/*
 * Keeps a student repository and a data store manager, given at construction, beside observable
 * holders for subject results, news results and messages. Each of subjects, subjectsMessage and
 * news is the same object as its mutable field, so a value set through one is seen through the
 * other.
 */
package com.sellara.ui.home;

import app.repository.StudentRepository;
import app.datastore.DataStoreManager;
import app.datastore.SingleLiveEvent;

import com.sellara.service.Result;
import com.sellara.service.respose.NewsResponse;
import com.sellara.service.respose.SubjectResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {

	public final StudentRepository studentRepository;
	public final DataStoreManager dataStoreManager;

	public HomeViewModel(StudentRepository studentRepository, DataStoreManager dataStoreManager) {
		super();
		Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
		Intrinsics.checkNotNullParameter(dataStoreManager, "dataStoreManager");
		this.studentRepository = studentRepository;
		this.dataStoreManager = dataStoreManager;
	}

	public
	MutableLiveData<Result<SubjectResponse>> mutableSubjects = new MutableLiveData<>();
	public
	SingleLiveEvent<String> mutableSubjectsMessage = new SingleLiveEvent<>();
	/**
	 * Initializers run in declaration order, so this captures the holder made just above;
	 * reassigning mutableSubjects later would not update this field.
	 */
	public final MutableLiveData<Result<SubjectResponse>> subjects = mutableSubjects;
	public final SingleLiveEvent<String> subjectsMessage = mutableSubjectsMessage;
	public
	MutableLiveData<Result<NewsResponse>> mutableNews = new MutableLiveData<>();
	public
	MutableLiveData<String> errorMessage = new MutableLiveData<>();
	public final MutableLiveData<Result<NewsResponse>> news = mutableNews;


}
