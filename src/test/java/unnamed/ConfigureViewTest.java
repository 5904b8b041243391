/*
 * Robolectric tests of ConfigureView as MainViewActivity shows it in scene 2 for a device named
 * "Office NVR". They rely on the page's first four children being the title, return, default and
 * save buttons, in that order. They set the page's session, player and progressDialog fields
 * directly to drive channel playback and result notices. One test subclasses ConfigureView to
 * record which hooks run; the others check the title-bar modes and which channels a channel mask
 * lets play.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.rivo.live.R;
import com.tvt.network.MainViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigureViewTest {
	MainViewActivity activity;
	ConfigureView view;
	View title, returnButton, defaultButton, saveButton;
	/**
	 * Hook names are appended in call order and compared as one string.
	 */
	String calls = "";

	@Before
	public void start() {
		// setup() runs the activity to resumed, so the help scene is already showing before the
		// switch.
		activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
		activity.switchScene("Office NVR", 2);
		view = (ConfigureView) scene();
		title = view.getChildAt(0);
		returnButton = view.getChildAt(1);
		defaultButton = view.getChildAt(2);
		saveButton = view.getChildAt(3);
	}

	View scene() {
		// setContentView places each scene as the only child of the content frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Scene 2's title bar; its return button goes back to help, but not while a child page is open. */
	@Test
	public void titleBarAndReturn() {
		assertEquals("Office NVR", LaunchTest.firstText(view));
		assertTrue(returnButton.isShown() && saveButton.isShown() && defaultButton.isShown());
		view.childPage = new BaseHelpPage(activity);
		// performClick returns true because a listener is set, even though the scene doesn't
		// switch.
		assertTrue(returnButton.performClick());
		assertSame(view, scene());
		view.childPage = null;
		returnButton.performClick();
		assertTrue(scene() instanceof LiveViewHelpPage);
	}

	/** The button modes. */
	@Test
	public void buttonModes() {
		view.showSaveModeWithTitle("Save only");
		assertEquals(View.INVISIBLE, defaultButton.getVisibility());
		// In save-only mode, save moves to the x position of the hidden default button.
		assertEquals(((AbsoluteLayout.LayoutParams) defaultButton.getLayoutParams()).x,
				((AbsoluteLayout.LayoutParams) saveButton.getLayoutParams()).x);
		assertEquals("Save only", LaunchTest.firstText(view));
		view.showTitleOnly("Title only");
		assertFalse(saveButton.isShown());
		assertTrue(returnButton.isShown());
		view.showAllButtons();
		assertTrue(saveButton.isShown() && defaultButton.isShown());
		view.resetTitle();
		assertEquals("Office NVR", LaunchTest.firstText(view));
		assertFalse(defaultButton.isShown());
		view.setDefaultEnabled(false);
		assertFalse(defaultButton.isEnabled());
		view.hideAll();
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.GONE, returnButton.getVisibility());
	}

	/** Save and default call their hooks; results from another thread toast on the UI thread. */
	@Test
	public void hooksAndResultToasts() throws Exception {
		ConfigureView page = new ConfigureView(activity, "Camera") {
			@Override
			public void saveConfig() {
				calls += "save ";
			}

			@Override
			public void resetDefault() {
				calls += "default ";
			}

			@Override
			public void dismissSaving() {
				calls += "dismiss ";
			}
		};
		page.setLayoutParams(new ViewGroup.LayoutParams(1080, 1920));
		page.setDevice(new ServerDevice());
		// Child 3 is save and child 2 is default, so save is recorded first.
		page.getChildAt(3).performClick();
		page.getChildAt(2).performClick();
		assertEquals("save default ", calls);

		page.progressDialog = new ProgressDialog(activity);
		page.progressDialog.show();
		for (final boolean succ : new boolean[] {true, false}) {
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run() {
					page.notifySaveResult(succ);
				}
			});
			worker.start();
			worker.join();
			// join only waits for the worker to finish; the toast appears once the main looper
			// runs the work the worker posted.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(succ ? R.string.Configure_Save_Succeed : R.string.Configure_Save_Failed),
					ShadowToast.getTextOfLatestToast());
			// notifyTestResult also shows its toast through the looper, so the looper must run
			// again before the check.
			page.notifyTestResult(succ);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(succ ? R.string.IPC_Test_Success : R.string.IPC_Test_Fail), ShadowToast.getTextOfLatestToast());
		}
		// Each notifySaveResult produces one dismiss and notifyTestResult none; the dialog still
		// ends up closed, although the overridden dismissSaving only records its call.
		assertEquals("save default dismiss dismiss ", calls);
		assertFalse(page.progressDialog.isShowing());
	}

	/** A channel whose 1-based bit is set plays and is requested; any other marks the player unavailable. */
	@Test
	public void playChannelByMask() {
		ServerDevice device = new ServerDevice();
		device.setInfo("id-1", "192.168.1.64:6036", "", "");
		device.setTypeInfo(0, 1, "NVR_192.168.1");
		view.setDevice(device);
		view.session = new LiveSession();
		view.player = new Player();
		view.session.channelMaskValid = true;
		// 0x5 is binary 101, with bits 0 and 2 set, so on 1-based numbering channels 1 and 3 may
		// play and channel 2 may not.
		view.session.channelMask = 0x5;
		view.playChannel(3);
		assertTrue(view.player.playing && view.player.active);
		assertEquals(3, view.player.getPlayerIndex());
		assertEquals("NVR_192.168.1", view.player.serverName);
		assertEquals("192.168.1.64:6036", view.player.serverAddress);
		view.playChannel(1);
		// Each channel played adds one request entry, in call order.
		assertEquals(Arrays.asList("3,true,false,false", "1,false,false,false"), view.session.getServerClient().requests);
		view.playChannel(2);
		assertTrue(view.player.unavailable);

		view.player = new Player();
		view.session.channelMaskValid = false;
		// With the mask marked not valid, even channel 1 is refused.
		view.playChannel(1);
		assertTrue(view.player.unavailable);
		assertFalse(view.player.playing);
		view.player.unavailable = false;
		// -1 changes nothing: the player isn't marked unavailable, and the index stays 1 from the
		// refused call above.
		view.playChannel(-1);
		assertFalse(view.player.unavailable);
		assertEquals(1, view.player.getPlayerIndex());
	}

	/** preparePlay stops and resets the player and requests the channel; restartPlayer prepares the channel playing. */
	@Test
	public void preparePlayAndRestart() {
		view.session = new LiveSession();
		view.player = new Player();
		view.session.channelMaskValid = true;
		// 0x2 sets only bit 1, so channel 2 is the only one allowed.
		view.session.channelMask = 0x2;
		view.playChannel(2);
		view.restartPlayer();
		assertFalse(view.player.playing || view.player.active);
		assertEquals(-1, view.player.getPlayerIndex());
		assertEquals(2, view.player.prePlayIndex);
		assertEquals(1, view.player.viewResets);
		view.playChannel(2);
		// The requests come in order: the first play, the one restartPlayer makes, and the play
		// after it.
		assertEquals(Arrays.asList("2,true,false,false", "2,false,true,false", "2,true,false,false"),
				view.session.getServerClient().requests);
	}
}
