/*
 * Cancellation hook that stops the speech recognizer listening and then destroys it;
 * RecognitionTask registers it on the emitter.
 */
package app.browser.util;

import android.speech.SpeechRecognizer;

public final class RecognizerCanceller implements pa.Cancellable {

  public final SpeechRecognizer recognizer;

  public RecognizerCanceller(SpeechRecognizer recognizer) {
    this.recognizer = recognizer;
  }

  @Override
  public final void cancel() {
    recognizer.stopListening();
    recognizer.destroy();
  }


}
