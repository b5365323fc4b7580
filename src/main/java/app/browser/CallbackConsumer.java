/*
 * Handles one value in a way fixed by kind at construction. Kind 0 takes target as a
 * SpeechProgressView and the value as a Float level: once speech has started it swaps in an
 * RmsAnimator, then picks a new target height ratio for each bar from the level. Any other kind
 * dismisses target as a Dialog and ignores the value.
 */
package app.browser;

import android.app.Dialog;

import app.callbacks.ValueConsumer;

import com.norvolor.libs.voiceSearch.SpeechProgressView;

import java.util.ArrayList;
import java.util.Random;

public final class CallbackConsumer implements ValueConsumer {

    public final int kind;
    public final Object target;

    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(final Object argument) {
        switch (kind) {
            case 0:
                final SpeechProgressView progressView = (SpeechProgressView) target;
                // The argument must be a Float; null fails on unboxing.
                final float root = (Float) argument;
                final b5.BarParamsAnimator bar = progressView.animator;
                // Levels below 1 and a view with no animator change nothing.
                if (bar != null && !(root < 1.0F)) {
                    // speechStarted is set by CallbackRouter kind 0, so levels that arrive earlier
                    // keep the current animator.
                    if (!(bar instanceof b5.RmsAnimator) && progressView.speechStarted) {
                        progressView.resetDots();
                        final b5.RmsAnimator rmsAnimator = new b5.RmsAnimator(progressView.dots);
                        progressView.animator = rmsAnimator;
                        rmsAnimator.b();
                    }
                    final b5.BarParamsAnimator barInstance = progressView.animator;
                    if (barInstance instanceof b5.RmsAnimator) {
                        final b5.RmsAnimator rmsBars = (b5.RmsAnimator) barInstance;
                        final Random r = new Random();
                        for (b5.BarRmsAnimator barListener : (ArrayList<b5.BarRmsAnimator>) rmsBars.a) {
                            // target height ratio depends on the loudness range
                            float f;
                            if (root < 2.0f) {
                                f = 0.2f;
                            } else if (root <= 5.5f) {
                                // Example: a level of 3 gives a random value from 0.3 to 1.3,
                                // capped at 0.6; a level of 1.5 gives 0.2.
                                f = r.nextFloat() + 0.3f;
                                f = ((f > 0.6f) ? 0.6f : f);
                            } else {
                                // Example: a level of 8 gives 0.7 to 1.7, capped at 1.0.
                                f = 0.7f + r.nextFloat();
                                f = ((f > 1.0f) ? 1.0f : f);
                            }
                            float currentRatio = ((float) barListener.a.height) / barListener.a.maxHeight;
                            // Bars already above their new target are skipped, so this step only
                            // raises bars.
                            if (currentRatio > f) {
                                continue;
                            }
                            barListener.b = currentRatio;
                            barListener.c = f;
                            barListener.d = System.currentTimeMillis();
                            barListener.f = true;
                            barListener.e = true;
                        }
                    }
                }
                break;
            default:
                final Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
        }
    }
}
