package norsatro.app.my.navigationbar;

/**
 * Shared mutable state. colorPosition is the selected color index that Color_Adapter reads.
 */
public class Util {

	public static int colorPosition = 0;
	public static float startX;
	public static float startY;
	public static int lastX;
	public static int lastY;
	public static int x;
	public static int y;
	public static Boolean isFloatShown = false;
	public static Boolean isHorizontal = false;
	public static Boolean isbootcomplete = false;
}
