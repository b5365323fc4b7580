/*
 * Plays an animated image frame by frame. Each step advances the decoder, loads the next frame as
 * a Bitmap through Glide, and delivers it on the main looper at the frame's due time.
 * scheduleNextFrame starts a load only while running and not already loading. FrameTarget.onLoaded
 * posts message 1 at the due time, and the handler then calls onFrameDecoded, which swaps current,
 * notifies the FrameReadyListeners and schedules again. Frames that are replaced, or that arrive
 * after isDestroyed, are posted as message 2 so the handler clears them from the request manager.
 */
package app.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.core.Transformation;
import decoder.AnimatedImageDecoder;
import engine.CacheMode;
import key.ObjectKey;
import memory.BitmapSizes;
import pools.BitmapPool;
import request.LoadOptions;
import target.LoadTarget;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameLoader {
  /**
   * Holds FrameReadyListener objects, which are notified after each new current frame.
   */
  public final ArrayList callbacks;
  public final BitmapPool bitmapPool;
  public final AnimatedImageDecoder gifDecoder;
  public final Handler handler;
  public final RequestManager requestManager;
  /**
   * The initial frame; it is kept until the first decoded frame replaces it, and then it is
   * returned to bitmapPool.
   */
  public Bitmap firstFrameBitmap;
  public RequestBuilder<Bitmap> requestBuilder;
  public boolean isLoading;
  public boolean isRunning;
  public boolean isDestroyed;
  /**
   * current is the frame on screen, pendingFrame is the frame last requested, and queuedFrame is a
   * frame that arrived while playback was stopped.
   */
  public FrameTarget current;
  public FrameTarget pendingFrame;
  public FrameTarget queuedFrame;
  public int frameByteSize;
  public int frameWidth;
  public int frameHeight;
  public Transformation<Bitmap> frameTransformation;

  public FrameLoader(
      Glide glide,
      AnimatedImageDecoder gifDecoder,
      int frameWidth,
      int frameHeight,
      Transformation<Bitmap> frameTransformation,
      Bitmap firstFrameBitmap) {
    BitmapPool bitmapPool = glide.r;
    RequestManager requestManager = Glide.with(glide.t.getBaseContext());
    // One builder is configured here with fixed frame options and reused for every frame; each
    // request adds only its own signature.
    RequestBuilder<Bitmap> requestBuilder =
        Glide.with(glide.t.getBaseContext())
            .asBitmap()
            .x_4(
                new LoadOptions().diskCacheStrategy(CacheMode.NONE).useAnimationPool()
                    .skipMemoryCache()
                    .override(frameWidth, frameHeight));
    this.callbacks = new ArrayList();
    this.requestManager = requestManager;
    // A main-looper handler, so frame delivery, listener calls and clears all run on the main
    // thread, whatever thread posts to it.
    Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
    this.bitmapPool = bitmapPool;
    this.handler = handler;
    this.requestBuilder = requestBuilder;
    this.gifDecoder = gifDecoder;
    // This must follow the requestBuilder assignment, because it extends this.requestBuilder. It
    // also overwrites frameWidth and frameHeight with the first frame's size.
    this.setFrameTransformation(frameTransformation, firstFrameBitmap);
  }

  public final void scheduleNextFrame() {
    // A queued frame is used before any new load, so a frame that arrived while stopped is shown
    // at once on the next call.
    if (isRunning && !isLoading) {
      FrameTarget nextFrame = queuedFrame;
      if (nextFrame != null) {
        queuedFrame = null;
        onFrameDecoded(nextFrame);
      } else {
        isLoading = true;
        int delay = gifDecoder.getNextDelay();
        // The due time is in uptime milliseconds, the clock sendMessageAtTime uses. For example,
        // uptime 5000 and delay 100 give 5100: a frame loaded at 5040 waits until 5100, while one
        // loaded at 5130 is handled at once.
        long targetTime = SystemClock.uptimeMillis() + (long) delay;
        // The delay is read before advance(), and the target's index is taken after it.
        gifDecoder.advance();
        pendingFrame = new FrameTarget(handler, gifDecoder.getCurrentFrameIndex(), targetTime);
        RequestBuilder<Bitmap> requestBuilder = this.requestBuilder;
        // A fresh random key keeps every frame request distinct
        ObjectKey key = new ObjectKey(Math.random());
        RequestBuilder<Bitmap> frameBuilder = requestBuilder.x_4(new LoadOptions().signature(key)).load(gifDecoder);
        frameBuilder.B(pendingFrame, frameBuilder);
      }
    }
  }

  public final void onFrameDecoded(FrameTarget frame) {
    // isLoading is cleared first, so the scheduleNextFrame at the end can start the next load.
    isLoading = false;
    if (isDestroyed) {
      // After destruction the frame is never shown; message 2 makes the handler clear it.
      handler.obtainMessage(2, frame).sendToTarget();
    } else if (!isRunning) {
      // A later frame that arrives while stopped overwrites queuedFrame.
      queuedFrame = frame;
    } else {
      // A frame with a null bitmap, for example after onCleared, is not shown, but scheduling
      // still goes on.
      if (frame.bitmap != null) {
        Bitmap firstFrameBitmap = this.firstFrameBitmap;
        if (firstFrameBitmap != null) {
          bitmapPool.put(firstFrameBitmap);
          this.firstFrameBitmap = null;
        }

        FrameTarget oldFrame = current;
        current = frame;

        // Walking the list backwards lets a listener remove itself during onFrameReady without the
        // others being skipped.
        for (int i = callbacks.size() - 1; i >= 0; --i) {
          FrameReadyListener callback = (FrameReadyListener) callbacks.get(i);
          callback.onFrameReady();
        }

        if (oldFrame != null) {
          // The old frame is cleared only after the listeners have been told about the new one.
          handler.obtainMessage(2, oldFrame).sendToTarget();
        }
      }

      scheduleNextFrame();
    }
  }

  public final void setFrameTransformation(Transformation<Bitmap> frameTransformation, Bitmap firstFrameBitmap) {
    // Both arguments are required; a null throws NullPointerException with this message before any
    // field changes.
    frameTransformation = Objects.requireNonNull(frameTransformation, "Argument must not be null");
    this.frameTransformation = frameTransformation;
    firstFrameBitmap = Objects.requireNonNull(firstFrameBitmap, "Argument must not be null");
    this.firstFrameBitmap = firstFrameBitmap;
    requestBuilder = this.requestBuilder.x_4(new LoadOptions().transform(frameTransformation, true));
    // Byte size and dimensions come from the first frame only.
    frameByteSize = BitmapSizes.byteCount(firstFrameBitmap);
    frameWidth = firstFrameBitmap.getWidth();
    frameHeight = firstFrameBitmap.getHeight();
  }

  /**
   * A load target for one frame that keeps its decoder index, its due time and, once loaded, its
   * bitmap.
   */
  public static final class FrameTarget extends LoadTarget<Bitmap> {
    public final Handler handler;
    public final int index;
    public final long targetTimeMillis;
    public Bitmap bitmap;

    public FrameTarget(Handler handler, int index, long targetTimeMillis) {
      this.handler = handler;
      this.index = index;
      this.targetTimeMillis = targetTimeMillis;
    }

    @Override
    public final void onCleared(Drawable placeholder) {
      bitmap = null;
    }

    @Override
    public final void onLoaded(Object resource) {
      // The bitmap is stored before posting, because the handler reads it back through this
      // target.
      Bitmap bitmap = (Bitmap) resource;
      this.bitmap = bitmap;
      Message message = handler.obtainMessage(1, this);
      handler.sendMessageAtTime(message, targetTimeMillis);
    }
  }

  public final class FrameHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
      int what = message.what;
      if (what == 1) {
        FrameTarget frameTarget = (FrameTarget) message.obj;
        onFrameDecoded(frameTarget);
        return true;
      } else {
        // Message 2 returns false even after clearing, and any other code is ignored.
        if (what == 2) {
          FrameTarget frameTarget = (FrameTarget) message.obj;
          requestManager.clear(frameTarget);
        }

        return false;
      }
    }
  }

  public interface FrameReadyListener {
    void onFrameReady();
  }
}
