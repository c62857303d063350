// Stands in for SpeechRecognitionView's RecognitionProgressView (the library is not served): a row of
// rounded bars that bob while idle and follow the speech level reported by the SpeechRecognizer it
// listens to; every recogniser callback is passed on to the listener set by the caller.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private static final long FRAME_MILLIS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecognitionListener recognitionListener;
    private int[] colors = {Color.GRAY};
    private int[] barMaxHeights = {40};
    private float density;
    private float radius;
    private float spacing;
    private float idleAmplitude;
    private float[] levels = new float[0];
    private float rms;
    private boolean playing;
    private boolean speaking;
    private long startTime;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        spacing = 5 * density;
        idleAmplitude = 3 * density;
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.recognitionListener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        this.barMaxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        this.radius = radius * density;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing * density;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        this.idleAmplitude = amplitude * density;
    }

    /** Starts the bar animation. */
    public void play() {
        playing = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    /** Stops the animation; the bars rest as dots. */
    public void stop() {
        playing = false;
        speaking = false;
        rms = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(colors.length, 1);
        if (levels.length != count) {
            levels = new float[count];
        }
        float total = count * radius * 2 + (count - 1) * spacing;
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        long time = System.currentTimeMillis() - startTime;
        for (int i = 0; i < count; i++) {
            float maxHeight = barMaxHeights[i % barMaxHeights.length] * density;
            float target;
            if (!playing) {
                target = 0f;
            } else if (speaking) {
                // rms from the recogniser runs roughly from -2 to 10 dB.
                float level = Math.max(0f, Math.min(1f, (rms + 2f) / 12f));
                target = maxHeight * level * (0.6f + 0.4f * (float) Math.abs(Math.sin(time / 120.0 + i)));
            } else {
                target = idleAmplitude * (1f + (float) Math.sin(time / 150.0 + i * 0.9));
            }
            levels[i] += (target - levels[i]) * 0.3f;
            float half = radius + levels[i] / 2f;
            float x = left + i * (radius * 2 + spacing);
            paint.setColor(colors[i % colors.length]);
            canvas.drawRoundRect(new RectF(x, centerY - half, x + radius * 2, centerY + half), radius, radius, paint);
        }
        if (playing) {
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (recognitionListener != null) recognitionListener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        speaking = true;
        if (recognitionListener != null) recognitionListener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        rms = rmsdB;
        if (recognitionListener != null) recognitionListener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (recognitionListener != null) recognitionListener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        // Here the bars only go back to idle bobbing, whereas the library view moves on to its
        // rotating and then transforming animation once speech ends.
        speaking = false;
        if (recognitionListener != null) recognitionListener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        speaking = false;
        if (recognitionListener != null) recognitionListener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        speaking = false;
        if (recognitionListener != null) recognitionListener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (recognitionListener != null) recognitionListener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (recognitionListener != null) recognitionListener.onEvent(eventType, params);
    }
}
