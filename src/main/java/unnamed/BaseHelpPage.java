/*
 * Base class for the help and configure scenes: an AbsoluteLayout whose helpers create a layout, a
 * text view or an image button and add it to a parent at a fixed size and absolute (x, y). Each
 * helper returns the new view so the caller can keep it. mainViewActivity is kept for subclasses.
 * MainViewActivity calls onHide and onBackPressed on the current scene, and the hooks do nothing
 * unless overridden.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tvt.network.MainViewActivity;

/**
 * A page of a scene: an AbsoluteLayout that places its views at fixed positions, with hooks that
 * pages override for being shown, hidden or sent the back key.
 */
public class BaseHelpPage extends AbsoluteLayout {
	protected MainViewActivity mainViewActivity;
	/**
	 * A page opened on top of this one, or null.
	 */
	public BaseHelpPage childPage;

	public BaseHelpPage(Context context) {
		super(context);
	}

	public BaseHelpPage(Context context, MainViewActivity mainViewActivity) {
		super(context);
		this.mainViewActivity = mainViewActivity;
	}

	/**
	 * Adds a w x h layout at (x, y) of parent.
	 */
	public AbsoluteLayout addLayout(Context context, ViewGroup parent, int w, int h, int x, int y) {
		AbsoluteLayout layout = new AbsoluteLayout(context);
		parent.addView(layout, new AbsoluteLayout.LayoutParams(w, h, x, y));
		return layout;
	}

	/**
	 * Adds a w x h text view at (x, y) of parent; visible 1 shows it, anything else hides it.
	 */
	public TextView addTextView(Context context, ViewGroup parent, String text, int w, int h, int x, int y, int visible) {
		TextView textView = new TextView(context);
		textView.setText(text);
		// INVISIBLE rather than GONE, so a hidden view still holds its place; any value but 1, for
		// example 0, hides it.
		textView.setVisibility(visible == 1 ? View.VISIBLE : View.INVISIBLE);
		parent.addView(textView, new AbsoluteLayout.LayoutParams(w, h, x, y));
		return textView;
	}

	/**
	 * Adds a clickable image that shows pressedId while it is pressed and normalId otherwise.
	 */
	public ImageView addImageButton(Context context, ViewGroup parent, int normalId, int pressedId, View.OnClickListener listener,
			int w, int h, int x, int y, int visible) {
		StateListDrawable states = new StateListDrawable();
		// The pressed state must be added before the empty state set, which matches every state;
		// in the reverse order the pressed picture would never show.
		states.addState(new int[] {android.R.attr.state_pressed}, context.getResources().getDrawable(pressedId));
		states.addState(new int[0], context.getResources().getDrawable(normalId));
		ImageView button = new ImageView(context);
		button.setImageDrawable(states);
		button.setScaleType(ImageView.ScaleType.FIT_CENTER);
		button.setOnClickListener(listener);
		button.setVisibility(visible == 1 ? View.VISIBLE : View.INVISIBLE);
		parent.addView(button, new AbsoluteLayout.LayoutParams(w, h, x, y));
		return button;
	}

	public void makeToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public void onPageShow(int index) {
	}

	public void onPageHide(int index) {
	}

	public void onHide() {
	}

	public void onBackPressed() {
	}
}
