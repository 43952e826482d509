/*
 * Builds one item view per colour from the adapter, with no recycled view and no parent, and
 * checks each item's structure. Child 0 carries a GradientDrawable filled with that colour. Child
 * 1 is the selection mark, which is visible only at the index held in Util.colorPosition.
 */
package norsatro.app.my.navigationbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Color_AdapterTest {

	@Test
	public void eachSwatchKeepsItsColourAndOnlyTheSelectedOneHasTheArrow() {
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		// This static selection is shared with the settings screen and is read when views are
		// built, so it must be set before getView runs.
		Util.colorPosition = 1;
		Color_Adapter adapter = new Color_Adapter(RuntimeEnvironment.getApplication(), colors);
		ViewGroup[] items = new ViewGroup[colors.length];
		for (int i = 0; i < colors.length; i++) {
			items[i] = (ViewGroup) adapter.getView(i, null, null);
		}
		for (int i = 0; i < colors.length; i++) {
			GradientDrawable swatch = (GradientDrawable) items[i].getChildAt(0).getBackground();
			assertEquals(colors[i], swatch.getColor().getDefaultColor());
			assertEquals(i == 1 ? View.VISIBLE : View.GONE, items[i].getChildAt(1).getVisibility());
		}
	}
}
