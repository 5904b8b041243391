/*
 * Launches the activity named by the package manager's launch intent and lets queued main-looper
 * work run. It then saves a PNG of the whole window and prints the first text found in the content
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the README says: not part of the test run.
 * Launches the manifest's launcher activity, runs the main looper, writes target/start.png of
 * the window and prints the title shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Runs the tasks posted to the main looper during setup, so that the drawing includes
		// their effects.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = HelpPageTest.drawn(activity.getWindow().getDecorView());
		// Throws if the target folder does not exist, because FileOutputStream does not create
		// folders.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Title shown: " + LaunchTest.firstText(activity.findViewById(android.R.id.content)));
	}
}
