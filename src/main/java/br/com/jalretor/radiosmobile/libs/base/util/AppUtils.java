/*
 * Stateless static helpers. They cover log wrappers with a category prefix, a connectivity check,
 * intents for the streaming service and for sharing, package version lookups with fallbacks, a
 * density bucket name, API level checks, toasts and alert dialog builders. Every method takes what
 * it needs as arguments, so any component can call them. The toast and dialog helpers must run on
 * a thread with a looper, normally the UI thread.
 */
package br.com.jalretor.radiosmobile.libs.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.service.StreamingService;

/**
 * Logging, network, intent, version and dialog helpers shared by the app.
 */
public final class AppUtils {

	/**
	 * Private constructor, so the class only serves as a holder of static methods.
	 */
	private AppUtils() {
	}

	public static void logDebug(String tag, String message) {
		// String.valueOf turns a null message into the text "null", since Log rejects a null
		// message.
		Log.d(tag, String.valueOf(message));
	}

	public static void logInfo(String tag, String message, String category) {
		// Example: tag Streaming, message play and category Player log "[Player] play" under the
		// tag Streaming.
		Log.i(tag, "[" + category + "] " + message);
	}

	public static void logError(String tag, Throwable t) {
		// Logs the throwable's own message, or "null" as text when it has none; t itself must not
		// be null.
		Log.e(tag, String.valueOf(t.getMessage()), t);
	}

	public static void logException(String tag, Throwable t, String category) {
		Log.e(tag, "[" + category + "] " + t.getMessage(), t);
	}

	/**
	 * True when there is an active network and it is connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, for example in
		// airplane mode, so that case yields false.
		return info != null && info.isConnected();
	}

	public static Intent createServiceIntent(Context context) {
		// Explicit intent for StreamingService, usable alike for starting, stopping or binding it.
		return new Intent(context, StreamingService.class);
	}

	public static Intent createShareIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Subject and text come from string resources, so the shared text follows the app's
		// translations.
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringResources.shareactionprovider_geral_subject));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(StringResources.shareactionprovider_geral_text));
		return intent;
	}

	public static String getVersionName(Context context) {
		try {
			// Flags 0: only the basic package info is needed to read versionName.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Reached only when the package manager does not know this package; a string resource
			// is returned instead of failing.
			return context.getString(StringResources.erro_version_name_undefined);
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 marks the same unknown-package case for the version code.
			return 0;
		}
	}

	/**
	 * Density bucket of the screen: ldpi, mdpi, hdpi, xhdpi or xxhdpi.
	 */
	public static String getDensityName(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// The thresholds are the platform's 120, 160, 240 and 320 dpi. For example, 240 dpi gives
		// hdpi, 280 gives xhdpi, and anything above 320, such as 480, gives xxhdpi.
		if (dpi <= DisplayMetrics.DENSITY_LOW) {
			return "ldpi";
		} else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		}
		return "xxhdpi";
	}

	public static boolean isJellyBeanOrLater() {
		// True on API 16 and later.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isKitKatOrLater() {
		// True on API 19 and later.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showDialog(Context context, int titleId, String message) {
		// The positive button has a null listener, so pressing it only closes the dialog.
		createDialogBuilder(context, titleId).setMessage(message)
				.setPositiveButton(context.getString(StringResources.dialog_positive_button), null).show();
	}

	public static AlertDialog.Builder createDialogBuilder(Context context, int titleId) {
		return new AlertDialog.Builder(context).setTitle(context.getString(titleId));
	}

	public static AlertDialog.Builder createDialogBuilderWithNeutral(Context context, int titleId, int neutralId) {
		// The neutral button also has no listener, so it just dismisses the dialog; callers add
		// any other buttons to the returned builder.
		return createDialogBuilder(context, titleId).setNeutralButton(context.getString(neutralId), null);
	}
}
