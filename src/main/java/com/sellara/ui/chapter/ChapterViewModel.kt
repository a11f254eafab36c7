/*
 * Holds the chapter list for ChapterFragment. loadChapters starts GetChaptersCoroutine in
 * viewModelScope with this view model, so the work is cancelled when the view model is cleared.
 * chapters is a MutableLiveData, so it keeps the last result for new observers.
 */
package com.sellara.ui.chapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.repository.StudentRepository
import app.ui.chapter.GetChaptersCoroutine
import com.sellara.service.Result
import com.sellara.service.respose.ChapterResponse
import kotlinx.coroutines.launch

class ChapterViewModel(
    val repository: StudentRepository,
    val dataStore: DataStoreManager
) : ViewModel() {

    val chapters = MutableLiveData<Result<ChapterResponse>>()
    val chaptersError = SingleLiveEvent<String>()

    fun loadChapters(courseId: String?) {
        // A null courseId is passed through unchanged.
        viewModelScope.launch { GetChaptersCoroutine(this@ChapterViewModel, courseId)() }
    }
}
