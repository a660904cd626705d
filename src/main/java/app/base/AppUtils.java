/*
 * Static helpers used across the app: unit and color math, theme attribute lookups, intent
 * building, RecyclerView scrollbar metrics, spring animation setup and awaiting, int codes for
 * work states, cursor column lookup, JWT verification and billing bundle checks. Most methods
 * stand alone and keep no state; the class's own state is the two static fields that
 * isTraceEnabled fills on first use and reuses afterwards. Several methods take an int mask whose
 * bits swap the passed arguments for fixed defaults, as in a Kotlin default-argument bridge. The
 * spring helpers work as a set: getOrCreateViewAnimator caches one animator per view and property
 * in a view tag, withSpringConfig and withSpringDefaults give it a config, and awaitSpringEnd and
 * awaitStateChange suspend a coroutine until the animator first calls their listener.
 */
package app.base;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.icu.util.ULocale;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Property;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.util.DIDException;
import dralalio.launcher.util.SIException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled; it is only meaningful
     * once isTagEnabledMethod is non-null, because both are set together.
     */
    public static long traceTagApp;
    /**
     * Handle to Trace.isTagEnabled(long), looked up by reflection. Once it is non-null,
     * isTraceEnabled stops calling Trace.isEnabled and always takes the reflective path.
     */
    public static Method isTagEnabledMethod;

    /**
     * Linear conversion F = C × 9/5 + 32. For example, 20 °C gives 36 + 32 = 68 °F, and −40 °C
     * gives −40 °F.
     */
    public static final float celsiusToFahrenheit(float celsius) {
        return celsius * 1.8F + 32.0F;
    }

    /**
     * Copies the LocaleList into an ArrayList sized up front, keeping its priority order. An empty
     * LocaleList gives an empty ArrayList.
     */
    public static final List<Locale> localeListToList(LocaleList localeList) {
        int size = localeList.size();
        ArrayList<Locale> locales = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            locales.add(localeList.get(i));
        }
        return locales;
    }

    public static Intent buildPlayStoreIntent(Context context, String packageName) {
        return new Intent(Intent.ACTION_VIEW).setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName).build()).putExtra(Intent.EXTRA_REFERRER, new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
    }

    /**
     * Padding and margins are captured once, before any insets arrive, and the same two Rect
     * objects go to the listener on every insets pass. The listener can therefore add insets to
     * the original values instead of to values it has already changed. Margins are all zero when
     * the layout params are not MarginLayoutParams.
     */
    public static final void applyWindowInsetsPadding(View view,
            InsetsListener<? super View, ? super WindowInsets, ? super Rect, ? super Rect, Unit> listener) {
        Rect padding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        Rect margins = marginLayoutParams != null
                ? new Rect(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
                : new Rect(0, 0, 0, 0);
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View insetsView, WindowInsets windowInsets) {
                listener.onInsets(insetsView, windowInsets, padding, margins);
                // The insets are returned as they arrived, without being consumed by this
                // listener.
                return windowInsets;
            }
        });
        // An attached view can ask for insets at once. A detached view has nothing to dispatch to,
        // so the request is left to the listener registered for attachment.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener());
        }
    }

    /**
     * Replaces any existing config with a fresh SpringConfig. initialVelocity is only written when
     * it is non-null, so null keeps SpringConfig's own default. The same animator is returned for
     * chaining.
     */
    public static final SpringAnimator withSpringConfig(SpringAnimator springAnimator, float stiffness, float dampingRatio, Float initialVelocity) {
        SpringConfig springConfig = new SpringConfig();
        springConfig.setStiffness(stiffness);
        springConfig.setDampingRatio(dampingRatio);
        if (initialVelocity != null) {
            springConfig.initialVelocity = initialVelocity.floatValue();
        }
        springAnimator.config = springConfig;
        return springAnimator;
    }

    // Julian day number of the calendar's date (integer Gregorian formula).
    public static final int julianDayNumber(Calendar calendar) {
        // MONTH is zero-based, hence the +1.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // marchShift is -1 for January and February and 0 otherwise, because Java division
        // truncates toward zero. This counts those months as the end of the previous year.
        int marchShift = (month - 14) / 12;
        int yearDays = (year + 4800 + marchShift) * 1461 / 4;
        // Worked for 1 January 2000: marchShift is −1, yearDays = 6799 × 1461 / 4 = 2483334, the
        // month term is 11 × 367 / 12 = 336, and the century term is 6899 / 100 × 3 / 4 = 51. The
        // result is 336 + 2483334 − 51 + 1 − 32075 = 2451545.
        return (month - 2 - marchShift * 12) * 367 / 12 + yearDays - (year + 4900 + marchShift) / 100 * 3 / 4 + day - 32075;
    }

    public static final int getDimensionPixelOffsetRes(Context context, int resId) {
        // getDimensionPixelOffset converts the dimension to pixels for the current display and
        // drops the fraction instead of rounding it.
        return context.getResources().getDimensionPixelOffset(resId);
    }

    public static final Intent addNewTaskFlags(Intent intent, boolean taskOnHome) {
        // The target starts in a fresh task, and any older activities of that task are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (taskOnHome) {
            // Puts the home screen behind the new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        }
        return intent;
    }

    /**
     * Without smoothScrollbar, returns the number of items before the smaller position, or after
     * the larger one when reverseLayout is set. With smoothScrollbar, that count is scaled to pixels
     * by the average item size between the two views. Like its two siblings, it returns 0 when there are no children, no items or a
     * missing view.
     */
    public static int calculateSpanOffset(RecyclerView.State state, LayoutHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int itemsBefore;
        if (reverseLayout) {
            // In reverse layout the count is taken from the far end. For example, 50 items with a
            // larger position of 44 give 50 − 44 − 1 = 5; Math.max keeps a stale position from
            // going negative.
            itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
        } else {
            itemsBefore = Math.max(0, minPosition);
        }
        if (!smoothScrollbar) {
            return itemsBefore;
        }
        // The average item size is the pixel gap from startChild's decorated end to endChild's
        // decorated start, divided by the inclusive number of positions. A 600 px gap over
        // positions 10 to 15 gives 100, so 10 items before give 1000. The term
        // layoutHelper.getChildCount() minus startChild's decorated end is then added before
        // rounding.
        return Math.round(itemsBefore * ((float) Math.abs(layoutHelper.getDecoratedStart(endChild) - layoutHelper.getDecoratedEnd(startChild))
                / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))
                + (layoutHelper.getChildCount() - layoutHelper.getDecoratedEnd(startChild)));
    }

    /**
     * Mask bit 2 replaces the passed TypedValue with a new one, and bit 4 forces resolveRefs to
     * true. The result is the raw data word after theme resolution, taken as is whatever type the
     * attribute has.
     */
    public static int resolveAttributeInt(Context context, int attr, TypedValue typedValue, boolean resolveRefs, int mask) {
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }
        if ((mask & 4) != 0) {
            resolveRefs = true;
        }
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue.data;
    }

    /**
     * Visits elements by index from last to first. An empty list returns before size − 1 is
     * computed, so the loop never starts at −1.
     */
    public static final <T> void forEachReversed(List<? extends T> list, Action<? super T, Unit> action) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size() - 1;
        if (size >= 0) {
            while (true) {
                action.invoke(list.get(size));
                // The break comes before the decrement, so the loop ends right after index 0 has
                // been visited and the index never goes below zero.
                if (size == 0) {
                    break;
                } else {
                    size--;
                }
            }
        }
    }

    public static void logException(Throwable throwable, String message, int mask) {
        String cause = String.valueOf(throwable);
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        String text = "logException: message: " + null + " cause: " + cause + "\nstackTrace: "
                + Coroutines.joinToString(stackTrace, "\n", null, null, 0, null, null, 62);
    }

    @SuppressLint({"NewApi"})
    public static boolean isTraceEnabled() {
        try {
            // The public Trace.isEnabled is tried first, for as long as no reflective handle has
            // been cached. Where it does not exist, the linkage errors are swallowed and control
            // falls through to the reflective lookup below.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                // The constant and the method are looked up once and kept in the static fields.
                // Every later call skips the block above and goes straight to invoke.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself reaches the caller, unwrapped when it
            // is a RuntimeException and wrapped otherwise. Any other failure of the lookup or the
            // call yields false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            return false;
        }
    }

    /**
     * For a longer list, returns a subList view of the first count elements; otherwise returns the
     * list itself. A count of 0 gives an empty view, and a negative count throws.
     */
    public static final <T> List<T> takeFirst(List<? extends T> list, int count) {
        if (count < 0) {
            throw new IllegalArgumentException(Preferences.format("Requested element count ", count, " is less than zero.").toString());
        }
        return list.size() > count ? (List<T>) list.subList(0, count) : (List<T>) list;
    }

    /**
     * The stream holds an int count followed, for each entry, by a UTF string parsed as a Uri and
     * a boolean descendants flag, in that order. A null array yields an empty collection. If an
     * IOException occurs partway, the entries read so far are kept and the partial collection is
     * returned.
     */
    public static UriCollection deserializeUris(byte[] bytes) {
        UriCollection uriCollection = new UriCollection();
        if (bytes == null) {
            return uriCollection;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The loop runs count times, so a count of zero or less adds nothing.
            for (int i = objectInputStream.readInt(); i > 0; i--) {
                Uri uri = Uri.parse(objectInputStream.readUTF());
                boolean descendants = objectInputStream.readBoolean();
                uriCollection.entries.add(new UriCollection.Entry(uri, descendants));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uriCollection;
    }

    /**
     * Without smoothScrollbar, counts the adapter positions between the two views, inclusive. With
     * smoothScrollbar, returns their pixel distance capped at getVisibleCount().
     */
    public static int calculateItemCount(RecyclerView.State state, LayoutHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }
        // The pixel gap is capped by the visible count. For example, a 600 px gap with
        // getVisibleCount() of 400 gives 400.
        return Math.min(layoutHelper.getVisibleCount(), layoutHelper.getDecoratedStart(endChild) - layoutHelper.getDecoratedEnd(startChild));
    }

    /**
     * Only ComponentItem entries contribute, each as its component's flattened short string, in
     * list order. Other items, and components whose string is null, are skipped.
     */
    public static final ArrayList<String> toComponentNames(List<? extends ListItem> list) {
        ArrayList<String> names = new ArrayList<>();
        for (ListItem listItem : list) {
            if (!(listItem instanceof ComponentItem)) {
                listItem = null;
            }
            ComponentItem componentItem = (ComponentItem) listItem;
            String name = componentItem == null ? null : componentItem.info.component.flattenToShortString();
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    public static String tagName(String tag) {
        return Preferences.concat("TransportRuntime.", tag);
    }

    public static final void tintDrawable(Drawable drawable, int color) {
        drawable.setTintList(null);
        drawable.setTint(color);
    }

    /**
     * Combines the on-screen top-left corner with the view's current size. A 100 × 50 view at (20,
     * 300) gives Rect(20, 300, 120, 350).
     */
    public static final Rect getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static final String getBestLocality(Address address) {
        String locality = address.getLocality();
        if (locality == null) {
            locality = address.getSubLocality();
        }
        if (locality == null) {
            locality = address.getFeatureName();
        }
        if (locality == null) {
            locality = address.getThoroughfare();
        }
        if (locality == null) {
            locality = address.getSubAdminArea();
        }
        if (locality == null) {
            locality = address.getAdminArea();
        }
        return locality == null ? address.getAddressLine(0) : locality;
    }

    /**
     * Mask bit 1 sets stiffness to 200 and bit 2 sets the damping ratio to 1, which is critical
     * damping with no overshoot. Bit 4 drops initialVelocity, so withSpringConfig keeps the
     * config's default velocity.
     */
    public static SpringAnimator withSpringDefaults(SpringAnimator springAnimator, float stiffness, float dampingRatio, Float initialVelocity, int mask) {
        if ((mask & 1) != 0) {
            stiffness = 200.0f;
        }
        if ((mask & 2) != 0) {
            dampingRatio = 1.0f;
        }
        withSpringConfig(springAnimator, stiffness, dampingRatio, (mask & 4) != 0 ? null : initialVelocity);
        return springAnimator;
    }

    // Blends two ARGB colors in linear light; alpha is blended directly.
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors come back unchanged, bit for bit, without the float round trip.
        if (startColor == endColor) {
            return startColor;
        }
        // The arithmetic shift copies the sign bit, so an alpha of 0x80 or more would otherwise
        // give a negative value; the & 255 mask keeps only the 8 channel bits.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        float alpha = Preferences.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = Preferences.lerp(endRed, startRed, fraction, startRed);
        float green = Preferences.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = Preferences.lerp(endBlue, startBlue, fraction, startBlue);
        float redSrgb = linearToSrgb(red) * 255.0f;
        float greenSrgb = linearToSrgb(green) * 255.0f;
        float blueSrgb = linearToSrgb(blue) * 255.0f;
        // The rounded channels are packed back as ARGB: alpha in bits 24–31, red in 16–23, green
        // in 8–15 and blue in 0–7.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int rgb = Math.round(redSrgb) << 16 | alphaBits | Math.round(greenSrgb) << 8;
        return Math.round(blueSrgb) | rgb;
    }

    /**
     * Uses the same mask bits as resolveAttributeInt. getDimension then converts dp or sp using
     * the display metrics and returns a float in pixels; for example, 8dp at density 2.75 gives
     * 22.0.
     */
    public static float resolveDimension(Context context, int attr, TypedValue typedValue, boolean resolveRefs, int mask) {
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }
        if ((mask & 4) != 0) {
            resolveRefs = true;
        }
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * Tries the exact name first, then the backtick-quoted name, then on older platforms a suffix
     * match. If all of them fail it throws, listing the columns that do exist.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        int quotedIndex = cursor.getColumnIndex("`" + name + "`");
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        int found = -1;
        // Older platforms may report columns prefixed with the table name ("table.column").
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.length() != 0) {
            String[] columnNames = cursor.getColumnNames();
            String suffix = Preferences.concat(".", name);
            String quotedSuffix = Preferences.concat3(".", name, "`");
            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                // A candidate must be at least two characters longer than name, so for name "id"
                // no column name shorter than 4 characters matches. A quoted candidate must also
                // begin with a backtick.
                if (columnName.length() >= name.length() + 2
                        && (columnName.endsWith(suffix) || columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix))) {
                    found = i;
                    break;
                }
            }
        }
        if (found >= 0) {
            return found;
        }
        String columns = "";
        // Reading the names for the message is guarded, so a failure there still ends in the
        // IllegalArgumentException below, with an empty column list.
        try {
            columns = Arrays.toString(cursor.getColumnNames());
        } catch (Exception unused) {
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + columns);
    }

    /**
     * Prefers primaryText and falls back to fallbackText only when primaryText is null, not when
     * it is empty. Returns "" instead of null when both are null.
     */
    public static String getMessageText(MessageSource messageSource) {
        CharSequence primaryText = messageSource.primaryText();
        String text = primaryText == null ? null : primaryText.toString();
        if (text == null) {
            CharSequence fallbackText = messageSource.fallbackText();
            text = fallbackText == null ? null : fallbackText.toString();
        }
        return text == null ? "" : text;
    }

    /**
     * Each item must reference a column of kind 2, or IllegalStateException is thrown. Items are
     * bound in list order, so a bad item stops the loop and leaves the earlier rows bound.
     * bindTarget is cast to RowBinder for each item.
     */
    public static void bindAll(BindTarget bindTarget, List<Schema.Item> list) {
        for (Schema.Item item : list) {
            Column column = item.ref.column;
            if (column.kind != 2) {
                throw new IllegalStateException("Check failed.".toString());
            }
            ((RowBinder) bindTarget).bindRow(column.index, item.position);
        }
    }

    /**
     * Builds the message from the "Billing code " prefix, the numeric response code, ": " and the
     * debug message.
     */
    public static final String describeBillingCode(BillingResult billingResult) {
        StringBuilder builder = Preferences.newBuilder("Billing code ");
        builder.append(billingResult.responseCode);
        builder.append(": ");
        builder.append(billingResult.debugMessage);
        return builder.toString();
    }

    public static void logExceptionSilently(Throwable throwable, String message, int mask) {
        // Only the throwable is forwarded to ErrorReporter.report.
        ErrorReporter.report(throwable, null);
    }

    /**
     * With no converter, ObjectAnimator feeds the path's PointF positions straight into the
     * property as the animation runs.
     */
    public static <T> ObjectAnimator ofPathAnimator(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    /**
     * Without smoothScrollbar this is just the item count. With smoothScrollbar it estimates the
     * total scroll length as average item size times item count: views at positions 0 and 5 whose
     * decorated edges are 600 px apart give 100 px per item, so 50 items give 5000.
     */
    public static int calculateScrollOffset(RecyclerView.State state, LayoutHelper layoutHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            return state.getItemCount();
        }
        // The cast truncates toward zero, whereas calculateSpanOffset rounds its result.
        return (int) ((((float) (layoutHelper.getDecoratedStart(endChild) - layoutHelper.getDecoratedEnd(startChild))) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) * state.getItemCount());
    }

    /**
     * Uses the same mask bits as resolveAttributeInt. Any nonzero data word counts as true.
     */
    public static boolean resolveAttributeBoolean(Context context, int attr, TypedValue typedValue, boolean resolveRefs, int mask) {
        if ((mask & 2) != 0) {
            typedValue = new TypedValue();
        }
        if ((mask & 4) != 0) {
            resolveRefs = true;
        }
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue.data != 0;
    }

    // sRGB transfer function: encoded component to linear light.
    public static float srgbToLinear(float component) {
        // For example, an encoded 0.5 gives about 0.214, while 0.04 lies on the straight segment
        // and gives 0.04 / 12.92, about 0.0031.
        return component <= 0.04045f ? component / 12.92f : (float) Math.pow((component + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Reverses stateToInt: codes 0–5 map to the states in the same order as that switch. A code
     * written by stateToInt reads back as the same state only while the two tables agree, and any
     * other code throws.
     */
    public static WorkState workStateFromInt(int value) {
        if (value == 0) {
            return WorkState.ENQUEUED;
        }
        if (value == 1) {
            return WorkState.RUNNING;
        }
        if (value == 2) {
            return WorkState.SUCCEEDED;
        }
        if (value == 3) {
            return WorkState.FAILED;
        }
        if (value == 4) {
            return WorkState.BLOCKED;
        }
        if (value == 5) {
            return WorkState.CANCELLED;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", value, " to State"));
    }

    /**
     * The TypedArray is recycled in finally, even when action throws, so action must not keep the
     * array or use it after returning.
     */
    public static final <T> T withStyledAttributes(Context context, int[] attrs, Action<? super TypedArray, ? extends T> action) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        try {
            return action.invoke(typedArray);
        } finally {
            typedArray.recycle();
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        tagName(tag);
        String.format(format, arg);
    }

    /**
     * Uses the locale's explicit script when it has one. Otherwise ICU's likely-subtags data
     * supplies one; for example, "zh-TW" gives "Hant" and "en" gives "Latn".
     */
    public static final String getLikelyScript(Locale locale) {
        String script = locale.getScript();
        if (!(script.length() > 0)) {
            script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        }
        return script;
    }

    public static FlowSpec buildSpec(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        // Passes true, so createSpecInternal uses SpringDefaults.initialValue() as the float
        // argument to FlowFactory.build.
        return createSpecInternal(coroutineScope, dispatcher, true);
    }

    public static <T> List<FlowEntry<T>> buildFlowList(CoroutineScope coroutineScope, Dispatcher dispatcher, Producer<T> producer) {
        // The float argument is fixed at 1.0 and the last argument at false; newFlowWrapper and
        // wrapFlowAsState both build through this method.
        return FlowFactory.build(coroutineScope, dispatcher, 1.0f, producer, false);
    }

    /**
     * Alternates characters, starting with first. first must be as long as second or exactly one
     * longer, otherwise IllegalArgumentException is thrown. For example, "ace" and "bd" give
     * "abcde", and "a" with "" gives "a".
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Only codes 0 to 4 are accepted. Any other value, such as 5 or −1, throws
     * IllegalArgumentException, so callers must deal with unknown codes before calling.
     */
    public static NetworkType networkTypeFromInt(int value) {
        if (value == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (value == 1) {
            return NetworkType.CONNECTED;
        }
        if (value == 2) {
            return NetworkType.UNMETERED;
        }
        if (value == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (value == 4) {
            return NetworkType.METERED;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", value, " to NetworkType"));
    }

    public static int stateToInt(WorkState workState) {
        // A null workState throws NullPointerException at the switch. The default branch is only
        // reached for a constant not listed here.
        switch (workState) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + workState + " to int");
        }
    }

    public static FlowSpec createSpecInternal(CoroutineScope coroutineScope, Dispatcher dispatcher, boolean useSpringDefault) {
        // When useSpringDefault is false, the float argument is 1.0, the same value buildFlowList
        // uses.
        return new FlowSpec(FlowFactory.build(coroutineScope, dispatcher, useSpringDefault ? SpringDefaults.initialValue() : 1.0f, DefaultTransforms.IDENTITY, false));
    }

    /**
     * Suspends the caller until the ViewPropertyAnimator runs its end action, which resumes the
     * continuation with Unit. The end action is registered before getResult is read. If the
     * continuation is still pending, the suspended marker is returned to the coroutine machinery;
     * otherwise the result is Unit.
     */
    public static final Object awaitAnimationEnd(ViewPropertyAnimator viewPropertyAnimator, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation<>(Coroutines.intercepted(continuation), 1);
        cancellableContinuation.initCancellation();
        viewPropertyAnimator.withEndAction(new Runnable() {
            @Override
            public final void run() {
                cancellableContinuation.resume(Unit.INSTANCE);
            }
        });
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // sRGB transfer function: linear light to encoded component.
    public static float linearToSrgb(float linear) {
        return linear <= 0.0031308f ? 12.92f * linear : (float) ((Math.pow(linear, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Mask bit 2 forces attachToRoot to false. The parent is still passed, so the inflated root
     * gets layout params of the parent's type.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutRes, boolean attachToRoot, int mask) {
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, attachToRoot);
    }

    public static <T extends Database> Database.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // A name that is empty after trimming is rejected; a null name fails earlier, at trim().
        if (name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new Database.Builder<>(context, klass, name);
    }

    /**
     * Executes the call and follows each redirect with a new request that keeps the API key and
     * payload. It stops when no redirect is given or the attempt budget is spent. With maxAttempts
     * = 3 there are at most 3 calls following 2 redirects, and the last response is returned even
     * if it still redirects.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retryWithRedirects(int maxAttempts, TInput input, Call<TInput, TResult, TException> call, Redirector<TInput, TResult> redirector) {
        if (maxAttempts < 1) {
            // With maxAttempts below 1, the call runs exactly once and no redirect is followed.
            return call.execute(input);
        }
        Object result;
        do {
            result = call.execute(input);
            // Input and result are cast to the HTTP request and response types, so at run time the
            // generic parameters must actually be those types.
            HttpTransport.Request request = (HttpTransport.Request) input;
            HttpTransport.Response response = (HttpTransport.Response) result;
            URL url = response.redirectUrl;
            if (url != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", url);
                input = (TInput) new HttpTransport.Request(url, request.apiKey, request.payload);
            } else {
                input = null;
            }
        } while (input != null && --maxAttempts >= 1);
        return (TResult) result;
    }

    public static Intent addNewTaskFlagsDefault(Intent intent, boolean taskOnHome, int mask) {
        // Mask bit 1 turns taskOnHome on, which also adds FLAG_ACTIVITY_TASK_ON_HOME.
        if ((mask & 1) != 0) {
            taskOnHome = true;
        }
        addNewTaskFlags(intent, taskOnHome);
        return intent;
    }

    public static FlowWrapper newFlowWrapper(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return new FlowWrapper(buildFlowList(coroutineScope, dispatcher, FlowTransforms.IDENTITY));
    }

    public static final float getDensity(Context context) {
        // Density is the dp-to-pixel factor, for example 2.0 on a 320 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns Unit at once when the animator is not active. Otherwise it adds a one-shot listener
     * that, on the first callback, clears its own slot in the animator's listener list and resumes
     * the coroutine. Cancellation removes the listener through removeListener.
     */
    public static final Object awaitSpringEnd(SpringAnimator springAnimator, Continuation<? super Unit> continuation) {
        if (!springAnimator.active) {
            return Unit.INSTANCE;
        }
        CancellableContinuation cancellableContinuation = new CancellableContinuation<>(Coroutines.intercepted(continuation), 1);
        cancellableContinuation.initCancellation();
        ViewProperty.Listener endListener = new ViewProperty.Listener() {
            @Override
            public void onUpdate(ViewProperty<? extends ViewProperty<?>> animation, boolean canceled, float value, float velocity) {
                ArrayList listeners = springAnimator.listeners;
                int index = listeners.indexOf(this);
                if (index >= 0) {
                    // The slot is set to null instead of being removed, so the other listeners
                    // keep their indices in the list.
                    listeners.set(index, null);
                }
                cancellableContinuation.resume(Unit.INSTANCE);
            }
        };
        // The contains check only guards against this same listener object. Each call creates a
        // new listener, so two concurrent awaits each add their own.
        if (!springAnimator.listeners.contains(endListener)) {
            springAnimator.listeners.add(endListener);
        }
        final class RemoveListenerOnCancel extends LambdaBase implements Action {
            public RemoveListenerOnCancel() {
                super(1);
            }

            @Override
            public Object invoke(Object cause) {
                springAnimator.removeListener(endListener);
                return Unit.INSTANCE;
            }
        }
        // If the awaiting coroutine is cancelled first, the listener is detached so the animator
        // does not keep a stale continuation.
        cancellableContinuation.invokeOnCancellation(new RemoveListenerOnCancel());
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static StateFlowWrapper wrapFlowAsState(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        // Same flow list as newFlowWrapper, built with WrapTransforms.IDENTITY and wrapped as a
        // StateFlowWrapper.
        return new StateFlowWrapper(buildFlowList(coroutineScope, dispatcher, WrapTransforms.IDENTITY));
    }

    public static void appendClickableSpan(SpannableStringBuilder spannableStringBuilder, Context context, int textRes, CharSequence text, Action action, int mask) {
        // Mask bit 4 replaces text with the resource textRes, and bit 2 also swaps textRes for 0.
        // The appended run carries an ActionClickSpan with span flags 0.
        spannableStringBuilder.append((mask & 4) != 0 ? context.getText((mask & 2) != 0 ? 0 : textRes) : text,
                new ActionClickSpan(action, context), 0);
    }

    /**
     * The key is supplied twice under ":settings:fragment_args_key": once as a top-level string
     * extra and once inside the bundle stored as ":settings:show_fragment_args".
     */
    public static final Intent withSettingsFragmentArgs(Intent intent, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", bundle);
        return intent;
    }

    public static SharedFlowWrapper newSharedFlowWrapper(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return new SharedFlowWrapper(FlowFactory.build(coroutineScope, dispatcher, SpringDefaults.initialValue(), SharedTransforms.IDENTITY, true));
    }

    /**
     * A null holder gives null. Otherwise whatever locales.get() holds is cast to LocaleList.
     */
    public static LocaleList getLocaleListOrNull(LocaleHolder localeHolder) {
        if (localeHolder == null) {
            return null;
        }
        return (LocaleList) localeHolder.locales.get();
    }

    /**
     * Checks, in order, that the did claim equals the entry's did, that the issuer is
     * "launcher-backend", and that the SHA512withRSA signature verifies against the entry's public
     * key. The first failure throws, and on success the same Jwt is returned. A missing did claim
     * is replaced by EmptyClaim before the comparison.
     */
    public static final Jwt verifyJwt(Jwt jwt, JwtVerifier.Entry entry) {
        try {
            JwtClaim jwtClaim = jwt.payload.claims.get("did");
            if (!Intrinsics.areEqual((jwtClaim == null ? new EmptyClaim() : jwtClaim).asString(), entry.did)) {
                throw new DIDException();
            }
            if (!Intrinsics.areEqual(jwt.payload.issuer, "launcher-backend")) {
                throw new SIException("issuer invalid.", null, 2);
            }
            String signingInput = jwt.signingInput;
            int length = signingInput.length();
            int i = -1;
            // Position of the last '.', which ends the signed part.
            for (int i2 = length - 1; i2 >= 0; i2--) {
                if (signingInput.charAt(i2) == '.') {
                    i = i2;
                    break;
                }
            }
            if (i < 0) {
                throw new SIException("JWT invalid.", null, 2);
            }
            byte[] bArr;
            try {
                // Flag 11 combines Base64.URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), which
                // matches the unpadded base64url text of a JWT signature.
                bArr = Base64.decode(jwt.signature, 11);
            } catch (IllegalArgumentException e) {
                throw new SIException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
            }
            PublicKey publicKey = entry.publicKey;
            // Only the text before the last '.' is verified. For a signingInput of "h.p.s", the
            // UTF-8 bytes of "h.p" are checked.
            byte[] bytes = jwt.signingInput.substring(0, i).getBytes(Encodings.UTF8);
            boolean verified;
            try {
                Signature signature = Signature.getInstance("SHA512withRSA");
                signature.initVerify(publicKey);
                signature.update(bytes);
                verified = signature.verify(bArr);
            } catch (NoSuchAlgorithmException e2) {
                throw new RuntimeException(e2);
            } catch (InvalidKeyException unused) {
                throw new SIException("Invalid key specification.", null, 2);
            } catch (SignatureException unused2) {
                throw new SIException("Signature exception.", null, 2);
            }
            if (!verified) {
                throw new SIException("Signature verification failed.", null, 2);
            }
            return jwt;
        } catch (Throwable thrown) {
            // Checked exceptions thrown above pass through sneakyThrow unchanged, so the method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final void clearTime(Calendar calendar) {
        // The calendar lands on the start of its day in its own time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Only the given IME action id runs the provider and consumes the event; any other id returns
     * false, so default handling continues. Setting this replaces any earlier editor-action
     * listener on the EditText.
     */
    public static final void setOnImeActionListener(EditText editText, final int actionId, final ValueProvider<Unit> provider) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
                if (id == actionId) {
                    provider.get();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps one SpringAnimator per view and property, cached in a view tag whose id depends on the
     * property type. Only a newly created animator receives stiffness and damping, so an existing
     * one keeps its config. Mask bit 2 sets stiffness to 200 and bit 4 sets damping to 0.75.
     */
    public static SpringAnimator getOrCreateViewAnimator(View view, ViewProperty.Type type, float stiffness, float dampingRatio, Float initialVelocity, int mask) {
        try {
            int tagId;
            if ((mask & 2) != 0) {
                stiffness = 200.0f;
            }
            if ((mask & 4) != 0) {
                dampingRatio = 0.75f;
            }
            if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_X)) {
                tagId = dralalio.launcher.R.id.translation_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_Y)) {
                tagId = dralalio.launcher.R.id.translation_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_Z)) {
                tagId = dralalio.launcher.R.id.translation_z;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCALE_X)) {
                tagId = dralalio.launcher.R.id.scale_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCALE_Y)) {
                tagId = dralalio.launcher.R.id.scale_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION)) {
                tagId = dralalio.launcher.R.id.rotation;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION_X)) {
                tagId = dralalio.launcher.R.id.rotation_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION_Y)) {
                tagId = dralalio.launcher.R.id.rotation_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.X)) {
                tagId = dralalio.launcher.R.id.x;
            } else if (Intrinsics.areEqual(type, ViewProperty.Y)) {
                tagId = dralalio.launcher.R.id.y;
            } else if (Intrinsics.areEqual(type, ViewProperty.Z)) {
                tagId = dralalio.launcher.R.id.z;
            } else if (Intrinsics.areEqual(type, ViewProperty.ALPHA)) {
                tagId = dralalio.launcher.R.id.alpha;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCROLL_X)) {
                tagId = dralalio.launcher.R.id.scroll_x;
            } else {
                if (!Intrinsics.areEqual(type, ViewProperty.SCROLL_Y)) {
                    // An unknown type throws the checked IllegalAccessException, which reaches the
                    // caller unchecked through sneakyThrow.
                    throw new IllegalAccessException("Unknown ViewProperty: " + type);
                }
                tagId = dralalio.launcher.R.id.scroll_y;
            }
            Object tag = view.getTag(tagId);
            // A tag that is absent or holds another type is treated as missing and replaced by a
            // new animator.
            if (!(tag instanceof SpringAnimator)) {
                tag = null;
            }
            SpringAnimator springAnimator = (SpringAnimator) tag;
            if (springAnimator == null) {
                springAnimator = new SpringAnimator(view, type);
                SpringConfig springConfig = new SpringConfig();
                springConfig.setDampingRatio(dampingRatio);
                springConfig.setStiffness(stiffness);
                springAnimator.config = springConfig;
                view.setTag(tagId, springAnimator);
            }
            return springAnimator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The result is the zone (or "unknown" when it is empty), then "--", then the instant as
     * yy.MM.dd-HH:mm-z. The formatter's zone is set to GMT, so both the time and the z field use
     * GMT whatever zone the info names. Locale.ROOT keeps the digits ASCII.
     */
    public static String formatTimestamp(TimeInfo timeInfo) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy.MM.dd-HH:mm-z", Locale.ROOT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder builder = Preferences.builderOf(timeInfo.getZone().length() == 0 ? "unknown" : timeInfo.getZone(), "--");
        builder.append(simpleDateFormat.format(Long.valueOf(timeInfo.getMillis())));
        return builder.toString();
    }

    /**
     * Does nothing when the configuration's primary locale already equals locale. Otherwise it
     * also changes the JVM default locale, then pushes the updated configuration into the
     * resources. The first entry of the locale list is read where Flags.LOCALE_LIST_SUPPORTED
     * holds, and the single legacy locale field elsewhere.
     */
    public static final void setAppLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        Locale current = Flags.LOCALE_LIST_SUPPORTED ? configuration.getLocales().get(0) : configuration.locale;
        if (Intrinsics.areEqual(locale, current)) {
            return;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void showErrorToast(Throwable throwable, Context context, String message, int mask) {
        // Shows the generic error_unknown string as a short toast, then reports the throwable.
        Toast.makeText(context, context.getString(dralalio.launcher.R.string.error_unknown), Toast.LENGTH_SHORT).show();
        ErrorReporter.report(throwable, null);
    }

    public static final float getDimensionRes(Context context, int resId) {
        // Unlike getDimensionPixelOffsetRes, the fractional pixel value is kept.
        return context.getResources().getDimension(resId);
    }

    public static final Object awaitStateChange(SpringAnimator springAnimator, Continuation<? super Unit> continuation) {
        if (!springAnimator.active) {
            return Unit.INSTANCE;
        }
        SuspendResult suspendResult = new SuspendResult<>(Coroutines.intercepted(continuation));
        ViewProperty.Listener endListener = new ViewProperty.Listener() {
            @Override
            public void onUpdate(ViewProperty<? extends ViewProperty<?>> animation, boolean canceled, float value, float velocity) {
                ArrayList listeners = springAnimator.listeners;
                int index = listeners.indexOf(this);
                if (index >= 0) {
                    listeners.set(index, null);
                }
                suspendResult.resume(Unit.INSTANCE);
            }
        };
        if (!springAnimator.listeners.contains(endListener)) {
            springAnimator.listeners.add(endListener);
        }
        Object result = suspendResult.awaitResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks the bundle in stages. A null bundle, or any of the three lists missing or null, gives
     * BillingResults.UNKNOWN. A nonzero response code gives a result carrying that code and debug
     * message. Only a bundle that passes every check gives BillingResults.OK, and each failure is
     * logged under "BillingClient" with str2 in the text.
     */
    public static BillingResult parseOwnedItems(Bundle bundle, String str, String str2) {
        BillingResult billingResult = BillingResults.UNKNOWN;
        if (bundle == null) {
            BillingLogger.logError("BillingClient", String.format("%s got null owned items list", str2));
            return billingResult;
        }
        int responseCode = BillingLogger.getResponseCode(bundle, "BillingClient");
        String debugMessage = BillingLogger.getDebugMessage(bundle, "BillingClient");
        BillingResult billingResult2 = new BillingResult();
        billingResult2.responseCode = responseCode;
        billingResult2.debugMessage = debugMessage;
        if (responseCode != 0) {
            BillingLogger.logError("BillingClient", String.format("%s failed. Response code: %s", str2, Integer.valueOf(responseCode)));
            return billingResult2;
        }
        // A key must be present and its list must be non-null; the two cases are logged with
        // different messages.
        if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            BillingLogger.logError("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", str2));
            return billingResult;
        }
        ArrayList<String> stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (stringArrayList == null) {
            BillingLogger.logError("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", str2));
            return billingResult;
        }
        if (stringArrayList2 == null) {
            BillingLogger.logError("BillingClient", String.format("Bundle returned from %s contains null purchases list.", str2));
            return billingResult;
        }
        if (stringArrayList3 == null) {
            BillingLogger.logError("BillingClient", String.format("Bundle returned from %s contains null signatures list.", str2));
            return billingResult;
        }
        return BillingResults.OK;
    }

    public static final IBinder getWindowToken(Activity activity) {
        // peekDecorView does not create the decor view, so a window without one yields null
        // instead of being set up here. A decor view that is not attached also yields a null
        // token.
        View decorView = activity.getWindow().peekDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getWindowToken();
    }

    /**
     * Mask bit 8 loads first from firstRes (bit 2 first swaps that id for 0), and bit 16 loads
     * second from secondRes (bit 4 swaps that id for 0). The format resource then receives first
     * and second as its two arguments.
     */
    public static String getStringWithDefaults(Context context, int formatRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        if ((mask & 4) != 0) {
            secondRes = 0;
        }
        if ((mask & 8) != 0) {
            if ((mask & 2) != 0) {
                firstRes = 0;
            }
            first = context.getString(firstRes);
        }
        if ((mask & 16) != 0) {
            second = context.getString(secondRes);
        }
        return context.getString(formatRes, first, second);
    }

    /**
     * Calls action with each set bit as its power-of-two value, lowest first; for example, 10
     * (binary 1010) gives 2 and then 8. Zero and negative values call nothing, and the bit > 0
     * test stops the loop when the shift reaches the sign bit.
     */
    public static final void forEachSetBit(long value, Action<? super Long, Unit> action) {
        for (long bit = 1; bit > 0 && bit <= value; bit <<= 1) {
            if ((bit & value) == bit) {
                action.invoke(Long.valueOf(bit));
            }
        }
    }

    /**
     * 0 is EXPONENTIAL and 1 is LINEAR; every other value throws IllegalArgumentException.
     */
    public static BackoffPolicy backoffPolicyFromInt(int value) {
        if (value == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (value == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", value, " to BackoffPolicy"));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
