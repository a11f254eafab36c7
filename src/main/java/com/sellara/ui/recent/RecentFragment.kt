/*
 * Shows the recently watched topics. It puts a TopicAdapter into the list, fills it from the view
 * model's results and opens the player with a topic's video when it is tapped.
 */
package com.sellara.ui.recent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.adapter.TopicAdapter
import app.ui.binding.RecyclerBinding
import app.ui.recent.RecentFragmentBase
import com.sellara.R

class RecentFragment : RecentFragmentBase(R.layout.fragment_recent) {
    private val viewModel by viewModels<RecentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerBinding.bind(view)

        val adapter = TopicAdapter()
        // Only the video string is passed to the player. A null video becomes an empty URI there,
        // through orEmpty.
        adapter.onItemClick = { navigateToWithBundle(R.id.playerFragment, bundleOf("video" to it.video)) }
        binding.recyclerView.adapter = adapter

        viewModel.watchedList.observe(viewLifecycleOwner) {
            // The status view is hidden on the first result and stays hidden on later ones.
            binding.statusView.rootLayout.visibility = View.GONE
            adapter.submitList(it.data?.data)
        }
        viewModel.watchedListError.observe(viewLifecycleOwner) { binding.statusView.showError(it) }
        // Errors are sent to the status view, which shows the message passed in.
        binding.statusView.load { viewModel.loadWatchedList() }
    }
}
