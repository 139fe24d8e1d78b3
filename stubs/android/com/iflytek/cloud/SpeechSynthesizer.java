// Stand-in for iFlytek's speech synthesizer (com.iflytek.cloud.SpeechSynthesizer): no audio. It records the
// text it is asked to speak and the "voice_name" parameter in force (read back with lastSpokenText() and
// lastVoiceName()), and on the main looper reports onSpeakBegin at once, then onSpeakProgress(100) and
// onCompleted(null) after SPEAK_MS_PER_CHAR per character. Pause, resume and stop act on that schedule.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class SpeechSynthesizer {
    public static final long SPEAK_MS_PER_CHAR = 100;

    private static String lastSpokenText;
    private static String lastVoiceName;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Values are stored, but only "voice_name" is ever read back; speed, volume and pitch change
     * nothing, unlike iFlytek's engine.
     */
    private final Map<String, String> params = new HashMap<>();
    private final Runnable finish = this::finish;
    private SynthesizerListener listener;
    private int length;
    private boolean speaking;
    private boolean paused;
    private long finishAt;
    private long remaining;

    private SpeechSynthesizer() { }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer s = new SpeechSynthesizer();
        // Init always reports 0, iFlytek's success code, where the real engine can report a
        // failure code.
        if (initListener != null) s.handler.post(() -> initListener.onInit(0));
        return s;
    }

    /** The text of the last startSpeaking call, or null. */
    public static String lastSpokenText() {
        return lastSpokenText;
    }

    /** The "voice_name" parameter at the last startSpeaking call, or null. */
    public static String lastVoiceName() {
        return lastVoiceName;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener l) {
        stopSpeaking();
        lastSpokenText = text;
        lastVoiceName = params.get("voice_name");
        listener = l;
        length = text == null ? 0 : text.length();
        speaking = true;
        handler.post(() -> {
            if (listener != null) listener.onSpeakBegin();
        });
        schedule(length * SPEAK_MS_PER_CHAR);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void pauseSpeaking() {
        if (!speaking || paused) return;
        handler.removeCallbacks(finish);
        remaining = Math.max(0, finishAt - SystemClock.uptimeMillis());
        paused = true;
        if (listener != null) listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (!paused) return;
        paused = false;
        if (listener != null) listener.onSpeakResumed();
        schedule(remaining);
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
        paused = false;
        listener = null;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    private void schedule(long delayMs) {
        finishAt = SystemClock.uptimeMillis() + delayMs;
        handler.postDelayed(finish, delayMs);
    }

    private void finish() {
        SynthesizerListener l = listener;
        speaking = false;
        listener = null;
        if (l == null) return;
        // onBufferProgress is never called, and progress arrives once at 100, unlike iFlytek's
        // engine, which reports both as synthesis runs.
        l.onSpeakProgress(100, 0, length);
        l.onCompleted(null);
    }
}
