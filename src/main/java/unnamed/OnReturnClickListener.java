/*
 * Called when a page's return button is pressed; MainViewActivity's handler ignores the page
 * argument and shows the help scene.
 */
package unnamed;

public interface OnReturnClickListener {
	void onReturnClick(BaseHelpPage page);
}
