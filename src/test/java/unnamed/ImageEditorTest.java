/*
 * Drives the image editor view under Robolectric with synthetic touches and reads the results back
 * from pixels drawn to an offscreen bitmap. editor builds a view on a fresh activity and hooks a
 * listener that appends each undo and redo state to operations. It installs the tool before the
 * picture and lays the view out. draw renders the current state, and event and drag build the
 * touch sequences. Each test starts from the reference screen sizes, which brushSizePresets
 * overrides to check that the presets scale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.tvt.image.edit.ImageEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pen and the mosaic brush in the image editor, with real touches, read from drawn pixels. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
	/**
	 * Shared by the listener and the assertions. It stays empty until an edit reports undo or redo
	 * state, so an empty string shows that no edit was started.
	 */
	final StringBuilder operations = new StringBuilder();
	ImageEditorView view;

	@Before
	public void referenceScreen() {
		// These are static fields, so each test sets them before it builds its tool.
		CommonUtil.screenSize = 1136;
		CommonUtil.fullScreenSize = 1136;
	}

	ImageEditorView editor(EditTool tool, Bitmap picture, int width, int height) {
		view = new ImageEditorView(Robolectric.buildActivity(Activity.class).setup().get());
		view.setOperationListener(new ImageEditorView.OperationListener() {
			@Override
			public void setUndoEnabled(boolean enabled) {
				operations.append("undo=").append(enabled).append(' ');
			}

			@Override
			public void setRedoEnabled(boolean enabled) {
				operations.append("redo=").append(enabled).append(' ');
			}
		});
		view.setEditTool(tool);
		view.setBitmap(picture);
		view.layout(0, 0, width, height);
		draw();
		return view;
	}

	/**
	 * Renders into a new bitmap of the view's laid-out size, which starts fully transparent, so
	 * pixels the picture does not cover read 0.
	 */
	Bitmap draw() {
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		return screen;
	}

	static Bitmap solid(int width, int height, int color) {
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		return picture;
	}

	/**
	 * Takes x, y pairs, one per pointer, with pointer ids 0, 1, ... in order. For example,
	 * event(ACTION_MOVE, 0, 100, 200, 100) puts pointer 0 at (0, 100) and pointer 1 at (200, 100).
	 * Times, meta state and flags are 0, and precision is 1.
	 */
	static MotionEvent event(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Makes a horizontal stroke at height y: down at the first x, a move to each later x, and up
	 * again at the last x. With a single x this is a tap.
	 */
	void drag(float y, float... xs) {
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, xs[0], y));
		for (int i = 1; i < xs.length; i++) {
			view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, xs[i], y));
		}
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, xs[xs.length - 1], y));
	}

	/** The picture is fitted, a drag draws in the pen's colour on it, the eraser removes the stroke only. */
	@Test
	public void penDrawsAndErases() {
		PaintTool pen = new PaintTool();
		editor(pen, solid(100, 50, Color.RED), 200, 200);
		// 100 x 50 into 200 x 200: scale 2, centred from y 50 to 150
		assertEquals(Color.RED, draw().getPixel(100, 60));
		assertEquals(0, draw().getPixel(100, 20));
		pen.setColor(Color.BLUE);
		pen.setBrushSize(32);
		drag(100, 20, 60, 100, 140, 180);
		assertEquals("undo=true redo=false ", operations.toString());
		assertEquals(Color.BLUE, draw().getPixel(100, 100));
		// The stroke along row 100 does not reach row 60, so the picture still shows there.
		assertEquals(Color.RED, draw().getPixel(100, 60));

		pen.setEraserMode(true);
		drag(100, 20, 60, 100, 140, 180);
		// The eraser passes along the same row and uncovers the red picture beneath the stroke.
		assertEquals(Color.RED, draw().getPixel(100, 100));
	}

	/** An eraser with no strokes starts nothing; a pinch zooms up to twice the fitted scale and no further. */
	@Test
	public void eraserWithoutStrokesAndZoomLimit() {
		PaintTool pen = new PaintTool();
		editor(pen, solid(100, 50, Color.RED), 200, 200);
		pen.setEraserMode(true);
		drag(100, 20, 100, 180);
		assertEquals("", operations.toString());

		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 80, 100));
		// The second finger goes down, with pointer index 1 in the action's index bits. The two
		// fingers start 40 apart.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 100, 120, 100));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 100, 200, 100));
		// The fingers spread from 40 to 200 and then to 400 apart, asking for 5 and then 10 times
		// the start scale. The matrix stops at 4, which is twice the fitted scale of 2.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -100, 100, 300, 100));
		float[] values = new float[9];
		pen.matrix.getValues(values);
		assertEquals(4f, values[Matrix.MSCALE_X], 0.001f);
		// zoomed, the picture covers what was empty above it
		assertEquals(Color.RED, draw().getPixel(100, 20));
	}

	/** The brush size presets scale with the screen; other sizes take the default. */
	@Test
	public void brushSizePresets() {
		// Five times the reference screen and twice the reference full screen. A 200 x 200 picture
		// in a 200 x 200 view fits at scale 1, so the drawn widths are in screen pixels.
		CommonUtil.screenSize = 1136 * 5;
		CommonUtil.fullScreenSize = 1136 * 2;
		PaintTool pen = new PaintTool();
		editor(pen, solid(200, 200, Color.WHITE), 200, 200);
		pen.setColor(Color.BLACK);
		int[] sizes = {12, 32, 99};
		// Expected drawn widths in pixels: 12 and 32 are presets, while 99 is not and takes the
		// default, drawn 40 wide.
		int[] widths = {10, 60, 40};
		int[] rows = {20, 90, 170};
		for (int i = 0; i < 3; i++) {
			pen.setBrushSize(sizes[i]);
			drag(rows[i], 50, 100, 150);
		}
		Bitmap screen = draw();
		for (int i = 0; i < 3; i++) {
			int dark = 0;
			// Counts dark pixels down column 100, from 30 rows above each stroke to 34 below,
			// clamped to the view. For row 20 that is rows 0 to 54. On the white picture a black
			// stroke has red below 128.
			for (int y = Math.max(0, rows[i] - 30); y < Math.min(200, rows[i] + 35); y++) {
				dark += Color.red(screen.getPixel(100, y)) < 128 ? 1 : 0;
			}
			assertTrue("preset " + sizes[i] + " drew " + dark, Math.abs(dark - widths[i]) <= 2);
		}
	}

	/** A picture larger than the view is fitted whole, by the side that overflows in the larger proportion; a tool with no picture yet draws and takes a touch. */
	@Test
	public void fitAndToolWithoutPicture() {
		// The height overflows by a factor of 2 and the width only by 1.6, so the height sets the
		// scale.
		for (EditTool tool : new EditTool[] {new PaintTool(), new MaskPaintTool()}) {
			editor(tool, solid(320, 200, Color.RED), 200, 100);
			// 320 x 200 into 200 x 100: scale 0.5, 160 x 100 from x 20 to 180
			assertEquals(Color.RED, draw().getPixel(100, 99));
			assertEquals(0, draw().getPixel(10, 50));
		}
		for (EditTool tool : new EditTool[] {new PaintTool(), new MaskPaintTool()}) {
			// No picture is set here, and setup, a draw and a touch must all pass without
			// throwing.
			tool.setup(100, 100, false);
			tool.onDraw(view, new Canvas(solid(100, 100, Color.WHITE)));
			tool.onTouchDown(view, event(MotionEvent.ACTION_DOWN, 10, 10));
		}
	}

	/** The mosaic shows where the brush passed and the plain picture elsewhere; the eraser hides it again. */
	@Test
	public void mosaicBrushRevealsAndErases() {
		// Red follows x and green follows y, so neighbouring pixels differ and a mosaic block
		// shows up as equal colours.
		Bitmap picture = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 320; x++) {
			for (int y = 0; y < 320; y++) {
				picture.setPixel(x, y, Color.rgb(x * 255 / 320, y * 255 / 320, 128));
			}
		}
		MaskPaintTool brush = new MaskPaintTool();
		// 320 into 320 fits at scale 1, so screen and picture coordinates match.
		editor(brush, picture, 320, 320);
		brush.setBrushSize(32);
		drag(164, 20, 100, 200, 300);
		assertEquals("undo=true redo=false ", operations.toString());
		Bitmap screen = draw();
		// one mosaic block: the same colour across it on the stroke, the picture's gradient off it
		assertEquals(screen.getPixel(101, 162), screen.getPixel(108, 167));
		assertNotEquals(screen.getPixel(101, 22), screen.getPixel(108, 27));
		assertEquals(picture.getPixel(108, 27), screen.getPixel(108, 27));

		brush.setEraserMode(true);
		// The erasing stroke runs wider, from 10 to 310, than the brush stroke from 20 to 300.
		drag(164, 10, 100, 200, 310);
		assertEquals(picture.getPixel(108, 167), draw().getPixel(108, 167));
	}
}
