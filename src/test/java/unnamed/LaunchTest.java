/*
 * Starts the main activity under Robolectric and checks the first screen. It checks the title
 * found by firstText and eight menu rows looked up by fixed view ids, each of which must be shown,
 * clickable and labelled by its first child.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rivo.live.R;
import com.tvt.network.MainViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** The start shows the help title bar with its back button and the 8 menu rows. */
	@Test
	public void launchShowsHelpTitleAndMainMenu() {
		Activity activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
		assertEquals(activity.getString(R.string.Help_Sence_Title), firstText(activity.findViewById(android.R.id.content)));
		int[] texts = {R.string.Configure_Account_User_Liveview, R.string.Playback_Remote, R.string.LiveView_Device_Manager,
				R.string.LiveView_File_Manager, R.string.LiveView_Remote_Config, R.string.No_Use_LocalCfg,
				R.string.Help_Sence_PushCfg, R.string.Help_Sence_Msg};
		// Paired by index with texts, so reordering one array needs the same change in the other.
		int[] ids = {4099, 4100, 4101, 4102, 4103, 4104, 4109, 4110};
		for (int i = 0; i < 8; i++) {
			ViewGroup row = activity.findViewById(ids[i]);
			// isShown is true only when the row and all its ancestors are visible and attached to
			// a window.
			assertTrue(row.isShown() && row.hasOnClickListeners());
			assertEquals(activity.getString(texts[i]), ((TextView) row.getChildAt(0)).getText().toString());
		}
	}

	/** The first non-empty text of a view tree, depth first: a scene's title. */
	static String firstText(View view) {
		// Empty texts are skipped, so blank labels ahead of the title do not end the search. The
		// method returns null when the whole tree has no text.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			return ((TextView) view).getText().toString();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = firstText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
