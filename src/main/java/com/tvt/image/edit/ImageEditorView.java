/*
 * Forwards what a picture editor needs to a pluggable EditTool: the view's size through setup, the
 * picture through setBitmap, drawing through onDraw, and each touch action through its matching
 * method. The tool and the bitmap can be set in either order, because whichever arrives second
 * passes the other's state on to the tool. Drawing and touches reach the tool only while both a
 * tool and a bitmap are present.
 */
package com.tvt.image.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import unnamed.EditTool;

/**
 * Shows a picture being edited: hands its size, picture, draws and touches to the current tool.
 */
public class ImageEditorView extends View {
	private EditTool editTool;
	private Bitmap bitmap;
	private OperationListener operationListener;
	/**
	 * Read only when setup is called, so a change reaches the tool at the next size change or the
	 * next setEditTool.
	 */
	public boolean fullScreen = false;

	public ImageEditorView(Context context) {
		super(context);
	}

	public void setEditTool(EditTool tool) {
		editTool = tool;
		// Before the first layout the size is 0 x 0, so setup waits for onSizeChanged.
		if (getWidth() > 0 && getHeight() > 0) {
			tool.setup(getWidth(), getHeight(), fullScreen);
		}
		if (bitmap != null) {
			tool.setBitmap(bitmap);
		}
		invalidate();
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (editTool != null) {
			editTool.setBitmap(bitmap);
		}
		invalidate();
	}

	public OperationListener getOperationListener() {
		return operationListener;
	}

	public void setOperationListener(OperationListener listener) {
		operationListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (editTool != null) {
			editTool.setup(w, h, fullScreen);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (editTool != null && bitmap != null) {
			editTool.onDraw(this, canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false for ACTION_DOWN means this view receives none of the rest of that
		// gesture.
		if (editTool == null || bitmap == null) {
			return false;
		}
		// getActionMasked strips the pointer index, so a second finger going down or up matches
		// the POINTER cases.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				editTool.onTouchDown(this, event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				editTool.onPointerDown(this, event);
				break;
			case MotionEvent.ACTION_MOVE:
				editTool.onTouchMove(this, event);
				break;
			case MotionEvent.ACTION_UP:
				editTool.onTouchUp(this, event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				editTool.onPointerUp(this, event);
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Told by the tools when undo and redo become possible or not.
	 */
	public interface OperationListener {
		void setUndoEnabled(boolean enabled);

		void setRedoEnabled(boolean enabled);
	}
}
