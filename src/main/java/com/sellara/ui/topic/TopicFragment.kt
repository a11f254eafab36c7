/*
 * Shows one chapter's topics in a card list. The "chapterName" argument becomes the title, and the
 * "chapterID" argument is passed to the view model when the status view starts a load. Each result
 * hides the status layout and refills the adapter, and each error is handed to the status view.
 */
package com.sellara.ui.topic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.topic.action.HiltTopicFragment
import app.ui.adapter.TopicAdapter
import app.ui.binding.CardListBinding
import com.sellara.R

class TopicFragment : HiltTopicFragment(R.layout.fragment_topic) {
    private val viewModel by viewModels<TopicViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardListBinding.bind(view)
        val chapterId = arguments?.getString("chapterID")
        binding.titleText.text = arguments?.getString("chapterName")

        // A topic goes on the watched list and plays
        val adapter = TopicAdapter()
        // Navigation to the player happens even when a topic has no id; only the watched-list call
        // is skipped then.
        adapter.onItemClick = {
            it.topicId?.let { topicId -> viewModel.addToWatchedList(topicId) }
            navigateToWithBundle(R.id.playerFragment, bundleOf("video" to it.video))
        }
        binding.recyclerView.adapter = adapter

        viewModel.topicResultLive.observe(viewLifecycleOwner) {
            binding.statusView.rootLayout.visibility = View.GONE
            adapter.submitList(it.data?.data)
        }
        viewModel.topicErrorLive.observe(viewLifecycleOwner) { binding.statusView.showError(it) }
        binding.statusView.load { viewModel.loadTopics(chapterId) }
    }
}
