/*
 * Reads text aloud through one shared iFlytek SpeechSynthesizer, optionally over looping music
 * from BgMusicPlayer. init has to come first. It creates the synthesizer with fixed speed, volume
 * and cloud engine settings, and creates the music player when requested. speak sets the voice and
 * starts speaking. stop halts speech, and destroy releases the synthesizer. The bgMusicOn flag,
 * last set by init or speak, decides whether stop and destroy also pause or stop the music.
 */
package com.brivalio.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener

object SpeechHelper {

    /**
     * The suppression covers keeping a synthesizer built from a Context in a static object.
     */
    @SuppressLint("StaticFieldLeak")
    private var synthesizer: SpeechSynthesizer? = null
    private var bgMusicOn = false

    fun init(context: Context?, bg: Boolean) {
        if (context == null) return
        bgMusicOn = bg
        if (bgMusicOn) {
            BgMusicPlayer.createPlayer(context, looping = true)
        }
        synthesizer = SpeechSynthesizer.createSynthesizer(context, null)
        synthesizer?.apply {
            setParameter("speed", "30")
            setParameter("volume", "80")
            setParameter("engine_type", "cloud")
        }
    }

    fun speak(content: String, voiceName: String, mSynListener: SynthesizerListener, bg: Boolean) {
        bgMusicOn = bg
        synthesizer?.apply {
            setParameter("voice_name", voiceName)
            startSpeaking(content, mSynListener)
        }
        // Music starts right after speech is requested, so both play together.
        if (bgMusicOn) {
            BgMusicPlayer.play()
        }
    }

    fun stop() {
        if (synthesizer?.isSpeaking == true) {
            synthesizer?.stopSpeaking()
        }
        if (bgMusicOn) {
            BgMusicPlayer.pause()
        }
    }

    fun destroy() {
        synthesizer?.apply {
            if (isSpeaking) {
                stopSpeaking()
            }
            destroy()
        }
        if (bgMusicOn) {
            BgMusicPlayer.stop()
        }
    }
}
