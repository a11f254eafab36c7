/*
 * Lists a subject's chapters. It reads the subject id and name from its arguments, shows the name
 * as the title and asks the view model to load chapters for that id. Tapping a chapter opens the
 * topic screen with the chapter's id and name.
 */
package com.sellara.ui.chapter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.chapter.hilt.ChapterFragmentBase
import app.ui.adapter.ChapterAdapter
import app.ui.binding.ListBinding
import com.sellara.R

class ChapterFragment : ChapterFragmentBase(R.layout.fragment_chapter) {
    private val viewModel by viewModels<ChapterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ListBinding.bind(view)
        // If the argument is missing, subjectId is null, and it is still passed on to
        // loadChapters.
        val subjectId = arguments?.getString("subID")
        binding.titleText.text = arguments?.getString("subName")

        val adapter = ChapterAdapter()
        adapter.onItemClick = {
            navigateToWithBundle(R.id.topicFragment, bundleOf("chapterID" to it.chapterId, "chapterName" to it.chapterName))
        }
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so the
        // binding captured here is never touched after that.
        viewModel.chapters.observe(viewLifecycleOwner) {
            // The status view is hidden on the first result and stays hidden on later ones.
            binding.statusView.rootLayout.visibility = View.GONE
            adapter.submitList(it.data?.data)
        }
        viewModel.chaptersError.observe(viewLifecycleOwner) { binding.statusView.showError(it) }
        binding.statusView.load { viewModel.loadChapters(subjectId) }
    }
}
