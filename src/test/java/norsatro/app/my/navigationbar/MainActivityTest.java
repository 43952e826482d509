/*
 * Drives the settings screen through Robolectric and checks both the stored preferences and their
 * effect on a bar started with NavigationServiceTest.startBar. One test stores values before
 * opening the screen and expects the controls to show them. One clicks every control and reads
 * back the keys, orientation, alpha and colour on the running bar. One walks the main switch
 * through its four branches, and one checks the intents sent by the four buttons. The bar's state
 * is read directly from NavigationService static fields.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Same default preferences the activity uses, so values written here are what onCreate
	 * restores.
	 */
	SharedPreferences prefs = NavigationServiceTest.prefs();

	MainActivity open() {
		// setup runs create, start and resume, so the views exist and the listeners are attached.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void opensWithTheStoredValues() {
		// anim is left unset, so the test also checks that a missing key reads as unchecked.
		prefs.edit().putBoolean("service1", true).putBoolean("touch", true).putInt("progress", 80)
				.putBoolean("orientation1", true).putString("orientation", "Horizontal").commit();
		MainActivity activity = open();
		assertTrue(((CheckBox) activity.findViewById(R.id.service1)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.touch)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.anim)).isChecked());
		assertEquals(80, ((SeekBar) activity.findViewById(R.id.progress)).getProgress());
		assertTrue(((RadioButton) activity.findViewById(R.id.horizontal)).isChecked());
	}

	@Test
	public void controlsWriteTheirKeysAndTheRunningBarFollows() {
		NavigationServiceTest.startBar();
		MainActivity activity = open();
		// Each click toggles a box from unchecked to checked and fires the shared listener; the
		// service box is left out because its branches have their own test.
		for (int id : new int[] { R.id.service1, R.id.anim, R.id.touch, R.id.params }) {
			activity.findViewById(id).performClick();
		}
		for (String key : new String[] { "service1", "anim", "touch", "params" }) {
			assertTrue(key, prefs.getBoolean(key, false));
		}

		activity.findViewById(R.id.horizontal).performClick();
		assertTrue(prefs.getBoolean("orientation1", false));
		assertEquals("Horizontal", prefs.getString("orientation", null));
		// The orientation reaches the bar only when it is next tapped, so the bar is tapped before
		// its orientation is read.
		NavigationService.mMouseView.performClick();
		assertEquals(LinearLayout.HORIZONTAL, NavigationService.mMouseView.getOrientation());

		((SeekBar) activity.findViewById(R.id.progress)).setProgress(60);
		assertTrue(prefs.getBoolean("progress1", false));
		assertEquals(60, prefs.getInt("progress", 0));
		// The bar is still expanded from the tap above, so lockIcon exists and the new alpha is
		// pushed to it.
		assertEquals(60, NavigationService.lockIcon.getImageAlpha());

		activity.findViewById(R.id.colour).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Position 1 of the palette is Color.RED; the stored int keeps full alpha, while the bar's
		// background is compared on RGB only.
		grid.performItemClick(null, 1, 1);
		assertEquals(1, Util.colorPosition);
		assertEquals(Color.RED, prefs.getInt("clr", 0));
		assertTrue(prefs.getBoolean("clr1", false));
		assertEquals(Color.RED & 0xFFFFFF, NavigationServiceTest.backgroundColor());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void navigationBarSwitchReachesTheBar() {
		// Clearing the static context forces the first click down the never-run branch:
		// accessibility settings plus the guide service.
		NavigationService.context = null;
		MainActivity activity = open();
		View bar = activity.findViewById(R.id.service);
		bar.performClick();
		assertTrue(prefs.getBoolean("service", false));
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(service.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		// A bar is running now, so the next two clicks take the uncheck branch and then the
		// still-attached branch.
		ServiceController<NavigationService> controller = NavigationServiceTest.startBar();
		bar.performClick();
		assertFalse(prefs.getBoolean("service", true));
		assertEquals(View.GONE, NavigationService.mMouseView.getVisibility());
		bar.performClick();
		assertEquals(View.VISIBLE, NavigationService.mMouseView.getVisibility());

		// After destroy the bar is detached, so the next two clicks uncheck and then recheck,
		// which reaches the addview branch.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		bar.performClick();
		bar.performClick();
		// Idled so any work addview posts has run before attachment is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NavigationService.mMouseView.isAttachedToWindow());
	}

	@Test
	public void buttonsSendTheirIntents() {
		MainActivity activity = open();
		// The rate link is built from the package name, so it is compared against the activity's
		// own package.
		activity.findViewById(R.id.rate).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		activity.findViewById(R.id.more).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.privacy).performClick();
		assertEquals(PrivacyPloicy.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
