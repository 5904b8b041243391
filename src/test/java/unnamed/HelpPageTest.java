/*
 * Robolectric tests of LiveViewHelpPage, the scene MainViewActivity shows first. Rows are found by
 * their numeric view ids and clicked. Each page is checked by its title and by its single visible
 * ScrollView, whose children must all be TextViews and must include the expected number of decoded
 * pictures. Further tests cover reopening a page, the file-manager submenu, back handling, and
 * leaving help through the back bar, which animates before scene 2 is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rivo.live.R;
import com.tvt.network.MainViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {
	MainViewActivity activity;
	LiveViewHelpPage page;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
		page = (LiveViewHelpPage) scene();
	}

	View scene() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	String title() {
		return LaunchTest.firstText(page);
	}

	/** The page shown: its scroll view, after checking that every picture of it was decoded. */
	ScrollView shownPage(int pictures) {
		ScrollView shown = null;
		ViewGroup content = (ViewGroup) page.getChildAt(0);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof ScrollView && content.getChildAt(i).isShown()) {
				// A second visible ScrollView fails here, because only one page may be showing at
				// a time.
				assertEquals(null, shown);
				shown = (ScrollView) content.getChildAt(i);
			}
		}
		// If no ScrollView is showing, shown is null and this line throws.
		ViewGroup layout = (ViewGroup) shown.getChildAt(0);
		int decoded = 0;
		boolean labelled = false;
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			if (v.getBackground() instanceof BitmapDrawable && ((BitmapDrawable) v.getBackground()).getBitmap() != null) {
				decoded++;
			}
			// Every child is cast to TextView, so a view of any other type in the page fails the
			// test.
			labelled |= ((TextView) v).getText().length() > 0;
		}
		assertEquals(pictures, decoded);
		assertTrue(labelled);
		return shown;
	}

	/** Every main-menu row but the file manager opens its page of pictures and labels. */
	@Test
	public void menuRowsOpenTheirPages() {
		// The three arrays run in parallel: row id, expected title and picture count.
		int[] rows = {4099, 4100, 4101, 4103, 4104, 4109, 4110};
		int[] titles = {R.string.Configure_Account_User_Liveview, R.string.Playback_Remote, R.string.LiveView_Device_Manager,
				R.string.LiveView_Remote_Config, R.string.No_Use_LocalCfg, R.string.Help_Sence_PushCfg, R.string.Help_Sence_Msg};
		int[] pictures = {10, 9, 1, 1, 2, 2, 1};
		for (int i = 0; i < rows.length; i++) {
			assertTrue(activity.findViewById(rows[i]).performClick());
			assertEquals(activity.getString(titles[i]), title());
			shownPage(pictures[i]);
			// Back goes from a page straight to the main menu, whose row shows again.
			activity.onBackPressed();
			assertEquals(activity.getString(R.string.Help_Sence_Title), title());
			assertTrue(activity.findViewById(rows[i]).isShown());
		}
	}

	/** A page opened again is the same one, shown again at its top. */
	@Test
	public void revisitReshowsWithoutRebuilding() {
		activity.findViewById(4099).performClick();
		ScrollView first = shownPage(10);
		int children = ((ViewGroup) first.getChildAt(0)).getChildCount();
		// The page is scrolled away from the top, then reopened; it must come back at 0 with no
		// children added twice.
		first.scrollTo(0, 500);
		activity.onBackPressed();
		activity.findViewById(4099).performClick();
		assertSame(first, shownPage(10));
		assertEquals(0, first.getScrollY());
		assertEquals(children, ((ViewGroup) first.getChildAt(0)).getChildCount());
	}

	/** The file-manager row opens its two-row menu, whose rows open their pages; back returns to it. */
	@Test
	public void fileManagerSubMenu() {
		activity.findViewById(4102).performClick();
		assertEquals(activity.getString(R.string.LiveView_File_Manager), title());
		// While the submenu is showing, the main rows are not.
		assertFalse(activity.findViewById(4099).isShown());
		activity.findViewById(4108).performClick();
		assertEquals(activity.getString(R.string.Help_File_Manager_List), title());
		shownPage(5);
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.LiveView_File_Manager), title());
		activity.findViewById(4105).performClick();
		assertEquals(activity.getString(R.string.Playback_Local), title());
		shownPage(2);
		activity.onBackPressed();
		assertTrue(activity.findViewById(4108).isShown());
		// A second back leaves the submenu for the main menu.
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.Help_Sence_Title), title());
		assertFalse(activity.findViewById(4108).isShown());
	}

	/** Picture-editing and video-edit help, by their public calls and the click ids; back goes to the file menu. */
	@Test
	public void pictureEditingAndVideoEdit() {
		page.showFileManager();
		page.showPictureEditing();
		assertEquals(activity.getString(R.string.Picture_Editing), title());
		shownPage(6);
		View byId = new View(activity);
		byId.setId(4107);
		// The listener goes by the clicked view's id alone, so a bare View with that id opens the
		// video-edit help.
		page.clickListener.onClick(byId);
		assertEquals(activity.getString(R.string.VideoEdit_Title), title());
		shownPage(1);
		// Back from video-edit goes to the file-manager menu, not to picture editing.
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.LiveView_File_Manager), title());
		assertTrue(activity.findViewById(4108).isShown());
	}

	/** The back bar goes back on release; on the main menu it slides out, then scene 2 shows. */
	@Test
	public void backBarAndLeavingHelp() {
		ViewGroup backBar = (ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(1);
		// the worked examples on 1080 x 1920: back button 101, padding 33, title height 148
		assertEquals(101 + 2 * 33, backBar.getLayoutParams().width);
		assertEquals(148, backBar.getLayoutParams().height);
		activity.findViewById(4101).performClick();
		touch(backBar, MotionEvent.ACTION_DOWN);
		// Pressing only swaps the back picture; the page doesn't change until release.
		assertEquals(R.drawable.returnbtn_clicked, shadowOf(backBar.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(activity.getString(R.string.LiveView_Device_Manager), title());
		touch(backBar, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.returnbtn_white, shadowOf(backBar.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(activity.getString(R.string.Help_Sence_Title), title());

		final boolean[] enabledAtSwitch = {true};
		((ViewGroup) scene().getParent()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				// Records interactionEnabled at the moment setContentView adds the next scene.
				enabledAtSwitch[0] = activity.interactionEnabled;
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
		touch(backBar, MotionEvent.ACTION_DOWN);
		touch(backBar, MotionEvent.ACTION_UP);
		// On the main menu, release starts a slide-out and the scene hasn't switched yet.
		assertTrue(page.getAnimation() instanceof TranslateAnimation);
		assertSame(page, scene());
		// Runs the main looper one second ahead so that the animation ends and the switch happens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Interaction was off during the switch and is on again afterwards.
		assertFalse(enabledAtSwitch[0]);
		assertTrue(activity.interactionEnabled);
		assertTrue(scene() instanceof ConfigureView);
		// the window shows the configure page, with no help page left drawn over it
		View window = activity.getWindow().getDecorView();
		assertTrue(drawn(window).sameAs(drawn(scene())));
	}

	static Bitmap drawn(View view) {
		// createBitmap needs a laid-out view; a zero width or height throws
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** While interaction is disabled, back does nothing. */
	@Test
	public void backIgnoredWhileInteractionDisabled() {
		activity.findViewById(4100).performClick();
		// Back is tried with interaction turned off; the title and page must stay as they were.
		activity.interactionEnabled = false;
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.Playback_Remote), title());
		assertNotNull(shownPage(9));
	}

	static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are the same instant, at (10, 10) inside the view, with
		// no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}
}
