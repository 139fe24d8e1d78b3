/*
 * Keeps one process-wide cloud speech synthesizer and one looping background music player, and
 * lets a single call toggle reading a text aloud. startSpeaking reads shared flags to pick one of
 * three paths: pause or resume a session that is speaking, reset a session that is neither
 * speaking nor completed, or start a new one after a network check. Each new session's listener
 * starts the music when speech begins or resumes and pauses it on pause, past 98 percent or on
 * certain end codes. It also sets the paused and completed flags that the next call reads.
 * initMediaPlayer must run before any music plays, while the synthesizer is created on demand.
 */
package com.garrilix.common.helper

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import me.hgj.jetpackmvvm.network.NetworkUtil
import unnamed.MmkvStore
import unnamed.ToastUtils

object SpeechHelper {

    private var mediaPlayer: MediaPlayer? = null

    private var paused = false
    private var completed = false

    /**
     * Voice name last applied; refreshVoice compares it with the stored setting to decide whether
     * to rebuild the synthesizer.
     */
    private var voiceName =
        MmkvStore.getString("IFLY_CLOUD_VOICE_NAME", "aisxping")

    /**
     * Starts at -1 so the first call with any other role stops any earlier session and starts
     * fresh.
     */
    private var currentRole = -1

    private var listener: SynthesizerListener? = null

    private var synthesizer: SpeechSynthesizer? = null

    fun initSynthesizer(context: Context) {
        // The voice is read from storage only here, so a changed setting takes effect only after
        // this runs again, as refreshVoice does.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, null)
        synthesizer?.apply {
            //设置发音人
            setParameter(
                "voice_name",
                MmkvStore.getString(
                    "IFLY_CLOUD_VOICE_NAME",
                    "aisxping"
                )
            )
            //设置合成语速
            setParameter("speed", "40")
            setParameter("volume", "80")
            setParameter("engine_type", "cloud")

        }

    }

    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.apply {
                stop()
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playMusic() {
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    private fun pauseMusic() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    fun initMediaPlayer(context: Context) {
        // Releases any earlier player first so repeated calls don't leave several players holding
        // resources.
        releaseMediaPlayer()
        mediaPlayer = MediaPlayer.create(context, R.raw.play_voice_bg_music)
        mediaPlayer?.apply {
            isLooping = true
        }
    }

    fun startSpeaking(text: String, role: Int) {
        val speaking = synthesizer?.isSpeaking

        Log.d("开始播报",speaking.toString())

        // A new role clears the listener through stopSpeaking, so the call always falls through to
        // the start branch below.
        if (this.currentRole != role) {
            this.currentRole = role
            stopSpeaking()
        }

        if (synthesizer == null) {
            initSynthesizer(AppContext.instance)
        }

        // True only when a listener exists and the synthesizer reports speaking; the call then
        // toggles, resuming if a pause was recorded and otherwise pausing.
        if (!(listener == null || (synthesizer == null || synthesizer?.isSpeaking == false))) {
            if (paused) {
                Log.d("开始播报", "resume")

                paused = false
                synthesizer?.resumeSpeaking()
            } else {
                Log.d("开始播报", "pause")
                synthesizer?.pauseSpeaking()
            }
        } else if (listener != null && completed.not()) {
            Log.d("开始播报", "start resume")

            stopSpeaking()
        } else {
            if (NetworkUtil.isNetworkAvailable(AppContext.instance).not()) {
                ToastUtils.showToast("网络不可用，请检查网络设置")
                return
            }

            Log.d("开始播报", "start isCompleted")

            completed = false

            listener =
                object : SynthesizerListener {
                    override fun onSpeakBegin() {
                        Log.d("开始播报11", "onSpeakBegin")
                        playMusic()
                    }

                    override fun onSpeakPaused() {
                        paused = true
                        pauseMusic()
                        Log.d("开始播报11", "onSpeakPaused")
                    }

                    override fun onSpeakResumed() {
                        playMusic()
                        Log.d("开始播报11", "onSpeakResumed")
                    }

                    override fun onBufferProgress(percent: Int, startPos: Int, endPos: Int, info: String?) {
                        Log.d(
                            "开始播报11",
                            "onBufferProgress percent=$percent  beginPos=$startPos  endPos=$endPos  info=$info"
                        )
                    }

                    override fun onSpeakProgress(percent: Int, startPos: Int, endPos: Int) {
                        // Music is paused from 98 percent on, so it stops slightly before the
                        // speech ends.
                        if (percent >= 98) {
                            pauseMusic()
                        }
                        Log.d("开始播报11", "onSpeakProgress percent=$percent beginPos=$startPos  endPos=$endPos")
                    }

                    override fun onCompleted(error: SpeechError?) {
                        Log.d("开始播报11", "onCompleted")

                        // Any error other than 10205 leaves completed false, which sends the next
                        // startSpeaking through the reset branch.
                        if (error == null) {
                            completed = true
                        }
                        if (error != null && error.errorCode == 10205 ) {
                            completed = true
                            pauseMusic()
                        }
                        error?.let {
                            Log.d(
                                "onSpeakProgress",
                                "onSpeakProgress: ${it.errorCode}  ${it.errorDescription}"
                            )
                        }

                    }

                    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                        Log.d("开始播报11", "onEvent $eventType $arg1 $arg2 $obj $synthesizer")
                        // These event codes are also taken as the end of the session, marking it
                        // completed and pausing the music.
                        if(eventType==20001&&obj?.get("session_id")==null){
                            completed = true
                            pauseMusic()
                        }
                        if(eventType==21002){
                            completed = true
                            pauseMusic()
                        }
                    }
                }

            synthesizer?.startSpeaking(text, listener)
        }

    }

    fun refreshVoice(context: Context) {
        if(!TextUtils.equals(voiceName, MmkvStore.getString("IFLY_CLOUD_VOICE_NAME", "aisxping"))) {
            Log.d("开始播报语音","aisxping")
            stopSpeaking()
            initSynthesizer(context)
            voiceName = MmkvStore.getString(
                "IFLY_CLOUD_VOICE_NAME",
                "aisxping"
            )
        }
    }

    /**
     * 释放
     */
    fun release() {
        // Inside apply, stopSpeaking and destroy bind to the synthesizer's own methods, so the
        // helper's paused and completed flags keep their values; with no synthesizer nothing here
        // runs, the music player's release included.
        synthesizer?.apply {
            stopSpeaking()
            releaseMediaPlayer()
            listener = null
            destroy()
            synthesizer = null
        }
    }

    /**
     * 停止播报
     */
    fun stopSpeaking() {
        synthesizer?.stopSpeaking()
        paused = false
        completed = false
        // Clearing the listener is what routes the next startSpeaking to the start branch.
        listener = null
    }

}
