/*
 * Static helpers for ad and image code. They cover tag-prefixed logging that formats only when the
 * level is enabled, and inflation of two native ad layouts through one cached inflater. They also
 * parse Advertisement JSON, probe image headers over a list of parsers, and show, hide, animate
 * and screen-scale views. The only shared state is the static inflater. The sizing helpers chain
 * from setViewSizeDefaults through scaleView to setViewSize.
 */
package app.ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbeto.phonecleaner.R;
import app.util.AppUtilsKt;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.network.serialize.BooleanSerializer;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.gtm.zzfa;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdViewUtils {
    /**
     * Set by the first inflate call from whichever activity comes first, then reused by every
     * later call until something resets it.
     */
    public static LayoutInflater layoutInflater;

    /**
     * String.format runs only when the tag is loggable at DEBUG, so a disabled level costs no
     * formatting.
     */
    public static void logDebug(String TAG, String msgFormat, Object obj) {
        TAG = getLogTag(TAG);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String message = String.format(msgFormat, obj);
            Log.d(TAG, message);
        }
    }

    public static void logInfo(String TAG, String msgFormat, Object obj) {
        TAG = getLogTag(TAG);
        if (Log.isLoggable(TAG, Log.INFO)) {
            String message = String.format(msgFormat, obj);
            Log.i(TAG, message);
        }
    }

    /**
     * The throwable goes to Log.e unchanged, so its stack trace is printed with the message.
     */
    public static void logError(String TAG, String exceptionMsg, Throwable throwable) {
        TAG = getLogTag(TAG);
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, exceptionMsg, throwable);
        }
    }

    /**
     * Same as logDebug, but takes any number of format arguments.
     */
    public static void logDebugArgs(String TAG, String msgFormat, Object... args) {
        TAG = getLogTag(TAG);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String message = String.format(msgFormat, args);
            Log.d(TAG, message);
        }
    }

    /**
     * Inflated with a null parent, so the caller must attach the returned layout; the root's
     * layout attributes take effect only once it is added to a parent.
     */
    public static RelativeLayout inflateFacebookAd(Activity activity) {

        if (layoutInflater == null) {

            layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }
        return (RelativeLayout) layoutInflater.inflate(R.layout.facebook_custom_advanced_layout_300dp, null);

    }

    /**
     * Returns an inflated {@link NativeAdView} of the AdMob app-install layout.
     */
    public static NativeAdView inflateAppInstallAd(Activity mActivity) {

        // Shares the cached inflater with inflateFacebookAd; whichever method runs first supplies
        // the activity it comes from.
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return (NativeAdView) layoutInflater.inflate(R.layout.admob_custom_ad_app_install_300dp, null);
    }

    /**
     * Before API 24 tags are capped at 23 characters; for example TAG "AdViewUtilsHelper" gives
     * the 26-character "TRuntime.AdViewUtilsHelper", which is cut to "TRuntime.AdViewUtilsHel".
     */
    public static String getLogTag(String TAG) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            final String tag = "TRuntime." + TAG;
            // Only take the first 23 characters of the tag.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime." + TAG;
    }

    /**
     * Snake_case JSON keys map onto camelCase fields, so "ad_id" fills adId. Both boxed and
     * primitive booleans are read through BooleanSerializer. Null, empty or malformed input gives
     * null.
     */
    public static Advertisement parseAdvertisement(String value) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        BooleanSerializer booleanSerializer = new BooleanSerializer();
        // Gson matches adapters by exact type, so the serializer is registered for both the boxed
        // and the primitive boolean to cover fields of either kind.
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanSerializer);
        try {
            return gsonBuilder.create().fromJson(value, Advertisement.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void checkArgument(boolean expression, @NonNull String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Asks each parser for an orientation in list order and returns the first result that is not
     * -1. It returns -1 when the stream is null or no parser answers.
     */
    public static int getImageHeaderValue(@NonNull List<ImageHeaderParser> parsers,
                                   @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Each parser needs mark and reset, so a stream without them is wrapped in a buffered
        // stream backed by the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark up to 5 MB so that every parser reads from the start of the stream.
        is.mark(5 * 1024 * 1024);
        int r;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                r = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Reset runs even when a parser throws, so the stream is rewound to the mark
                // before the exception leaves.
                is.reset();
            }
            if (r != -1) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Returns an {@link ImageHeaderParser.ImageType} from one of the given {@link ImageHeaderParser}s.
     */
    @NonNull
    public static ImageHeaderParser.ImageType detectImageType(
            @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
            throws IOException {
        // Works like getImageHeaderValue, with UNKNOWN in place of -1: the first parser whose type
        // is not UNKNOWN decides the result.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark up to 5 MB so that every parser reads from the start of the stream.
        is.mark(5 * 1024 * 1024);
        ImageHeaderParser.ImageType type;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static final void hideView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    /**
     * Both parts must match: a content URI from another provider, or a file URI, gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Accepts strings like "abc" and "xy" and returns something like
     * "axbyc".
     *
     * @param a input string a
     * @param b input string b
     */
    public static String interleave(String a, String b) {
        final int posDiff = a.length() - b.length();
        // a must be as long as b or one character longer: ("ab", "xyz") gives -1 and ("abcd", "x")
        // gives 3, and both throw.
        if (posDiff < 0 || posDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(a.length() + b.length());
        for (int i = 0; i < a.length(); ++i) {
            result.append(a.charAt(i));
            // When a is one longer, its last character has no partner in b and is appended alone.
            if (b.length() > i)
                result.append(b.charAt(i));
        }
        return result.toString();
    }

    // Scales the view from a 1080 px wide design to the screen width; a zero height keeps it square.
    public static final void setViewSize(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // On a 720 px wide screen, width 540 becomes 720*540/1080 = 360, and height 270 becomes
        // 270*360/540 = 180, which keeps the ratio. Integer division truncates. A zero width with
        // a nonzero height divides by zero. The view must already have layout params, because the
        // size is written into that object.
        int scaledWidth = AppUtilsKt.getSystemDisplayMetrics().widthPixels * width / 1080;
        int scaledHeight = height == 0 ? scaledWidth : height * scaledWidth / width;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = scaledWidth;
        layoutParams.height = scaledHeight;
    }

    // Bit 2 of the mask means no height was passed, so it defaults to 0.
    public static void scaleView(View view, int width, int height, int mask) {
        // Mask 2 gives height 0, so the view is square; mask 0 passes the height through; other
        // bits are ignored.
        setViewSize(view, width, (mask & 2) != 0 ? 0 : height);
    }

    // With no height the view stays square.
    public static void setViewSizeDefaults(View view, int width) {
        scaleView(view, width, 0, 2);
    }

    public static final void showWithAnimation(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The view is made visible before the slide_up animation starts, so the animation plays on
        // a shown view.
        showView(view);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_up));
    }

    public static final void showView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Integer.MIN_VALUE in either dimension fails. Otherwise the limits are 512 by 384, so 512x384
     * passes and 513x384 fails. Negative values other than MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    public static String formatIndexedPrefix(String prefix, int index) {
        // Index zero or below passes the prefix to zzfa.zzb and yields an empty string instead of
        // a prefixed one.
        if (index <= 0) {
            zzfa.zzb("index out of range for prefix", prefix);
            return "";
        }
        // The 11 extra chars fit the longest int text; for example "item" and 3 give "item3".
        StringBuilder sb = new StringBuilder(prefix.length() + 11);
        sb.append(prefix);
        sb.append(index);
        return sb.toString();
    }

}
