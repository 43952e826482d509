/*
 * Service that, as soon as it is created, adds a full-screen overlay window inflated from the
 * popup layout above other apps. It removes that window on destroy unless a tap already did. It
 * cannot be bound and does its work in onCreate, while onStartCommand only sets the restart
 * policy. A tap removes only the view, so the service keeps running until it is stopped.
 */
package norsatro.app.my.navigationbar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class service extends Service {
	WindowManager mWindowManager;
	View floatView;
	RelativeLayout popupLayout;
	/**
	 * Static, so every instance of the service shares it; each createFloatView call replaces it.
	 */
	private static WindowManager.LayoutParams mParams;


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

			createFloatView();
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Not restarted after being killed.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// A tap may have removed the overlay already.
		if (floatView.getParent() != null) {
			mWindowManager.removeView(floatView);
		}
	}

	private void createFloatView() {

		mWindowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		// System alert windows draw above other apps and need the overlay permission.
		mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

		mParams.format = PixelFormat.RGBA_8888;

		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		// Overrides the wrap-content size passed to the constructor, so the window covers the
		// whole screen.
		mParams.width = WindowManager.LayoutParams.FILL_PARENT;
		mParams.height = WindowManager.LayoutParams.FILL_PARENT;

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		floatView = inflater.inflate(R.layout.popup, null);

		// Tapping the overlay dismisses it
		popupLayout = (RelativeLayout) floatView.findViewById(R.id.rel);
		popupLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWindowManager.removeView(floatView);
			}
		});

			mWindowManager.addView(floatView, mParams);
	}

}
