/*
 * Plays a single video: when the view is created it builds a player, attaches it to the player
 * view and starts the URI given in the video argument straight away. The player lives only as long
 * as the view and is released with it.
 */
package com.sellara.ui.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.PlayerBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sellara.R

// Plays a topic's video
class PlayerFragment : Fragment(R.layout.fragment_player) {
    var player: SimpleExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PlayerBinding.bind(view)
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            binding.playerView.player = it
            // requireArguments throws if the fragment has no arguments. A missing video key
            // becomes an empty URI.
            it.setMediaItem(MediaItem.fromUri(requireArguments().getString("video").orEmpty()))
            it.prepare()
            it.play()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here frees the player's resources. Setting the field to null lets a recreated
        // view build a fresh player.
        player?.release()
        player = null
    }
}
