/*
 * Keeps one shared MediaPlayer for background music. createPlayer has to run before the others. It
 * stops and releases any earlier player, then builds a new one from a raw resource with the
 * requested looping. play, pause and stop act on the current player and do nothing while none
 * exists. Each call catches and prints exceptions instead of throwing them.
 */
package com.brivalio.weather.utils

import android.content.Context
import android.media.MediaPlayer
import com.brivalio.weather.ygtq.R

object BgMusicPlayer {

    private var player: MediaPlayer? = null

    fun play() {
        try {
            player?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pause() {
        try {
            if (player?.isPlaying == true) {
                player?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createPlayer(context: Context?, rawId: Int = R.raw.play_voice_bg_music, looping: Boolean) {
        try {
            context?.let {
                // Releasing the previous player first means only one instance holds audio
                // resources once the reference is replaced.
                stop()
                player = MediaPlayer.create(it, rawId)
                player?.isLooping = looping
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
