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
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    /**
     * 100 gives 212, and -40 gives -40.
     */
    public static final float celsiusToFahrenheit(float celsius) {
        return celsius * 1.8F + 32.0F;
    }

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
     * The view's padding and margins are captured once, here. Every insets pass then hands the
     * listener the original values, not values it has already adjusted.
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
            public final WindowInsets onApplyWindowInsets(View view2, WindowInsets windowInsets) {
                listener.onInsets(view2, windowInsets, padding, margins);
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsets;
            }
        });
        // Insets are only dispatched to attached views; an unattached view gets an attach-state
        // listener instead.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener());
        }
    }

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
        return (month - 2 - marchShift * 12) * 367 / 12 + yearDays - (year + 4900 + marchShift) / 100 * 3 / 4 + day - 32075;
    }

    public static final int getDimensionPixelOffsetRes(Context context, int i) {
        return context.getResources().getDimensionPixelOffset(i);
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
            itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
        } else {
            itemsBefore = Math.max(0, minPosition);
        }
        if (!smoothScrollbar) {
            return itemsBefore;
        }
        return Math.round(itemsBefore * ((float) Math.abs(layoutHelper.getDecoratedStart(endChild) - layoutHelper.getDecoratedEnd(startChild))
                / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))
                + (layoutHelper.getChildCount() - layoutHelper.getDecoratedEnd(startChild)));
    }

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
     * Calls the action from the last element to the first; an empty list does nothing.
     */
    public static final <T> void forEachReversed(List<? extends T> list, Action<? super T, Unit> action) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size() - 1;
        if (size >= 0) {
            while (true) {
                action.invoke(list.get(size));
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

    /**
     * There are two paths. Trace.isEnabled is used where the platform has it; otherwise the hidden
     * isTagEnabled is called by reflection with TRACE_TAG_APP.
     */
    @SuppressLint({"NewApi"})
    public static boolean isTraceEnabled() {
        try {
            // Once the reflective method is cached, this branch is skipped, so the missing-method
            // error is not hit again.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                // The field and the method are looked up once and kept in static fields for later
                // calls.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // Errors thrown by isTagEnabled itself are rethrown, runtime ones as they are. A
            // failed lookup only means tracing is reported as off.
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
     * A negative count throws. When the list is longer, the result is a subList view backed by it;
     * otherwise the list itself is returned, not a copy.
     */
    public static final <T> List<T> takeFirst(List<? extends T> list, int count) {
        if (count < 0) {
            throw new IllegalArgumentException(Preferences.format("Requested element count ", count, " is less than zero.").toString());
        }
        return list.size() > count ? (List<T>) list.subList(0, count) : (List<T>) list;
    }

    /**
     * Reads an int count followed by that many (UTF string, boolean) pairs. Null input, a count of
     * zero or below, or a stream without an object-stream header give an empty collection. On a
     * read error, the entries read so far are kept.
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
        return Math.min(layoutHelper.getVisibleCount(), layoutHelper.getDecoratedStart(endChild) - layoutHelper.getDecoratedEnd(startChild));
    }

    public static final ArrayList<String> toComponentNames(List<? extends ListItem> list) {
        ArrayList<String> names = new ArrayList<>();
        // Entries that aren't ComponentItem are skipped.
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

    public static String tagName(String str) {
        return Preferences.concat("TransportRuntime.", str);
    }

    public static final void tintDrawable(Drawable drawable, int i) {
        drawable.setTintList(null);
        drawable.setTint(i);
    }

    public static final Rect getScreenBounds(View view) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
    }

    /**
     * Takes the first name present, from locality down to admin area, and falls back to the first
     * address line.
     */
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
        // Equal colors are returned unchanged, which also avoids rounding drift from the
        // conversions.
        if (startColor == endColor) {
            return startColor;
        }
        // Color channels are blended in linear light so that midpoints don't look too dark. Alpha
        // is already linear and is blended as it is.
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
        // Channels are rounded back to 0..255 and packed as ARGB. An alpha of 255 sets the sign
        // bit, which is normal for an int color.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int rgb = Math.round(redSrgb) << 16 | alphaBits | Math.round(greenSrgb) << 8;
        return Math.round(blueSrgb) | rgb;
    }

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
     * Tries the exact name first, then the name in backticks, then, on API 25 and below, a
     * "table.name" style column. Throws IllegalArgumentException listing the available columns
     * when nothing matches.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String str) {
        int iColumnIndex = cursor.getColumnIndex(str);
        if (iColumnIndex >= 0) {
            return iColumnIndex;
        }
        int iColumnIndex2 = cursor.getColumnIndex("`" + str + "`");
        if (iColumnIndex2 >= 0) {
            return iColumnIndex2;
        }
        int i = -1;
        // Older platforms may report columns prefixed with the table name ("table.column").
        if (Build.VERSION.SDK_INT <= 25 && str.length() != 0) {
            String[] columnNames = cursor.getColumnNames();
            String strConcat = Preferences.concat(".", str);
            String strConcat2 = Preferences.concat3(".", str, "`");
            for (int i3 = 0; i3 < columnNames.length; i3++) {
                String str2 = columnNames[i3];
                // The length check requires at least one character plus the dot before the name:
                // "t.id" matches "id", but ".id" does not.
                if (str2.length() >= str.length() + 2
                        && (str2.endsWith(strConcat) || str2.charAt(0) == '`' && str2.endsWith(strConcat2))) {
                    i = i3;
                    break;
                }
            }
        }
        if (i >= 0) {
            return i;
        }
        String string = "";
        // Any exception here is ignored so that a cursor unable to list its columns still produces
        // the missing-column error.
        try {
            string = Arrays.toString(cursor.getColumnNames());
        } catch (Exception unused) {
        }
        throw new IllegalArgumentException("column '" + str + "' does not exist. Available columns: " + string);
    }

    public static String getMessageText(MessageSource messageSource) {
        CharSequence charSequencePrimaryText = messageSource.primaryText();
        String string = charSequencePrimaryText == null ? null : charSequencePrimaryText.toString();
        if (string == null) {
            CharSequence charSequenceFallbackText = messageSource.fallbackText();
            string = charSequenceFallbackText == null ? null : charSequenceFallbackText.toString();
        }
        return string == null ? "" : string;
    }

    public static void bindAll(BindTarget bindTarget, List<Schema.Item> list) {
        for (Schema.Item item : list) {
            Column column = item.ref.column;
            if (column.kind != 2) {
                throw new IllegalStateException("Check failed.".toString());
            }
            ((RowBinder) bindTarget).bindRow(column.index, item.position);
        }
    }

    public static final String describeBillingCode(BillingResult billingResult) {
        StringBuilder sbNewBuilder = Preferences.newBuilder("Billing code ");
        sbNewBuilder.append(billingResult.responseCode);
        sbNewBuilder.append(": ");
        sbNewBuilder.append(billingResult.debugMessage);
        return sbNewBuilder.toString();
    }

    public static void logExceptionSilently(Throwable throwable, String message, int mask) {
        ErrorReporter.report(throwable, null);
    }

    public static <T> ObjectAnimator ofPathAnimator(T t, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(t, property, null, path);
    }

    /**
     * Without z this is just the item count. With z it estimates the total scroll length as
     * average item size times item count: views at positions 0 and 5 whose decorated edges are 600
     * px apart give 100 px per item, so 50 items give 5000.
     */
    public static int calculateScrollOffset(RecyclerView.State state, LayoutHelper layoutHelper, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean z) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return state.getItemCount();
        }
        return (int) ((((float) (layoutHelper.getDecoratedStart(view2) - layoutHelper.getDecoratedEnd(view))) / (Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1)) * state.getItemCount());
    }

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
    public static float srgbToLinear(float f) {
        // Inputs at or below 0.04045 use the linear segment. For example, 0.5 becomes about 0.214.
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Must stay the inverse of stateToInt; any other number throws.
     */
    public static WorkState workStateFromInt(int i) {
        if (i == 0) {
            return WorkState.ENQUEUED;
        }
        if (i == 1) {
            return WorkState.RUNNING;
        }
        if (i == 2) {
            return WorkState.SUCCEEDED;
        }
        if (i == 3) {
            return WorkState.FAILED;
        }
        if (i == 4) {
            return WorkState.BLOCKED;
        }
        if (i == 5) {
            return WorkState.CANCELLED;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", i, " to State"));
    }

    /**
     * The TypedArray is recycled even when the action throws, so the action must not keep it
     * beyond its own call.
     */
    public static final <T> T withStyledAttributes(Context context, int[] iArr, Action<? super TypedArray, ? extends T> action) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(iArr);
        try {
            return action.invoke(typedArrayObtainStyledAttributes);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static void logDebug(String str, String str2, Object obj) {
        tagName(str);
        String.format(str2, obj);
    }

    /**
     * When the locale names no script, ICU's likely subtags supply one; "zh-TW" gives "Hant".
     */
    public static final String getLikelyScript(Locale locale) {
        String script = locale.getScript();
        if (!(script.length() > 0)) {
            script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        }
        return script;
    }

    public static FlowSpec buildSpec(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return createSpecInternal(coroutineScope, dispatcher, true);
    }

    public static <T> List<FlowEntry<T>> buildFlowList(CoroutineScope coroutineScope, Dispatcher dispatcher, Producer<T> producer) {
        return FlowFactory.build(coroutineScope, dispatcher, 1.0f, producer, false);
    }

    /**
     * The first string must be as long as the second or longer by exactly one. Characters
     * alternate starting with the first string, so "ace" and "bd" give "abcde".
     */
    public static String interleave(String str, String str2) {
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Values outside 0 to 4 throw.
     */
    public static NetworkType networkTypeFromInt(int i) {
        if (i == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (i == 1) {
            return NetworkType.CONNECTED;
        }
        if (i == 2) {
            return NetworkType.UNMETERED;
        }
        if (i == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (i == 4) {
            return NetworkType.METERED;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", i, " to NetworkType"));
    }

    public static int stateToInt(WorkState workState) {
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

    public static FlowSpec createSpecInternal(CoroutineScope coroutineScope, Dispatcher dispatcher, boolean z) {
        return new FlowSpec(FlowFactory.build(coroutineScope, dispatcher, z ? SpringDefaults.initialValue() : 1.0f, DefaultTransforms.IDENTITY, false));
    }

    /**
     * Suspends until the animator's end action runs.
     */
    public static final Object awaitAnimationEnd(ViewPropertyAnimator viewPropertyAnimator, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation<>(Coroutines.intercepted(continuation), 1);
        ResumableContinuation cancellableContinuation2 = cancellableContinuation;
        cancellableContinuation.initCancellation();
        viewPropertyAnimator.withEndAction(new Runnable() {
            @Override
            public final void run() {
                cancellableContinuation2.resume(Unit.INSTANCE);
            }
        });
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // sRGB transfer function: linear light to encoded component.
    public static float linearToSrgb(float f) {
        // Inverse of srgbToLinear: 0.214 returns about 0.5. The exponent is 1/2.4, and 0.0031308
        // is 0.04045 / 12.92, where the two segments meet.
        return f <= 0.0031308f ? 12.92f * f : (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Bit 2 of the mask forces attachToRoot to false, so the inflated view is returned rather than
     * the parent.
     */
    public static View inflateView(ViewGroup viewGroup, int i, boolean z, int i2) {
        boolean z2 = z;
        if ((i2 & 2) != 0) {
            z2 = false;
        }
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, z2);
    }

    /**
     * A name that is blank after trimming is rejected.
     */
    public static <T extends Database> Database.Builder<T> databaseBuilder(Context context, Class<T> cls, String str) {
        if (str.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new Database.Builder<>(context, cls, str);
    }

    /**
     * Executes the call and follows each redirect with a new request that keeps the API key and
     * payload. It stops when no redirect is given or the attempt budget is spent. With i = 3 there
     * are at most 3 calls following 2 redirects, and the last response is returned even if it
     * still redirects.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retryWithRedirects(int i, TInput tinput, Call<TInput, TResult, TException> call, Redirector<TInput, TResult> redirector) {
        // A budget below 1 still makes one call, and any redirect in its response is not followed.
        if (i < 1) {
            return (TResult) call.execute(tinput);
        }
        Object result;
        do {
            result = call.execute(tinput);
            HttpTransport.Request request = (HttpTransport.Request) tinput;
            HttpTransport.Response response = (HttpTransport.Response) result;
            URL url = response.redirectUrl;
            if (url != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", url);
                URL url2 = response.redirectUrl;
                tinput = (TInput) new HttpTransport.Request(url2, request.apiKey, request.payload);
            } else {
                tinput = null;
            }
        } while (tinput != null && --i >= 1);
        return (TResult) result;
    }

    public static Intent addNewTaskFlagsDefault(Intent intent, boolean z, int i) {
        // When bit 1 of the mask is set, the caller's value is replaced and the extra flag is
        // added.
        if ((i & 1) != 0) {
            z = true;
        }
        addNewTaskFlags(intent, z);
        return intent;
    }

    public static FlowWrapper newFlowWrapper(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return new FlowWrapper(buildFlowList(coroutineScope, dispatcher, FlowTransforms.IDENTITY));
    }

    public static final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns at once when the spring is idle. Otherwise it suspends until the next listener
     * callback, and the listener is removed if the coroutine is cancelled.
     */
    public static final Object awaitSpringEnd(SpringAnimator springAnimator, Continuation<? super Unit> continuation) {
        if (!springAnimator.active) {
            return Unit.INSTANCE;
        }
        CancellableContinuation cancellableContinuation = new CancellableContinuation<>(Coroutines.intercepted(continuation), 1);
        ResumableContinuation cancellableContinuation2 = cancellableContinuation;
        cancellableContinuation.initCancellation();
        ViewProperty.Listener endListener = new ViewProperty.Listener() {
            @Override
            public void onUpdate(ViewProperty<? extends ViewProperty<?>> viewProperty, boolean z, float f, float f2) {
                ArrayList arrayList = springAnimator.listeners;
                int iIndexOf = arrayList.indexOf(this);
                if (iIndexOf >= 0) {
                    // The slot is set to null rather than removed, so indexes in the listener list
                    // stay unchanged during the callback.
                    arrayList.set(iIndexOf, null);
                }
                cancellableContinuation2.resume(Unit.INSTANCE);
            }
        };
        if (!springAnimator.listeners.contains(endListener)) {
            springAnimator.listeners.add(endListener);
        }
        final class RemoveListenerOnCancel extends LambdaBase implements Action {
            public RemoveListenerOnCancel() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Throwable th = (Throwable) obj;
                springAnimator.removeListener(endListener);
                return Unit.INSTANCE;
            }
        }
        cancellableContinuation.invokeOnCancellation(new RemoveListenerOnCancel());
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static StateFlowWrapper wrapFlowAsState(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return new StateFlowWrapper(buildFlowList(coroutineScope, dispatcher, WrapTransforms.IDENTITY));
    }

    public static void appendClickableSpan(SpannableStringBuilder spannableStringBuilder, Context context, int i, CharSequence charSequence, Action action, int i2) {
        spannableStringBuilder.append((i2 & 4) != 0 ? context.getText((i2 & 2) != 0 ? 0 : i) : charSequence,
                new ActionClickSpan(action, context), 0);
    }

    /**
     * The key is sent both as a direct extra and inside a Bundle under
     * ":settings:show_fragment_args".
     */
    public static final Intent withSettingsFragmentArgs(Intent intent, String str) {
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", str);
        intent.putExtra(":settings:fragment_args_key", str);
        intent.putExtra(":settings:show_fragment_args", bundle);
        return intent;
    }

    public static SharedFlowWrapper newSharedFlowWrapper(CoroutineScope coroutineScope, Dispatcher dispatcher) {
        return new SharedFlowWrapper(FlowFactory.build(coroutineScope, dispatcher, SpringDefaults.initialValue(), SharedTransforms.IDENTITY, true));
    }

    public static LocaleList getLocaleListOrNull(LocaleHolder localeHolder) {
        if (localeHolder == null) {
            return null;
        }
        return (LocaleList) localeHolder.locales.get();
    }

    /**
     * Accepts the token only if its "did" claim matches the entry, its issuer is
     * "launcher-backend" and its RSA SHA-512 signature checks against the entry's public key, in
     * that order; the first failed check throws. Any throwable, checked or not, leaves through
     * sneakyThrow unchanged.
     */
    public static final Jwt verifyJwt(Jwt jwt, JwtVerifier.Entry entry) {
        try {
            JwtClaim jwtClaim = jwt.payload.claims.get("did");
            // A missing "did" claim is compared as an EmptyClaim instead of failing on null.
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
            // With no '.' there is no signed part, so the token is rejected before any decoding.
            if (i < 0) {
                throw new SIException("JWT invalid.", null, 2);
            }
            byte[] bArr;
            try {
                // The base64url form used for token signatures.
                bArr = Base64.decode(jwt.signature, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            } catch (IllegalArgumentException e) {
                throw new SIException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
            }
            PublicKey publicKey = entry.publicKey;
            // Only the text before the last '.' is verified, so the signature segment itself is
            // never part of the signed bytes.
            byte[] bytes = jwt.signingInput.substring(0, i).getBytes(Encodings.UTF8);
            boolean verified;
            try {
                Signature signature = Signature.getInstance("SHA512withRSA");
                signature.initVerify(publicKey);
                signature.update(bytes);
                verified = signature.verify(bArr);
            } catch (NoSuchAlgorithmException e2) {
                // A missing algorithm is a platform problem, not a bad token, so it is not
                // reported as SIException.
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
     * Returns true only for the given action, marking it handled. Other actions return false, so
     * the default handling runs.
     */
    public static final void setOnImeActionListener(EditText editText, final int i, final ValueProvider<Unit> provider) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                if (i2 == i) {
                    provider.get();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * One SpringAnimator is cached per view and property under a view tag id, so repeated calls
     * share the running animation. The defaults of stiffness 200 and damping 0.75 apply only when
     * the animator is first created; an existing one keeps its config.
     */
    public static SpringAnimator getOrCreateViewAnimator(View view, ViewProperty.Type type, float f, float f2, Float f3, int i) {
        try {
            float f4;
            float f5;
            int i2;
            if ((i & 2) != 0) {
                f4 = 200.0f;
            } else {
                f4 = f;
            }
            if ((i & 4) != 0) {
                f5 = 0.75f;
            } else {
                f5 = f2;
            }
            if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_X)) {
                i2 = dralalio.launcher.R.id.translation_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_Y)) {
                i2 = dralalio.launcher.R.id.translation_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.TRANSLATION_Z)) {
                i2 = dralalio.launcher.R.id.translation_z;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCALE_X)) {
                i2 = dralalio.launcher.R.id.scale_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCALE_Y)) {
                i2 = dralalio.launcher.R.id.scale_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION)) {
                i2 = dralalio.launcher.R.id.rotation;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION_X)) {
                i2 = dralalio.launcher.R.id.rotation_x;
            } else if (Intrinsics.areEqual(type, ViewProperty.ROTATION_Y)) {
                i2 = dralalio.launcher.R.id.rotation_y;
            } else if (Intrinsics.areEqual(type, ViewProperty.X)) {
                i2 = dralalio.launcher.R.id.x;
            } else if (Intrinsics.areEqual(type, ViewProperty.Y)) {
                i2 = dralalio.launcher.R.id.y;
            } else if (Intrinsics.areEqual(type, ViewProperty.Z)) {
                i2 = dralalio.launcher.R.id.z;
            } else if (Intrinsics.areEqual(type, ViewProperty.ALPHA)) {
                i2 = dralalio.launcher.R.id.alpha;
            } else if (Intrinsics.areEqual(type, ViewProperty.SCROLL_X)) {
                i2 = dralalio.launcher.R.id.scroll_x;
            } else {
                if (!Intrinsics.areEqual(type, ViewProperty.SCROLL_Y)) {
                    // An unknown property raises a checked exception, which is passed on unchanged
                    // through sneakyThrow.
                    throw new IllegalAccessException("Unknown ViewProperty: " + type);
                }
                i2 = dralalio.launcher.R.id.scroll_y;
            }
            Object tag = view.getTag(i2);
            if (!(tag instanceof SpringAnimator)) {
                tag = null;
            }
            SpringAnimator springAnimator = (SpringAnimator) tag;
            if (springAnimator == null) {
                springAnimator = new SpringAnimator(view, type);
                SpringConfig springConfig = new SpringConfig();
                springConfig.setDampingRatio(f5);
                springConfig.setStiffness(f4);
                springAnimator.config = springConfig;
                view.setTag(i2, springAnimator);
            }
            return springAnimator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces the zone label ("unknown" when empty), then "--", then the time in GMT. Locale.ROOT
     * keeps the digits and separators independent of the device locale.
     */
    public static String formatTimestamp(TimeInfo timeInfo) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy.MM.dd-HH:mm-z", Locale.ROOT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder sbNewBuilder = Preferences.builderOf(timeInfo.getZone().length() == 0 ? "unknown" : timeInfo.getZone(), "--");
        sbNewBuilder.append(simpleDateFormat.format(Long.valueOf(timeInfo.getMillis())));
        return sbNewBuilder.toString();
    }

    /**
     * Does nothing when the primary locale already matches. Otherwise it sets the JVM default
     * locale as well as the resource configuration.
     */
    public static final void setAppLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        Locale locale2 = Flags.LOCALE_LIST_SUPPORTED ? configuration.getLocales().get(0) : configuration.locale;
        if (Intrinsics.areEqual(locale, locale2)) {
            return;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void showErrorToast(Throwable throwable, Context context, String message, int mask) {
        Toast.makeText(context, context.getString(dralalio.launcher.R.string.error_unknown), Toast.LENGTH_SHORT).show();
        ErrorReporter.report(throwable, null);
    }

    public static final float getDimensionRes(Context context, int i) {
        return context.getResources().getDimension(i);
    }

    /**
     * Returns at once when the spring is idle; otherwise it suspends until the next listener
     * callback, which clears its own slot.
     */
    public static final Object awaitStateChange(SpringAnimator springAnimator, Continuation<? super Unit> continuation) {
        if (!springAnimator.active) {
            return Unit.INSTANCE;
        }
        SuspendResult suspendResult = new SuspendResult<>(Coroutines.intercepted(continuation));
        final Continuation suspendResult2 = suspendResult;
        ViewProperty.Listener endListener = new ViewProperty.Listener() {
            @Override
            public void onUpdate(ViewProperty<? extends ViewProperty<?>> viewProperty, boolean z, float f, float f2) {
                ArrayList arrayList = springAnimator.listeners;
                int iIndexOf = arrayList.indexOf(this);
                if (iIndexOf >= 0) {
                    arrayList.set(iIndexOf, null);
                }
                suspendResult2.resume(Unit.INSTANCE);
            }
        };
        if (!springAnimator.listeners.contains(endListener)) {
            springAnimator.listeners.add(endListener);
        }
        Object objAwaitResult = suspendResult.awaitResult();
        if (objAwaitResult == CoroutineState.COROUTINE_SUSPENDED) {
            return objAwaitResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns UNKNOWN for a null bundle, for a bundle missing any of the three lists, or for a
     * null list. A non-zero response code returns a result carrying that code, and OK is returned
     * only when all three lists are present.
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
        // On success, the bundle's debug message is not carried over.
        return BillingResults.OK;
    }

    /**
     * peekDecorView does not create the decor view, so this returns null before the window has one
     * instead of forcing it.
     */
    public static final IBinder getWindowToken(Activity activity) {
        View viewPeekDecorView = activity.getWindow().peekDecorView();
        if (viewPeekDecorView == null) {
            return null;
        }
        return viewPeekDecorView.getWindowToken();
    }

    public static String getStringWithDefaults(Context context, int i, int i2, int i3, CharSequence charSequence, CharSequence charSequence2, int i4) {
        if ((i4 & 4) != 0) {
            i3 = 0;
        }
        if ((i4 & 8) != 0) {
            if ((i4 & 2) != 0) {
                i2 = 0;
            }
            charSequence = context.getString(i2);
        }
        if ((i4 & 16) != 0) {
            charSequence2 = context.getString(i3);
        }
        return context.getString(i, charSequence, charSequence2);
    }

    public static final void forEachSetBit(long j, Action<? super Long, Unit> action) {
        // Visits set bits from the lowest upward and passes each one as its own value; for 0b1010
        // the action gets 2, then 8. Zero or a negative value visits nothing.
        for (long j2 = 1; j2 > 0 && j2 <= j; j2 <<= 1) {
            if (((j2 & j) == j2 ? 1 : 0) != 0) {
                action.invoke(Long.valueOf(j2));
            }
        }
    }

    /**
     * 0 and 1 are the only valid values.
     */
    public static BackoffPolicy backoffPolicyFromInt(int i) {
        if (i == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (i == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException(Preferences.format("Could not convert ", i, " to BackoffPolicy"));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites the type parameter is inferred as RuntimeException, so checked exceptions
        // pass without a throws clause. The return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
