/*
 * Writes the screen sizes into CommonUtil, builds the help page once, and then swaps whole-window
 * scenes with switchScene. Index 2 builds a new ConfigureView for a device known only by its name,
 * and that page's return listener switches back to index 1. Any other index reuses the help page.
 * The outgoing scene gets onHide before the swap. Back presses go to the current scene and never
 * close the activity here.
 */
package com.tvt.network;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import unnamed.BaseHelpPage;
import unnamed.CommonUtil;
import unnamed.ConfigureView;
import unnamed.LiveViewHelpPage;
import unnamed.OnReturnClickListener;
import unnamed.ServerDevice;

/**
 * The start: opens the help scene. Scene 1 is help, scene 2 the configure page of a device.
 */
public class MainViewActivity extends Activity {
	public boolean interactionEnabled = true;
	private LiveViewHelpPage helpPage;
	private BaseHelpPage currentScene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		CommonUtil.screenWidth = metrics.widthPixels;
		CommonUtil.screenHeight = metrics.heightPixels;
		// Both values take the longer side, so rotation leaves them unchanged. screenSize measures
		// the app's display area, while fullScreenSize measures the real display, which also
		// covers any system bars.
		CommonUtil.screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
		DisplayMetrics real = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(real);
		CommonUtil.fullScreenSize = Math.max(real.widthPixels, real.heightPixels);

		helpPage = new LiveViewHelpPage(this, this);
		helpPage.setLayoutParams(screenParams());
		helpPage.setupViews();
		switchScene("", 1);
	}

	public void switchScene(final String name, int index) {
		BaseHelpPage next = helpPage;
		if (index == 2) {
			ConfigureView configureView = new ConfigureView(this, name);
			configureView.setLayoutParams(screenParams());
			ServerDevice device = new ServerDevice();
			device.setTypeInfo(0, 0, name);
			configureView.setDevice(device);
			configureView.setOnClickReturnListener(new OnReturnClickListener() {
				@Override
				public void onReturnClick(BaseHelpPage page) {
					switchScene(name, 1);
				}
			});
			next = configureView;
		}
		if (currentScene != null) {
			currentScene.onHide();
			// a finished animation would keep the outgoing scene drawn over the new one
			currentScene.clearAnimation();
		}
		currentScene = next;
		setContentView(next);
	}

	@Override
	public void onBackPressed() {
		currentScene.onBackPressed();
	}

	/**
	 * Sizes each scene to the app area recorded at the start of onCreate.
	 */
	private ViewGroup.LayoutParams screenParams() {
		return new ViewGroup.LayoutParams(CommonUtil.screenWidth, CommonUtil.screenHeight);
	}
}
