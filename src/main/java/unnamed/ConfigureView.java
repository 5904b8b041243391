/*
 * A base page for settings screens that draws a title bar with a return button on the left and
 * "default" and "save" buttons on the right, and leaves the actual saving, resetting and data
 * handling to empty hook methods. setDevice must run once, after layout params are assigned,
 * because it builds every view and reads this view's width. Background threads report save or test
 * outcomes through notifySaveResult or notifyTestResult, and messageHandler turns these into a
 * toast on its own thread. The shared player and session fields drive live channel playback
 * through preparePlay and playChannel, and firstPlay records whether the next channel request is
 * the first since a reset.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rivo.live.R;

public class ConfigureView extends BaseHelpPage {
	int mode;
	public int padding;
	public int bodyHeight;
	private int titleHeight;
	private ImageView returnButton;
	private ImageView saveButton;
	private ImageView defaultButton;
	private ServerDevice currentDevice;
	private Context context;
	/**
	 * Handler whose handleMessage ignores every message; it is public, so other code can post to
	 * it without side effects.
	 */
	public Handler noopHandler = null;
	public OnReturnClickListener returnListener;
	private TextView titleView = null;
	public LiveSession session = null;
	private String title = "";
	public Player player = null;
	/**
	 * Passed as the "first" flag of the next requestChannel call; playChannel clears it after a
	 * successful start, and preparePlay(..., true) sets it back.
	 */
	boolean firstPlay = true;
	public ProgressDialog progressDialog = null;

	public ConfigureView(Context context, String title) {
		super(context);
		this.context = context;
		this.title = title;
		noopHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			}
		};
	}

	public ServerDevice getCurrentDevice() {
		return currentDevice;
	}

	public Player getPlayer() {
		return player;
	}

	public void setDevice(ServerDevice device) {
		currentDevice = device;
		setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
		// getLayoutParams() must already be set by the caller, or this line throws; w becomes the
		// title bar width.
		int w = getLayoutParams().width;
		int h = getLayoutParams().height;
		// Scales linearly with the screen: for example, a Dimens value of 20 on a 1280-wide screen
		// gives 20 * 1280 / 640 = 40 pixels.
		padding = Dimens.horizontalPadding * CommonUtil.screenWidth / 640;
		mode = 1;
		int buttonSize = Dimens.buttonSize * CommonUtil.screenHeight / 1136;
		titleHeight = Dimens.titleBarHeight * CommonUtil.screenHeight / 1136;
		// The body starts right under the title bar, so its top offset equals the title height.
		bodyHeight = titleHeight;
		titleView = addTextView(getContext(), this, title, w, titleHeight, 0, 0, 1);
		titleView.setBackgroundColor(getContext().getResources().getColor(R.color.common_title_bg));
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(CommonUtil.titleTextSize);
		titleView.setTextColor(getResources().getColor(R.color.common_title_text));

		returnButton = addImageButton(getContext(), this, R.drawable.returnbtn_white, R.drawable.returnbtn_clicked, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onReturnClicked();
			}
		}, buttonSize + padding * 2, titleHeight, 0, 0, 1);
		// Top and bottom padding of (titleHeight - buttonSize) / 2 centre the icon vertically in
		// the title bar.
		returnButton.setPadding(padding, (titleHeight - buttonSize) / 2, padding, (titleHeight - buttonSize) / 2);

		// Buttons are placed from the right edge inward: with screenWidth 720, padding 30 and
		// buttonSize 60, "default" sits at x = 630 and "save" at 630 - 120 = 510.
		int buttonX = CommonUtil.screenWidth - padding - buttonSize;
		int buttonY = (titleHeight - buttonSize) / 2;

		defaultButton = addImageButton(getContext(), this, R.drawable.configure_default, R.drawable.configure_default_on, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resetDefault();
			}
		}, buttonSize, buttonSize, buttonX, buttonY, 1);

		buttonX = buttonX - (buttonSize + 2 * padding);
		saveButton = addImageButton(getContext(), this, R.drawable.configure_save, R.drawable.configure_save_click, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveConfig();
			}
		}, buttonSize, buttonSize, buttonX, buttonY, 1);
		// Subclasses add their body views in layoutViews, which runs only after the title bar
		// exists.
		layoutViews();
	}

	/**
	 * INVISIBLE keeps the buttons' space in the layout, while hideAll uses GONE and also hides the
	 * title.
	 */
	public void hideConfigButtons() {
		saveButton.setVisibility(View.INVISIBLE);
		defaultButton.setVisibility(View.INVISIBLE);
	}

	public void hideAll() {
		saveButton.setVisibility(View.GONE);
		defaultButton.setVisibility(View.GONE);
		returnButton.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
	}

	public void onRefresh() {
	}

	public void onStop() {
	}

	/**
	 * Sets the text and shows the buttons but does not change the title view's visibility, so
	 * after hideAll the title stays gone.
	 */
	public void showWithTitle(String title) {
		saveButton.setVisibility(View.VISIBLE);
		defaultButton.setVisibility(View.VISIBLE);
		returnButton.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public void showSaveMode() {
		defaultButton.setVisibility(View.INVISIBLE);
		// The save button takes the default button's own LayoutParams object, so it moves into the
		// rightmost slot.
		AbsoluteLayout.LayoutParams defaultParams = (AbsoluteLayout.LayoutParams) defaultButton.getLayoutParams();
		saveButton.setLayoutParams(defaultParams);
		saveButton.setVisibility(View.VISIBLE);
		returnButton.setVisibility(View.VISIBLE);
	}

	public void showSaveModeWithTitle(String title) {
		defaultButton.setVisibility(View.INVISIBLE);
		AbsoluteLayout.LayoutParams defaultParams = (AbsoluteLayout.LayoutParams) defaultButton.getLayoutParams();
		saveButton.setLayoutParams(defaultParams);
		saveButton.setVisibility(View.VISIBLE);
		returnButton.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public void showTitleOnly(String title) {
		titleView.setText(title);
		saveButton.setVisibility(View.INVISIBLE);
		defaultButton.setVisibility(View.INVISIBLE);
		returnButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores the title given to the constructor and leaves only the return button visible.
	 */
	public void resetTitle() {
		titleView.setText(title);
		saveButton.setVisibility(View.INVISIBLE);
		defaultButton.setVisibility(View.INVISIBLE);
		returnButton.setVisibility(View.VISIBLE);
	}

	public void showAllButtons() {
		saveButton.setVisibility(View.VISIBLE);
		defaultButton.setVisibility(View.VISIBLE);
		returnButton.setVisibility(View.VISIBLE);
	}

	public void showToast(String toastMsg) {
		makeToast(context, toastMsg);
	}

	private static final int SAVE_CONFIG_FINISHED = 1000;
	private static final int TEST_FINISHED = 1001;

	/**
	 * Can be called from any thread: the result is posted to messageHandler and handled on the
	 * thread that built this view.
	 */
	public void notifySaveResult(boolean succ) {
		Message msg = messageHandler.obtainMessage();
		msg.obj = succ;
		msg.what = SAVE_CONFIG_FINISHED;
		messageHandler.sendMessage(msg);
	}

	public void restartPlayer() {
		if (player != null) {
			// Replays the current channel and sets firstPlay back to true, so the next playChannel
			// request counts as a first play.
			preparePlay(player.getPlayerIndex(), true);
		}
	}

	public void notifyTestResult(boolean succ) {
		Message msg = messageHandler.obtainMessage();
		msg.obj = succ;
		msg.what = TEST_FINISHED;
		messageHandler.sendMessage(msg);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread running the constructor, so the
	 * dialog and toast calls below happen on that thread.
	 */
	Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Unboxes the Boolean packed by the notify methods.
			boolean succ = (boolean) msg.obj;
			String text = "";
			switch (msg.what) {
				case SAVE_CONFIG_FINISHED:
					// On a save result, the subclass hooks run first, then a success or failure
					// toast follows.
					dismissSaving();
					onSaveFinished(succ);
					if (succ) {
						text = getContext().getString(R.string.Configure_Save_Succeed);
					} else {
						text = getContext().getString(R.string.Configure_Save_Failed);
					}
					break;
				case TEST_FINISHED:
					if (progressDialog != null)
						progressDialog.dismiss();

					if (succ) {
						text = getContext().getString(R.string.IPC_Test_Success);
					} else {
						text = getContext().getString(R.string.IPC_Test_Fail);
					}
					break;
				default:
					break;
			}
			// A message with any other code shows a toast with empty text.
			showToast(text);
		}
	};

	public void hideDefaultButton() {
		AbsoluteLayout.LayoutParams defaultParams = (AbsoluteLayout.LayoutParams) defaultButton.getLayoutParams();
		defaultButton.setVisibility(View.INVISIBLE);
		// Moves the save button into the slot of the now hidden default button, as showSaveMode
		// does.
		saveButton.setLayoutParams(defaultParams);
	}

	// overridable
	public void dismissSaving() {
	}

	public void onSaveFinished(boolean succ) {
	}

	public void saveConfig() {
	}

	public void resetDefault() {
	}

	/**
	 * The return listener fires only when no child page is open, and it must be set through
	 * setOnClickReturnListener first.
	 */
	public void onReturnClicked() {
		if (childPage == null) {
			returnListener.onReturnClick(this);
		}
	}

	public void playChannel(int channel) {
		// A negative channel is ignored and leaves the player unchanged.
		if (channel < 0) {
			return;
		}
		player.setPlayerIndex(channel);
		player.setServerClient(session.getServerClient());
		player.setServerName(currentDevice.serverName);
		player.setServerAddress(currentDevice.serverAddress);
		player.applyServerInfo();
		// the channel bit mask is 1-based
		if (session.channelMaskValid) {
			// Bit channel - 1 of the mask marks the channel as present: channel 3 tests 1 << 2 =
			// 4, so a mask of 5 (binary 101) allows it and a mask of 2 does not.
			if ((session.channelMask & 1 << (channel - 1)) != 0) {
				player.setActive(true);
				player.startPlay();
				if (session != null)
				{
					session.getServerClient().requestChannel(channel, firstPlay, false, false);
					firstPlay = false;
				}

				return;
			}
		}
		// Reached when the mask is not valid or the channel bit is clear, so the player shows the
		// channel as unavailable.
		player.setUnavailable(true);
	}

	public void preparePlay(int channel, boolean resetFirstPlay) {
		if (player != null) {
			player.setActive(false);
			player.stopPlay();
			// An index of -1 marks the player as idle, while the pre-play index keeps the channel
			// that is about to be requested.
			player.setPlayerIndex(-1);
			player.setPrePlayIndex(channel);
			player.resetView();
			if (session != null)
			{
				// Sends the request with the current firstPlay value before it is reset below.
				session.getServerClient().requestChannel(channel, firstPlay, true, false);
			}
			if (resetFirstPlay) {
				firstPlay = true;
			}

		}
	}

	public void setOnClickReturnListener(OnReturnClickListener l) {
		returnListener = l;
	}

	public void setDefaultEnabled(boolean enable) {
		defaultButton.setEnabled(enable);
	}

	public void onInfo(String ip, String passwd, String baseStream) {
	}

	public void onData(int channelIndex, byte[] data, int length) {
	}

	public void onFrame(int channelIndex, String resolution, byte[] data, int length) {
	}

	public void onPlayerStateChanged(boolean enabled) {
	}

	public void onPacket(int packetIndex, byte[] data, int length) {
	}

	@Override
	public void onPageShow(int index) {
		super.onPageShow(index);
	}

	@Override
	public void onPageHide(int index) {
	}

	public void layoutViews() {
	}
}
