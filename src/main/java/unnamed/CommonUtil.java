/*
 * Process-wide static values. The screen figures start at the 640 x 1136 reference of Dimens, so
 * scaling gives a factor of 1 until MainViewActivity overwrites them. The text sizes and the title
 * colour resource id are shared by all pages.
 */
package unnamed;

import com.rivo.live.R;

import java.util.Locale;

/**
 * Screen figures, filled by the activity at start, and shared text settings.
 */
public class CommonUtil {
	public static int screenWidth = 640;
	public static int screenHeight = 1136;
	/**
	 * The longer side of the app's screen area, and of the whole display.
	 */
	public static int screenSize = 1136;
	public static int fullScreenSize = 1136;
	public static float textSize = 14;
	public static float titleTextSize = 18;
	public static int titleBackgroundColor = R.color.common_title_bg;

	/**
	 * Locale.US gives ASCII digits and a '.' decimal point whatever the device language is.
	 */
	public static String format(String format, Object... args) {
		return String.format(Locale.US, format, args);
	}
}
