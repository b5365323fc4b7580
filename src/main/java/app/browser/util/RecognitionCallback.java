/*
 * Adapts speech recognizer events to two value callbacks and an Rx emitter. Speech start and
 * sound-level changes go straight to the callbacks. The first recognition result or an error goes
 * to the emitter unless it is already disposed; the other events are ignored.
 */
package app.browser.util;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.callbacks.ValueConsumer;

import java.util.List;

public final class RecognitionCallback implements RecognitionListener {

  public final ValueConsumer speechStarted;
  public final ValueConsumer rmsCallback;
  public final ma.ObservableEmitter resultSink;

  public RecognitionCallback(ValueConsumer speechStarted, ValueConsumer rmsCallback,
      ma.ObservableEmitter resultSink) {
    this.speechStarted = speechStarted;
    this.rmsCallback = rmsCallback;
    this.resultSink = resultSink;
  }

  @Override
  public final void onBeginningOfSpeech() {
    speechStarted.onValue(true);
  }

  @Override
  public final void onRmsChanged(float rmsdB) {
    rmsCallback.onValue(rmsdB);
  }

  @Override
  public final void onError(int error) {
    // Only the numeric code is kept; example: code 7 becomes the message "Error : 7".
    if (!((va.ObservableCreate.CreateEmitter) resultSink).isDisposed()) {
      ((va.ObservableCreate.CreateEmitter) resultSink).onError(new Exception("Error : " + error));
    }
  }

  @Override
  public final void onResults(Bundle results) {
    // Only the first match is emitted, and no completion follows it; an empty list would throw
    // IndexOutOfBoundsException at get(0).
    List matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    if (!((va.ObservableCreate.CreateEmitter) resultSink).isDisposed()) {
      ((va.ObservableCreate.CreateEmitter) resultSink).onNext(((String) matches.get(0)));
    }
  }

  @Override
  public final void onBufferReceived(byte[] buffer) {}

  @Override
  public final void onEndOfSpeech() {}

  @Override
  public final void onEvent(int eventType, Bundle params) {}

  @Override
  public final void onPartialResults(Bundle partialResults) {}

  @Override
  public final void onReadyForSpeech(Bundle params) {}
}
