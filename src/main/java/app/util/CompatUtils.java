/*
 * Gathers unrelated static helpers: null and range checks, lenient message formatting, hex
 * encoding and decoding, color math, XML pull parser tests, theme attribute lookups, file and
 * directory handling, a blocking wait for a network response, HPKE algorithm selection and a call
 * into a script scope. Most static methods work only on their arguments; isLightColor reuses a
 * per-thread scratch array, and awaitResponse writes NetworkState.current. The same class also
 * acts as a small callback object whose instance methods read a runtime flag, dispose an object,
 * read a scaled float and create an empty sorted set. It has no instance fields, so its instances
 * behave identically.
 */
package app.util;

import text.Strings;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.StringConcat;

import ads.AeadAlgorithm;
import app.mediation.AesGcmAead;
import app.mediation.ChaCha20Poly1305Aead;
import app.mediation.DebugFlags;
import app.mediation.Disposable;
import app.mediation.FetchResponse;
import app.mediation.FunctionContext;
import app.mediation.HmacKdf;
import ads.HpkeSuite;
import ads.KeyEncapsulation;
import app.mediation.Lifecycle;
import mediation.AdLogger;
import app.mediation.NetworkState;
import app.mediation.RequestWaiter;
import app.mediation.ResultFactory;
import app.mediation.ResultFactoryAlt;
import app.mediation.SingleThreadExecutor;
import ads.StringFormat;

import com.norvolor.R;

import fileio.Streams;

import flags.Holder;
import flags.Observer;
import flags.Registry;

import format.Formattable;

import graphics.ColorMath;

import json.JsonReadException;
import json.JsonTokenReader;

import net.UrlConstants;

import parser.JsonValues;
import parser.ScaledValueParser;

import script.Arguments;
import script.Function;
import script.Reference;
import script.Scope;
import script.ScriptRuntime;
import script.Value;

import theme.AttrResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CompatUtils implements Lifecycle, Formattable, Holder, ScaledValueParser {
    public static final int[] PROGRESS_BAR_ATTRS = {R.attr.animationDuration, R.attr.bidirectionalAnimate, R.attr.progressColor};

    public static final int[] TAB_LAYOUT_ATTRS = {R.attr.clickable, R.attr.customTabTextLayoutId, R.attr.customTabTextViewId, R.attr.defaultTabBackground, R.attr.defaultTabTextAllCaps, R.attr.defaultTabTextColor, R.attr.defaultTabTextHorizontalPadding, R.attr.defaultTabTextMinWidth, R.attr.defaultTabTextSize, R.attr.distributeEvenly, R.attr.dividerColor, R.attr.dividerColors, R.attr.dividerThickness, R.attr.drawDecorationAfterTab, R.attr.indicatorAlwaysInCenter, R.attr.indicatorColor, R.attr.indicatorColors, R.attr.indicatorCornerRadius, R.attr.indicatorGravity, R.attr.indicatorInFront, R.attr.indicatorInterpolation, R.attr.indicatorTabWidth, R.attr.indicatorThickness, R.attr.indicatorWithoutPadding, R.attr.overlineColor, R.attr.overlineThickness, R.attr.titleOffset, R.attr.underlineColor, R.attr.underlineThickness};

    public static final int[] FRAGMENT_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    public static final int[] FRAGMENT_CONTAINER_ATTRS = {android.R.attr.name, android.R.attr.tag};

    public static final SingleThreadExecutor DEFAULT_EXECUTOR = new SingleThreadExecutor(0);

    /**
     * INSTANCE, SHARED_INSTANCE and DEFAULT_INSTANCE are three distinct objects; since the class
     * keeps no instance state they act the same, but identity comparisons between them are false.
     */
    public static final CompatUtils INSTANCE = new CompatUtils();
    public static final ResultFactory RESULT_FACTORY = new ResultFactory(2);

    public static final ResultFactoryAlt ALT_RESULT_FACTORY = new ResultFactoryAlt(1);

    public static final CompatUtils SHARED_INSTANCE = new CompatUtils();

    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
    public static final CompatUtils DEFAULT_INSTANCE = new CompatUtils();
    /**
     * Each table is indexed by a nibble value from 0 to 15, so index 10 yields 'A' here and 'a' in
     * HEX_LOWER.
     */
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the same array so the call can be chained; it stops at the first null and names its
     * position, for example "at index 2" when only the third element is null.
     */
    public static Object[] checkElementsNotNull(Object... objects) {
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (objects[i] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
        return objects;
    }

    // Converts the color to CIE XYZ and treats a luminance (Y) above 50 as light.
    public static boolean isLightColor(int color) {
        // A color of 0 skips the conversion and counts as dark; alpha is never looked at, so a
        // transparent white still counts as light.
        if (color != 0) {
            ThreadLocal tempArray = ColorMath.TEMP_ARRAY;
            double[] xyz = (double[]) tempArray.get();
            // The scratch array is per thread, so concurrent callers never overwrite each other's
            // values, and it is created lazily on a thread's first call.
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // The thread-local holder is shared with other code, so this rejects a scratch array
            // of any other size that was stored there.
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double redValue = red / 255.0;
            // Standard sRGB linearisation applied per channel: for mid grey 0x808080 each channel
            // is 128/255 = 0.502, which becomes about 0.216 once linear.
            double linearRed = redValue < 0.04045 ? redValue / 12.92 : Math.pow((redValue + 0.055) / 1.055, 2.4);
            double greenValue = green / 255.0;
            double linearGreen = greenValue < 0.04045 ? greenValue / 12.92 : Math.pow((greenValue + 0.055) / 1.055, 2.4);
            double blueValue = blue / 255.0;
            double linearBlue = blueValue < 0.04045 ? blueValue / 12.92 : Math.pow((blueValue + 0.055) / 1.055, 2.4);
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Only Y decides: white gives 100 and is light, while mid grey gives about 21.6 and is
            // dark.
            if (xyz[1] / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the first count entries, so later nulls pass; a count larger than the array
     * length throws ArrayIndexOutOfBoundsException.
     */
    public static Object[] checkElementsNotNullUpTo(Object[] objects, int count) {
        for (int i = 0; i < count; i++) {
            checkNonNullAt(objects[i], i);
        }
        return objects;
    }

    public static Object checkNonNullAt(Object object, int index) {
        if (object == null) {
            throw new NullPointerException(StringConcat.concat("at index ", index));
        }
        return object;
    }

    /**
     * The cast drops high bits, so any value outside the int range fails the comparison;
     * 2147483648L casts to -2147483648 and is rejected.
     */
    public static int checkedToInt(long value) {
        int result = (int) value;
        if (result == value) {
            return result;
        }
        throw new IllegalArgumentException(StringFormat.format("Out of range: %s", Long.valueOf(value)));
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, including case, and
     * null when none matches.
     */
    public static String findAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Each argument is turned into a string in place, so the caller's array is changed; a toString
     * that throws is logged and replaced by a marker naming the class, the identity hash and the
     * exception type.
     */
    public static String formatMessage(String template, Object... args) {
        String text;
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder identityBuilder = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    identityBuilder.append(name);
                    identityBuilder.append('@');
                    identityBuilder.append(hexString);
                    String identity = identityBuilder.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(identity)), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder failureBuilder = new StringBuilder(exceptionName.length() + 9 + String.valueOf(identity).length());
                    failureBuilder.append("<");
                    failureBuilder.append(identity);
                    failureBuilder.append(" threw ");
                    failureBuilder.append(exceptionName);
                    failureBuilder.append(">");
                    text = failureBuilder.toString();
                }
            }
            args[index] = text;
        }
        // The capacity is only a size hint. Placeholders are filled in order, and formatting stops
        // at whichever runs out first, the arguments or the "%s" markers.
        StringBuilder result = new StringBuilder((args.length * 16) + template.length());
        int start = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append((CharSequence) template, start, indexOf);
            result.append(args[argIndex]);
            argIndex++;
            start = indexOf + 2;
        }
        // Unused placeholders stay literal, so formatMessage("a %s b %s", 1) gives "a 1 b %s".
        result.append((CharSequence) template, start, template.length());
        // Leftover arguments are appended in brackets, so formatMessage("x %s", 1, 2, 3) gives "x
        // 1 [2, 3]".
        if (argIndex < args.length) {
            result.append(" [");
            result.append(args[argIndex]);
            while (true) {
                argIndex++;
                if (argIndex >= args.length) {
                    break;
                }
                result.append(", ");
                result.append(args[argIndex]);
            }
            result.append(']');
        }
        return result.toString();
    }

    public static FetchResponse awaitResponse(Context context, int requestType, String first, String second, NetworkState state) {
        RequestWaiter waiter = new RequestWaiter(context, requestType, first, second, state);
        FetchResponse response;
        try {
            // Blocks the calling thread for up to 50 seconds; a timeout leaves response null, just
            // as an interrupt does.
            response = waiter.queue.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            waiter.report(2009, waiter.startTime, e);
            response = null;
        }
        // This report runs on every path, including after an interrupt has already been reported.
        waiter.report(3004, waiter.startTime, null);
        if (response != null) {
            // The shared state is updated only when a response arrived; a timeout or an interrupt
            // leaves it unchanged.
            NetworkState.current = response.code == 7 ? 3 : 2;
        }
        // Callers never receive null; a missing response is replaced by a newly constructed
        // FetchResponse.
        return response == null ? new FetchResponse() : response;
    }

    /**
     * Maps the suite's AEAD identifier to an implementation; any identifier other than the three
     * handled throws.
     */
    public static AeadAlgorithm createAead(HpkeSuite hpkeSuite) {
        if (hpkeSuite.aeadId() == 3) {
            return new AesGcmAead(16);
        }
        if (hpkeSuite.aeadId() == 4) {
            return new AesGcmAead(32);
        }
        if (hpkeSuite.aeadId() == 5) {
            return new ChaCha20Poly1305Aead();
        }
        throw new IllegalArgumentException("Unrecognized HPKE AEAD identifier");
    }

    public static KeyEncapsulation createHpkeKem(HpkeSuite hpkeSuite) {
        if (hpkeSuite.kemId() == 3) {
            return new KeyEncapsulation(new HmacKdf("HmacSha256", 2), 8);
        }
        throw new IllegalArgumentException("Unrecognized HPKE KEM identifier");
    }

    public static HmacKdf createKdf(HpkeSuite hpkeSuite) {
        if (hpkeSuite.kdfId() == 3) {
            return new HmacKdf("HmacSha256", 2);
        }
        throw new IllegalArgumentException("Unrecognized HPKE KDF identifier");
    }

    /**
     * A path that does not exist counts as already deleted, so the call returns true.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] listFiles = file.listFiles();
        boolean allDeleted = true;
        if (listFiles != null) {
            for (File child : listFiles) {
                // allDeleted is tested last, so every child is still visited after an earlier
                // failure; a null entry marks the result as failed.
                allDeleted = child != null && deleteRecursively(child) && allDeleted;
            }
        }
        // The directory's own delete is still attempted when a child failed; it then usually fails
        // because the directory is not empty.
        return file.delete() && allDeleted;
    }

    /**
     * Scales the overlay's own alpha by the factor and composites it over the background; an
     * overlay alpha of 200 at 0.5 becomes 100.
     */
    public static int blendColors(int background, int overlay, float alpha) {
        return ColorMath.composite(ColorMath.setAlpha(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Integer arithmetic truncates: an alpha of 100 multiplied by 128 gives 12800 / 255 = 50.
        // The largest product, 255 * 255, fits easily in an int.
        return ColorMath.setAlpha(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * An IOException from opening, writing or flushing yields false, and the stream is closed in
     * the finally block on both paths; other exceptions propagate.
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(bytes);
            stream.flush();
        } catch (IOException e) {
            return false;
        } finally {
            Streams.closeQuietly(stream);
        }
        return true;
    }

    public static Value callFunction(Scope scope, Value value, FunctionContext functionContext, List list) {
        // The value must be a Reference, otherwise the cast throws ClassCastException.
        Reference reference = (Reference) value;
        // The scope is searched first, so an entry named hasOwnProperty hides the built-in
        // handling below.
        if (scope.has(reference.name)) {
            Value function = scope.get(reference.name);
            if (function instanceof Function) {
                return ((Function) function).call(functionContext, list);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", reference.name));
        } else if ("hasOwnProperty".equals(reference.name)) {
            Arguments.checkCount("hasOwnProperty", 1, list);
            // The single argument is evaluated and converted to a string, and that string is
            // looked up as a key of the same scope.
            return scope.has(functionContext.evaluate((Value) list.get(0)).asString()) ? Value.TRUE : Value.FALSE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", reference.name));
        }
    }

    /**
     * Each pair of characters is parsed in base 16, so both cases work: "0aFF" gives {10, -1}. A
     * character that is not hex throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                bytes[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
            }
            return bytes;
        }
        throw new IllegalArgumentException("Hex string has odd number of characters");
    }

    public static boolean isNullOrEmpty(String str) {
        // Reading the constant makes sure UrlConstants is initialised.
        int flags = UrlConstants.FLAGS;
        return str == null || str.isEmpty();
    }

    public static boolean isOneOrTwo(int i) {
        return i == 1 || i == 2;
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    public static int getThemeColor(View view, int i) {
        return AttrResolver.resolveOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }

    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = AttrResolver.resolve(context, attr);
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * When z is true, a plain file at the path is deleted first so that a directory can take its
     * place. The result of mkdirs is not checked, so the returned path may still not exist or may
     * not be a directory.
     */
    public static File ensureDirectory(File file, boolean z) {
        if (z && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Only the parent directory is created; the returned File points to str2 inside it, and null
     * comes back when either name is null or empty.
     */
    public static File getOrCreateFile(String str, String str2, File file) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return null;
        }
        return new File(getOrCreateSubdir(str, file), str2);
    }

    public static File getOrCreateSubdir(String str, File parentDir) {
        if (!TextUtils.isEmpty(str)) {
            return ensureDirectory(new File(parentDir, str), false);
        }
        return null;
    }

    /**
     * Lowercase output, two characters per byte, the same result as toHexString.
     */
    public static String bytesToHex(byte[] hashBytes) {
        char[] result = new char[hashBytes.length * 2];
        int i = 0;
        for (int byteValue : hashBytes) {
            // The byte was widened with sign extension, so masking restores 0 to 255; byte -1
            // becomes 255 and is written as "ff".
            int b = byteValue & 0xFF;
            result[i++] = HEX_LOWER[b >>> 4];
            result[i++] = HEX_LOWER[b & 0x0F];
        }
        return new String(result);
    }

    /**
     * Produces the same lowercase text as bytesToHex, for example {1, -1} gives "01ff".
     */
    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            int value = bytes[i] & 0xff;
            builder.append("0123456789abcdef".charAt(value >> 4));
            builder.append("0123456789abcdef".charAt(value & 0xf));
        }
        return builder.toString();
    }

    public static void debugLog(String message) {
        // The message is built by the caller even when the flag is off; only the logging call is
        // skipped.
        if ((Boolean) DebugFlags.VERBOSE.value()) {
            AdLogger.debug(message);
        }
    }

    @Override
    public Object get() {
        // Reading the registry makes sure it is initialised before the flag is read.
        Observer observer = Registry.DEFAULT;
        return ScriptRuntime.INSTANCE.current().flagValue();
    }

    @Override
    public void accept(Object object) {
        ((Disposable) object).dispose();
    }

    @Override
    public Object parse(JsonTokenReader reader, float scale) throws JsonReadException {
        // The parsed float is multiplied by the scale and boxed, so 1.5 with a scale of 2 gives
        // 3.0.
        return JsonValues.readFloat(reader) * scale;
    }

    @Override
    public Object construct() {
        // Each call returns a new empty set with natural ordering, so stored elements must be
        // mutually Comparable.
        return new TreeSet<>();
    }
}
