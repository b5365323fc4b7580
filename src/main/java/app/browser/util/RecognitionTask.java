/*
 * The constructor stores three untyped values, and the caller decides which role they serve. As an
 * Rx source, subscribe creates a speech recognizer, ties its shutdown to the emitter and starts
 * free-form listening with RecognitionCallback sending results back. As a database function, apply
 * runs the statement, feeds the query's cursor to ActivityResultHandler and then deletes events
 * with 16 or more attempts.
 */
package app.browser.util;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import app.browser.ActivityResultHandler;
import app.callbacks.ValueConsumer;

import java.util.Objects;

/**
 * Serves two unrelated roles. e reads the fields as a context and two callbacks for speech
 * recognition. apply reads them as a store, a statement and a query for a database pass.
 */
public final class RecognitionTask implements ma.ObservableOnSubscribe, u5.SQLiteEventStore.Function {
  public final Object source;
  public final Object argument;
  public final Object extra;

  @Override
  public final void subscribe(ma.ObservableEmitter emitter) {
    Context context = (Context) this.source;
    ValueConsumer onStart = (ValueConsumer) this.argument;
    ValueConsumer onRms = (ValueConsumer) this.extra;
    SpeechRecognizer recognizer;
    try {
      recognizer = SpeechRecognizer.createSpeechRecognizer(context);
      // The canceller is registered before listening starts, so disposing the subscription at any
      // later point stops and destroys the recognizer.
      pa.Cancellable canceller = new RecognizerCanceller(recognizer);
      va.ObservableCreate.CreateEmitter binding = (va.ObservableCreate.CreateEmitter) emitter;
      binding.setCancellable(canceller);

      Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
      RecognitionListener listener = new RecognitionCallback(onStart, onRms, binding);
      recognizer.setRecognitionListener(listener);
      recognizer.startListening(intent);
    } catch (Exception exception) {
      va.ObservableCreate.CreateEmitter binding = (va.ObservableCreate.CreateEmitter) emitter;
      if (!binding.isDisposed()) {
        binding.onError(exception);
      }
    }
  }

  @Override
  public final Object apply(Object o) {
    SQLiteDatabase database;
    u5.SQLiteEventStore store = (u5.SQLiteEventStore) this.source;
    String statement = (String) this.argument;
    String query = (String) this.extra;
    database = (SQLiteDatabase) o;
    Objects.requireNonNull(store);
    // The statement runs before the query, so the query sees its changes, and the cleanup delete
    // runs last.
    database.compileStatement(statement).execute();
    u5.SQLiteEventStore.tryWithCursor(database.rawQuery(query, null), new ActivityResultHandler(store, 2));
    // Example: an event with num_attempts 16 is deleted and one with 15 stays.
    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
    return null;
  }

  /**
   * The values are kept in order as source, argument and extra; their parameter names do not limit
   * which role the object serves.
   */
  public RecognitionTask(Object source, Object context, Object sentTrackerName) {
    this.source = source;
    this.argument = context;
    this.extra = sentTrackerName;
  }


}
