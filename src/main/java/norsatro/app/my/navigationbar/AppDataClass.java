/*
 * Static helpers that open outside screens from any Context: a store developer page, this app's
 * own store listing, and a share chooser. Each builds an ACTION_VIEW or ACTION_SEND intent with
 * FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a context that is not an
 * activity. A failed start ends in a toast or a printed stack trace. They keep no state, so call
 * order does not matter.
 */
package norsatro.app.my.navigationbar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AppDataClass {

	public static void OpenDevloperAccount(Context cont) {

		try {
			Uri uri = Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				cont.startActivity(intent);
			} catch (ActivityNotFoundException e) {

				// Retries with the same uri but without the new-task flag; if this also fails, the
				// outer catch shows the toast.
				cont.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		} catch (Exception e) {
			Toast.makeText(cont, "Please Install Google Play Store!",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Store link built from this app's package id. A failed retry ends in a toast asking for the
	 * store app.
	 */
	public static void doRate(final Context context) {
		Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="
				+ context.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Only an ActivityNotFoundException from the first start reaches this retry; any other
			// exception from it leaves the method.
			try {
				context.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ context.getPackageName())));
			} catch (Exception e1) {
				Toast.makeText(context, "Please Install Google Play Store!",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	public static void doShare(Context mContext) {
		try {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setType("text/plain");
			// The package id is appended directly to the share_message text, so any separator has
			// to be part of that string.
			i.putExtra(
					Intent.EXTRA_TEXT,
					mContext.getResources().getString(R.string.share_message)
							+ mContext.getPackageName());
			Intent new_intent = Intent.createChooser(i, "Share via");
			new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(new_intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
