/** Stand-in for a Mobile Ads internal that rechecks its state, e(), when the screen turns on or off. */
package app.mediation;

import android.os.Handler;

import app.core2.HandlerHolder;

/**
 * Only e is abstract; D is static, so every subclass shares one handler instead of making its own.
 */
public abstract class ScreenStateObserver {
    /** The main-thread handler, shared with the rest of the client. */
    public static final Handler D = HandlerHolder.handler;

    public abstract void e();
}
