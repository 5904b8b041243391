/*
 * Callbacks that ImageEditorView makes on its current tool. setup receives the size and the
 * fullScreen flag once the size is known and again on every change, and setBitmap runs whenever
 * the picture is set. onDraw and the five touch methods run only while a picture is present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.tvt.image.edit.ImageEditorView;

/**
 * A tool of the image editor: ImageEditorView hands it its size, picture, draws and touches.
 */
public interface EditTool {
	void onDraw(ImageEditorView editorView, Canvas canvas);

	void onTouchDown(ImageEditorView editorView, MotionEvent event);

	void onPointerDown(ImageEditorView editorView, MotionEvent event);

	void onTouchMove(ImageEditorView editorView, MotionEvent event);

	void onTouchUp(ImageEditorView editorView, MotionEvent event);

	void onPointerUp(ImageEditorView editorView, MotionEvent event);

	void setup(int width, int height, boolean fullScreen);

	void setBitmap(Bitmap bitmap);
}
