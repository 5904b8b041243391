/*
 * Lets the user draw coloured freehand strokes over a picture, with two-finger pinches to zoom and
 * pan. setup stores the view size and sets mode 1 so the next onDraw fits the picture and fixes
 * baseScale; setBitmap stores the picture and clears stroke history. Strokes are recorded in image
 * coordinates by inverting matrix, replayed each frame onto one transparent layer and drawn
 * through matrix over the picture. Eraser strokes use CLEAR on that layer, so they remove earlier
 * paint but not the picture. Strokes ended in onTouchUp enable undo and clear redo through the
 * editor view's operation listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.tvt.image.edit.ImageEditorView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class PaintTool implements EditTool {
    /**
     * Upper zoom limit as a multiple of baseScale; with 2.0 the view enlarges to at most twice the
     * fitted scale.
     */
    private float maxScale = 2.0F;
    // 0 idle, 1 fit pending, 2 zooming in, 3 zooming out, 4 drawing
    protected int mode;
    private int viewWidth;
    private int viewHeight;
    /**
     * Set equal to the view size by setup; fitBitmap fits the picture into them.
     */
    private int targetWidth;
    private int targetHeight;
    private int imageWidth;
    private int imageHeight;
    /**
     * Brush diameter in screen pixels, set by setBrushSize.
     */
    private int strokeSize;
    /**
     * Colour for new strokes; stays 0 until setColor is called.
     */
    private int color;
    /**
     * strokeSize divided by scale, since paths are in image coordinates: strokeSize 8 at scale 2
     * gives 4 image pixels, which shows as 8 on screen.
     */
    private float strokeWidth;
    private float scale;
    /**
     * Scale chosen by fitBitmap; the zoom limits and the snap-back in onPointerUp are relative to
     * it.
     */
    private float baseScale;
    /**
     * Translation applied after scaling, kept equal to the one in matrix so each pinch step builds
     * on it.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Zoom factor of the latest pinch move, 1 when the scale did not change.
     */
    private float scaleRatio;
    private float midX;
    private float midY;
    /**
     * Last sampled point of the current stroke in image coordinates, the control point of the next
     * quadTo.
     */
    private float lastX;
    private float lastY;
    /**
     * Previous pinch midpoint; -1 in both means none is recorded, so the first move of a pinch
     * does not pan.
     */
    private float lastMidX = -1.0F;
    private float lastMidY = -1.0F;
    private Bitmap bitmap;
    /**
     * Written by drawStrokes during replay and copied into each new stroke's eraserActive flag.
     */
    private boolean hasEraser;
    private Path currentPath;
    private PathStroke currentStroke;
    /**
     * Finger spread at the last applied scale change.
     */
    private double lastDistance;
    /**
     * Maps image coordinates to screen; shared by picture drawing, stroke layer drawing and touch
     * mapping.
     */
    protected Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    private Paint strokePaint;
    private Paint cursorPaint;
    private boolean eraserMode;
    private float[] mappedPoint = new float[2];
    private float[] rawPoint = new float[2];
    /**
     * Set when a pinch goes below baseScale; onPointerUp then restores baseScale and centres the
     * picture.
     */
    private boolean needsRecenter;
    private boolean showCursor = false;
    private boolean fullScreen = false;
    /**
     * Strokes in drawing order, all replayed on every frame.
     */
    private ArrayList<PathStroke> strokes = new ArrayList<PathStroke>();
    /**
     * Cleared when a new stroke ends, so redo only follows an undo with no drawing between.
     */
    private ArrayList<PathStroke> undoneStrokes = new ArrayList<PathStroke>();
    private ImageEditorView editorView;

    /**
     * Builds a new Paint each time because recorded strokes keep a reference to theirs; a new
     * colour, width or mode affects only later strokes. The width depends on scale, so this runs
     * again after fitting and after a pinch.
     */
    private void initPaint(int color) {
        strokeWidth = strokeSize / scale;
        strokePaint = new Paint();
        strokePaint.setAlpha(0);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        // setColor replaces the alpha set above, so a colour such as 0x80FF0000 draws half
        // transparent.
        strokePaint.setColor(color);
        if (eraserMode) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            strokePaint.setXfermode(null);
        }
    }

    /**
     * initPaint runs while eraserMode may still be true, so the xfermode it set is removed here
     * after eraser mode is turned off.
     */
    public void setColor(int color) {
        this.color = color;
        initPaint(color);
        eraserMode = false;
        strokePaint.setXfermode(null);
    }

    /**
     * Maps the preset sizes 12 to 32 to widths proportional to screen size against 1136. For
     * example, size 20 with a screen size of 2272 gives 12. Integer division truncates:
     * 1000 * 2 / 1136 is 1. Other values use the default branch.
     */
    public void setBrushSize(int size) {
        if (fullScreen) {
            switch (size) {
                case 12:
                    strokeSize = CommonUtil.fullScreenSize * 2 / 1136;
                    break;

                case 16:
                    strokeSize = CommonUtil.fullScreenSize * 4 / 1136;
                    break;

                case 20:
                    strokeSize = CommonUtil.fullScreenSize * 6 / 1136;
                    break;

                case 24:
                    strokeSize = CommonUtil.fullScreenSize * 8 / 1136;
                    break;

                case 28:
                    strokeSize = CommonUtil.fullScreenSize * 10 / 1136;
                    break;

                case 32:
                    strokeSize = CommonUtil.fullScreenSize * 12 / 1136;
                    break;

                default:
                    strokeSize = CommonUtil.fullScreenSize * 8 / 1136;
                    break;
            }
        } else {
            switch (size) {
                case 12:
                    strokeSize = CommonUtil.screenSize * 2 / 1136;
                    break;

                case 16:
                    strokeSize = CommonUtil.screenSize * 4 / 1136;
                    break;

                case 20:
                    strokeSize = CommonUtil.screenSize * 6 / 1136;
                    break;

                case 24:
                    strokeSize = CommonUtil.screenSize * 8 / 1136;
                    break;

                case 28:
                    strokeSize = CommonUtil.screenSize * 10 / 1136;
                    break;

                case 32:
                    strokeSize = CommonUtil.screenSize * 12 / 1136;
                    break;

                default:
                    strokeSize = CommonUtil.screenSize * 8 / 1136;
                    break;
            }
        }
        // Before fitBitmap has run, scale is still 0; fitBitmap's initPaint call sets the width
        // properly.
        strokeWidth = strokeSize / scale;
        initPaint(color);
    }

    /**
     * Only strokes started after this call erase or paint by the new mode.
     */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
        initPaint(color);
    }

    /**
     * Mode 1 is not changed here, so the picture is refitted on every frame until a touch sets
     * another mode.
     */
    @Override
    public void onDraw(ImageEditorView editorView, Canvas canvas) {
        if (mode == 1) {
            fitBitmap(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, null);
            }
        } else {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, null);
            }
        }
        if (bitmap != null) {
            drawStrokes(canvas);
        }
        if (showCursor)
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, strokeSize / 2, cursorPaint);
    }

    /**
     * Replays all strokes onto a fresh picture-sized transparent layer in image coordinates, then
     * draws it through matrix. Because erasers clear this layer only, the picture underneath shows
     * through where they pass.
     */
    private void drawStrokes(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temporaryCanvas = new Canvas(bitmap);
        for (int i = 0; i < strokes.size(); i++) {
            PathStroke stroke = strokes.get(i);
            // Consecutive strokes can share a paint whose xfermode this loop changes in place, so
            // the first stroke is reset; it is never an eraser because onTouchDown ignores eraser
            // touches while the list is empty.
            if (i == 0) {
                stroke.paint.setXfermode(null);
            }
            // An eraser stroke gets CLEAR unless its saved flag was true; a painting stroke with a
            // true saved flag loses its xfermode. hasEraser ends up describing the last stroke
            // replayed.
            if (stroke.eraser) {
                if (!stroke.eraserActive) {
                    stroke.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    hasEraser = true;
                }
            } else {
                if (stroke.eraserActive) {
                    stroke.paint.setXfermode(null);
                }
                hasEraser = false;
            }
            temporaryCanvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.drawBitmap(bitmap, matrix, null);
        bitmap.recycle();
    }

    /**
     * Maps the first pointer from screen to image coordinates through the inverse of matrix,
     * writing mappedPoint.
     */
    private void mapTouchPoint(MotionEvent event) {
        rawPoint[0] = event.getX();
        rawPoint[1] = event.getY();
        inverseMatrix.reset();
        matrix.invert(inverseMatrix);
        this.inverseMatrix.mapPoints(mappedPoint, rawPoint);
    }

    /**
     * Starts a stroke only for a single finger, and not for the eraser when nothing has been
     * drawn; it joins strokes at once so it shows while drawing.
     */
    @Override
    public void onTouchDown(ImageEditorView editorView, MotionEvent event) {
        if (event.getPointerCount() == 1) {
            if (strokes.size() != 0 || !eraserMode) {
                mapTouchPoint(event);
                mode = 4;
                currentPath = new Path();
                currentStroke = new PathStroke();
                currentStroke.paint = strokePaint;
                currentStroke.path = currentPath;
                currentStroke.eraser = eraserMode;
                currentStroke.eraserActive = hasEraser;
                currentPath.moveTo(mappedPoint[0], mappedPoint[1]);
                lastX = mappedPoint[0];
                lastY = mappedPoint[1];
                strokes.add(currentStroke);
            }
        }
    }

    /**
     * A second finger enters zoom mode 3 only when more than 10 pixels from the first; otherwise
     * mode is unchanged.
     */
    @Override
    public void onPointerDown(ImageEditorView editorView, MotionEvent event) {
        lastDistance = distance(event);
        if (lastDistance > 10.0D) {
            mode = 3;
        }
    }

    /**
     * Spread of pointers 0 and 1; offsets of 6 and 8 give 10, which is not enough to start a zoom.
     */
    private double distance(MotionEvent event) {
        float deltaX = Math.abs(event.getX(0) - event.getX(1));
        float deltaY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Ends a drawing stroke: lineTo extends it to the last accepted sample, and a tap with no
     * moves becomes a round dot.
     */
    @Override
    public void onTouchUp(ImageEditorView editorView, MotionEvent event) {
        if (mode == 4) {
            if (strokes.size() == 0 && eraserMode) {
                return;
            }
            mapTouchPoint(event);
            currentPath.lineTo(lastX, lastY);
            // A new stroke makes undo available and drops anything that could be redone.
            editorView.getOperationListener().setUndoEnabled(true);
            undoneStrokes.clear();
            editorView.getOperationListener().setRedoEnabled(false);
            currentPath = null;
            editorView.invalidate();
        }
        mode = 0;
    }

    /**
     * The lifted finger is still counted, so 2 means a pinch is ending; the paint is rebuilt for
     * the new scale and, after zooming below baseScale, the picture is centred again at baseScale.
     */
    @Override
    public void onPointerUp(ImageEditorView editorView, MotionEvent event) {
        if (event.getPointerCount() == 2) {
            if (mode == 3 || mode == 2) {
                initPaint(color);
            }
            if ((mode == 3 || mode == 2) && needsRecenter) {
                scale = baseScale;
                matrix.reset();
                matrix.postScale(scale, scale);
                float bitmapWidth = bitmap.getWidth() * scale;
                float bitmapHeight = bitmap.getHeight() * scale;
                float offsetX = (viewWidth - bitmapWidth) / 2;
                float offsetY = (viewHeight - bitmapHeight) / 2;
                matrix.postTranslate(offsetX, offsetY);
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                editorView.invalidate();
                needsRecenter = false;
                initPaint(color);
            }
            // Clears the midpoint marker so the next pinch starts without a pan jump.
            lastMidX = -1.0F;
            lastMidY = -1.0F;
        }
        mode = 0;
    }

    /**
     * In zoom modes each move picks a direction from the spread, clamps scale between half and
     * maxScale times baseScale, scales about the finger midpoint while panning with it, and keeps
     * the picture covering or centred in the view. In drawing mode it adds a smoothed segment.
     */
    @Override
    public void onTouchMove(ImageEditorView editorView, MotionEvent event) {
        if (mode == 3 || mode == 2) {
            updateMidpoint(event);
            double currentDistance = distance(event);
            if (currentDistance > lastDistance) {
                mode = 2;
            } else {
                mode = 3;
            }
            scaleRatio = 1.0F;
            // zoom is limited to between half and maxScale times the fitted scale
            if (mode == 2 && scale < maxScale * baseScale
                    || mode == 3 && scale > baseScale / 2.0F) {
                scaleRatio = (float) (currentDistance / lastDistance);
                // Example cap: baseScale 1 gives a limit of 2; scale 1.6 with ratio 1.5 would
                // reach 2.4, so the ratio becomes 1.25 and scale 2.
                if (scale * scaleRatio > maxScale * baseScale) {
                    scaleRatio = maxScale * baseScale / scale;
                    scale = maxScale * baseScale;
                } else if (scale * scaleRatio < baseScale) {
                    needsRecenter = true;
                    // Example floor: baseScale 1, scale 0.8 and ratio 0.5 would give 0.4, so scale
                    // becomes 0.5 and the ratio 0.625.
                    if (scale * scaleRatio < baseScale / 2.0F) {
                        scaleRatio = baseScale / 2.0f / scale;
                        scale = baseScale / 2.0f;
                    } else {
                        scale = scale * scaleRatio;
                    }
                } else {
                    scale = scale * scaleRatio;
                }
                // Updated only when a step was applied, so at a limit the spread keeps its last
                // applied reference.
                lastDistance = currentDistance;
            }
            if (lastMidX == -1.0F && lastMidY == -1.0F) {
                lastMidX = midX;
                lastMidY = midY;
            }
            // scale around the midpoint and follow its movement
            float offsetX = (midX - lastMidX) + (this.offsetX * scaleRatio + midX * (1.0F - scaleRatio));
            // With offset 50, ratio 0.5 and midpoint 250, 25 + 125 = 150 keeps the image point
            // under the midpoint in place.
            float offsetY = (midY - lastMidY) + (this.offsetY * scaleRatio + midY * (1.0F - scaleRatio));
            lastMidX = midX;
            lastMidY = midY;
            matrix.reset();
            matrix.postScale(scale, scale);
            float bitmapWidth = bitmap.getWidth() * scale;
            float bitmapHeight = bitmap.getHeight() * scale;
            // A narrower picture is centred; a wider one is held so no gap opens at either edge.
            if (bitmapWidth < viewWidth) {
                offsetX = (viewWidth - bitmapWidth) / 2;
            } else {
                if (offsetX > 0) {
                    offsetX = 0;
                } else if (viewWidth - offsetX > bitmapWidth) {
                    offsetX = viewWidth - bitmapWidth;
                }
            }
            if (bitmapHeight < viewHeight) {
                offsetY = (viewHeight - bitmapHeight) / 2;
            } else {
                if (offsetY > 0) {
                    offsetY = 0;
                } else if (viewHeight - offsetY > bitmapHeight) {
                    offsetY = viewHeight - bitmapHeight;
                }
            }
            matrix.postTranslate(offsetX, offsetY);
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            editorView.invalidate();
        } else if (mode == 4) {
            if (strokes.size() != 0 || !eraserMode) {
                mapTouchPoint(event);
                float deltaX = Math.abs(mappedPoint[0] - lastX);
                float deltaY = Math.abs(mappedPoint[1] - lastY);
                // The 4-pixel threshold is in image coordinates: at scale 0.5 a move of 2 screen
                // pixels already qualifies, and smaller moves add no segment.
                if (deltaX >= 4 || deltaY >= 4) {
                    // Control at the previous sample, end at the midpoint to the new one, so the
                    // curve passes smoothly through the samples.
                    currentPath.quadTo(lastX, lastY, (lastX + mappedPoint[0]) / 2,
                            (lastY + mappedPoint[1]) / 2);
                    lastX = mappedPoint[0];
                    lastY = mappedPoint[1];
                    editorView.invalidate();
                }
            }
        }
    }

    private void updateMidpoint(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        midX = (x1 + x2) / 2;
        midY = (y1 + y2) / 2;
    }

    /**
     * Computes the initial scale and centring. An image that fits is scaled up by the smaller
     * ratio. Otherwise the side that exceeds its target in the larger proportion sets the scale.
     * For example, 2000x1000 into 1000x800 gives scale 0.5, a 1000x500 image and offsetY 150.
     */
    private void fitBitmap(Canvas canvas) {
        if (bitmap != null) {
            matrix.reset();
            float ratioX = 1.0f;
            float ratioY = 1.0f;
            float offsetX = 0;
            float offsetY = 0;
            float scale = 1.0F;
            // A picture that fits is enlarged: 400x300 into 800x800 gives ratios 2 and about 2.67,
            // so scale 2, size 800x600 and offsetY 100.
            if (imageWidth <= targetWidth && imageHeight <= targetHeight) {
                ratioX = targetWidth / (1.0f * imageWidth);
                ratioY = targetHeight / (1.0f * imageHeight);
                scale = Math.min(ratioX, ratioY);
                offsetY = (viewHeight - imageHeight * scale) / 2;
                offsetX = (viewWidth - imageWidth * scale) / 2;
            } else if (imageWidth / (1.0f * targetWidth) > imageHeight / (1.0f * targetHeight)) {
                ratioX = targetWidth / (1.0f * imageWidth);
                scale = ratioX;
                offsetY = (viewHeight - imageHeight * scale) / 2;
                offsetX = (viewWidth - imageWidth * scale) / 2;
            } else {
                ratioY = targetHeight / (1.0f * imageHeight);
                scale = ratioY;
                offsetY = (viewHeight - imageHeight * scale) / 2;
                // targetWidth equals viewWidth after setup, so this centres horizontally like the
                // other branches.
                offsetX = (targetWidth - imageWidth * scale) / 2;
            }
            matrix.postScale(scale, scale);
            matrix.postTranslate(offsetX, offsetY);
            this.offsetY = offsetY;
            this.offsetX = offsetX;
            // baseScale is recomputed on every fit, and the zoom limits follow it.
            baseScale = scale;
            this.scale = baseScale;
            canvas.drawBitmap(bitmap, matrix, null);
            // Rebuilds the paint so the stroke width follows the fitted scale.
            initPaint(color);
        }
    }

    @Override
    public void setup(int width, int height, boolean fullScreen) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.targetWidth = width;
        this.targetHeight = height;
        this.mode = 1;
        this.fullScreen = fullScreen;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // A new picture starts with no strokes and nothing to redo.
        strokes = new ArrayList<PathStroke>();
        undoneStrokes = new ArrayList<PathStroke>();
    }
}
