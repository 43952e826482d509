/*
 * Binds each control of the settings layout to a key in the default shared preferences and, where
 * the bar is running, pushes the change straight to NavigationService's static methods. onCreate
 * loads every stored value into its control before attaching the listeners, so restoring a value
 * never fires a write. The check boxes share one listener that writes the key held in each view's
 * tag. Only the box with id service also starts, shows, hides or rebuilds the bar. The seek bar,
 * radio group and colour dialog each write their value together with a companion flag key
 * ("progress1", "orientation1", "clr1").
 */
package norsatro.app.my.navigationbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

/**
 * Settings screen: writes the preferences that the bar reads and drives the running bar.
 */
public class MainActivity extends Activity {

	/**
	 * Set in onCreate and used by every listener and by showColours, so none of them can run
	 * before onCreate.
	 */
	SharedPreferences sharedPref;
	/**
	 * Palette for the colour dialog; the grid position picked indexes this array, so position 1
	 * stores Color.RED.
	 */
	int[] colors = { Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
			Color.MAGENTA, Color.GRAY };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		// each check box stores the boolean key held in its tag
		CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton box, boolean isChecked) {
				// The view's tag doubles as the preference key, so every box needs a String tag or
				// this cast throws; commit writes synchronously, unlike apply.
				sharedPref.edit().putBoolean((String) box.getTag(), isChecked).commit();
				// The other boxes only store their flag; the bar is not told here.
				if (box.getId() != R.id.service) {
					return;
				}
				if (!isChecked) {
					// Unchecking only hides the bar; the stored flag is already false at this
					// point.
					NavigationService.remove();
				} else if (NavigationService.context == null) {
					// the accessibility service has never run: let the user turn it on, with the guide over it
					startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
					// Starts the guide service, whose overlay ServiceOverlayTest shows being
					// removed by a tap.
					startService(new Intent(MainActivity.this, service.class));
				} else if (NavigationService.mMouseView.getParent() == null) {
					// onDestroy has detached the bar
					NavigationService.addview();
				} else {
					// The bar exists and is still attached, so createview only needs to make it
					// visible again after remove.
					NavigationService.createview();
				}
			}
		};
		// A missing key reads as false, so a fresh install shows every box unchecked.
		for (int id : new int[] { R.id.service, R.id.service1, R.id.anim, R.id.touch, R.id.params }) {
			CheckBox box = (CheckBox) findViewById(id);
			box.setChecked(sharedPref.getBoolean((String) box.getTag(), false));
			box.setOnCheckedChangeListener(checkListener);
		}

		SeekBar seekBar = (SeekBar) findViewById(R.id.progress);
		// 255 is used when nothing was saved; because the listener is attached afterwards, this
		// restore does not set progress1.
		seekBar.setProgress(sharedPref.getInt("progress", 255));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// progress1 marks progress as a user choice; NavigationServiceTest shows a stored
				// progress being ignored while this flag is missing.
				sharedPref.edit().putBoolean("progress1", true).putInt("progress", progress).commit();
				// alpha needs the six icons, which the first expand creates
				if (NavigationService.lockIcon != null) {
					NavigationService.alpha(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		RadioGroup orientation = (RadioGroup) findViewById(R.id.orientation);
		// With no orientation1 flag the group keeps the layout's default; any stored text other
		// than "Horizontal" selects vertical.
		if (sharedPref.getBoolean("orientation1", false)) {
			orientation.check("Horizontal".equals(sharedPref.getString("orientation", null))
					? R.id.horizontal : R.id.vertical);
		}
		orientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The button's label is what gets stored, so it matches "Horizontal" only while
				// that button's text is exactly that; the running bar picks this up on its next
				// tap.
				String text = ((RadioButton) findViewById(checkedId)).getText().toString();
				sharedPref.edit().putBoolean("orientation1", true).putString("orientation", text).commit();
			}
		});

		View.OnClickListener buttonListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ids not listed here fall through and do nothing.
				switch (v.getId()) {
				case R.id.colour:
					showColours();
					break;
				case R.id.rate:
					AppDataClass.doRate(MainActivity.this);
					break;
				case R.id.share:
					AppDataClass.doShare(MainActivity.this);
					break;
				case R.id.more:
					AppDataClass.OpenDevloperAccount(MainActivity.this);
					break;
				case R.id.privacy:
					startActivity(new Intent(MainActivity.this, PrivacyPloicy.class));
					break;
				}
			}
		};
		for (int id : new int[] { R.id.colour, R.id.rate, R.id.share, R.id.more, R.id.privacy }) {
			findViewById(id).setOnClickListener(buttonListener);
		}
	}

	/**
	 * Builds a new four-column dialog on each call; picking a swatch stores the colour, repaints a
	 * running bar and closes the dialog.
	 */
	void showColours() {
		final Dialog dialog = new Dialog(this);
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		grid.setAdapter(new Color_Adapter(this, colors));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before the store, so the next adapter built marks this swatch as the
				// selected one.
				Util.colorPosition = position;
				sharedPref.edit().putInt("clr", colors[position]).putBoolean("clr1", true).commit();
				// With no bar yet, the stored clr and clr1 take effect when the bar starts
				// instead.
				if (NavigationService.mMouseView != null) {
					NavigationService.background(colors[position]);
				}
				dialog.dismiss();
			}
		});
		// The grid itself is the whole dialog content, with no wrapping layout.
		dialog.setContentView(grid);
		dialog.show();
	}
}
