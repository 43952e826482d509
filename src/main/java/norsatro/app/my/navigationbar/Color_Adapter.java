/*
 * Adapter that backs a color grid with an int array, one cell per entry. getView ignores
 * convertView and builds each cell from scratch: a padded RelativeLayout holding a colored circle
 * and, for the selected entry, an arrow centered over it. The fields itemLayout, icon, arrowIcon
 * and circleDrawable are overwritten on every call, so they only refer to the last cell built.
 */
package norsatro.app.my.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Grid of color swatches. The entry at index Util.colorPosition gets a selection arrow drawn over
 * it.
 */
public class Color_Adapter extends BaseAdapter {

	static ArrayList<ImageView> image = new ArrayList<ImageView>();
	static int colorIndex;
	Context mContext;
	int colorSize;
	RelativeLayout itemLayout;
	ImageView icon, arrowIcon;
	GradientDrawable circleDrawable;
	int[] dialogColors;

	public Color_Adapter(Context context, int[] colors) {
		mContext = context;
		dialogColors = colors;
	}

	@Override
	public int getCount() {
		// An empty array gives an empty grid; a null one throws here.
		return dialogColors.length;
	}

	@Override
	public Object getItem(int position) {
		return dialogColors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		itemLayout = new RelativeLayout(mContext);
		itemLayout.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		itemLayout.setPadding(10, 10, 10, 10);
		icon = new ImageView(mContext);
		arrowIcon = new ImageView(mContext);
		// Mutated, so that its color is not shared with the other users of this resource.
		circleDrawable = (GradientDrawable) mContext.getResources()
				.getDrawable(R.drawable.circle_shape).mutate();

		// The arrow follows Util.colorPosition only when cells are rebuilt, so changing it shows
		// nothing until the grid asks for views again.
		if (Util.colorPosition == position) {
			arrowIcon.setBackgroundResource(R.drawable.select_arrow);
		} else {
			arrowIcon.setVisibility(View.GONE);
		}

		circleDrawable.setColor((Integer) getItem(position));
		icon.setBackgroundDrawable(circleDrawable);
		// Both views share these 70 by 70 pixel centered params, so the arrow, added second and
		// drawn on top, sits exactly over the circle.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(70, 70);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		arrowIcon.setLayoutParams(lp);
		icon.setLayoutParams(lp);
		itemLayout.addView(icon);
		itemLayout.addView(arrowIcon);
		return itemLayout;
	}

}
