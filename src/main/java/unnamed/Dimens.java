/*
 * Constant design sizes. For example, on a 1080 x 1920 screen backButtonSize gives 60 x 1080 / 640
 * = 101.25, used as 101, and titleHeight gives 88 x 1920 / 1136 = 148.7, used as 148.
 */
package unnamed;

/**
 * Design sizes in pixels of a 640 x 1136 reference screen. Callers scale horizontal sizes by
 * screenWidth / 640 and vertical ones by screenHeight / 1136.
 */
public class Dimens {
	public static final int backButtonSize = 60;
	public static final int padding = 20;
	public static final int titleHeight = 88;
	public static final int lineHeight = 40;
	public static final int rowHeight = 89;
	public static final int arrowSize = 24;
	public static final int horizontalPadding = 20;
	public static final int buttonSize = 60;
	public static final int titleBarHeight = 88;
}
