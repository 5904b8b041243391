/*
 * Shows a blocky mosaic of the picture wherever the user paints, with two-finger pinches to zoom
 * and pan. setBitmap stores the picture, builds the mosaic and clears stroke history. setup stores
 * the view size and sets mode 1 so the next onDraw fits the picture and fixes baseScale. Touch
 * callbacks move mode between drawing (4) and zooming (2, 3), and record strokes in image
 * coordinates by inverting matrix, so strokes stay on the same pixels as the view zooms. Each
 * frame draws the picture, then masks the mosaic by all strokes and draws it through the same
 * matrix.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.tvt.image.edit.ImageEditorView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MaskPaintTool implements EditTool {
    /**
     * Upper zoom limit as a multiple of baseScale; with 2.0 a pinch can enlarge to at most twice
     * the fitted scale.
     */
    private float maxScale = 2.0F;
    // 0 idle, 1 fit pending, 2 zooming in, 3 zooming out, 4 drawing
    protected int mode;
    private int viewWidth;
    private int viewHeight;
    /**
     * setup sets these equal to the view size; fitBitmap fits the picture into them.
     */
    private int targetWidth;
    private int targetHeight;
    private int imageWidth;
    private int imageHeight;
    /**
     * Brush diameter in screen pixels, set by setBrushSize; also the diameter of the cursor
     * circle.
     */
    private int strokeSize;
    /**
     * strokeSize divided by the current scale, because paths are in image coordinates: strokeSize
     * 40 at scale 0.5 gives 80 image pixels, which shows as 40 on screen.
     */
    private float strokeWidth;
    private float scale;
    /**
     * Scale chosen by fitBitmap; the zoom limits and the snap-back in onPointerUp are relative to
     * it.
     */
    private float baseScale;
    /**
     * Screen translation applied after scaling, kept equal to the one in matrix so each pinch step
     * can build the next translation from it.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Zoom factor applied by the latest pinch move, or 1 when the scale did not change; used to
     * scale the offsets about the midpoint.
     */
    private float scaleRatio;
    private float midX;
    private float midY;
    /**
     * Last sampled point of the current stroke in image coordinates; the next quadTo uses it as
     * its control point.
     */
    private float lastX;
    private float lastY;
    /**
     * Previous pinch midpoint; -1 in both means none is recorded yet, so the first move of a pinch
     * does not pan.
     */
    private float lastMidX = -1;
    private float lastMidY = -1;
    private Bitmap bitmap;
    /**
     * Written by drawStrokes while replaying strokes and copied into each new stroke's
     * eraserActive flag in onTouchDown.
     */
    private boolean hasEraser;
    private Path currentPath;
    private PathStroke currentStroke;
    /**
     * Finger spread at the last applied scale change; the new spread divided by it gives the zoom
     * factor.
     */
    private double lastDistance;
    /**
     * Maps image coordinates to screen; shared by picture drawing, mosaic drawing and touch
     * mapping.
     */
    protected Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    private Paint strokePaint;
    private boolean eraserMode;
    private float[] mappedPoint = new float[2];
    private float[] rawPoint = new float[2];
    /**
     * Set when a pinch takes scale below baseScale; onPointerUp then restores baseScale and
     * centres the picture.
     */
    private boolean needsRecenter;
    private boolean showCursor;
    private boolean fullScreen;
    /**
     * Strokes in drawing order; drawStrokes replays every one of them on every frame.
     */
    private ArrayList<PathStroke> strokes = new ArrayList<PathStroke>();
    /**
     * Cleared whenever a stroke ends, so redo is only offered while no new stroke follows an undo.
     */
    private ArrayList<PathStroke> undoneStrokes = new ArrayList<PathStroke>();
    private ImageEditorView editorView;
    /**
     * Mosaic copy of the picture, the same size as it, built in setBitmap.
     */
    private Bitmap mask;
    private Paint maskPaint;

    /**
     * Builds a new Paint instead of changing the old one: each recorded stroke keeps the paint
     * current when it began, so a new width or eraser mode affects only later strokes. Because the
     * width is strokeSize / scale, this runs again whenever scale settles (fitBitmap, end of a
     * pinch).
     */
    private void initPaint() {
        strokeWidth = strokeSize / scale;
        strokePaint = new Paint();
        strokePaint.setAlpha(0);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        // setColor also sets alpha, so strokes get full coverage; drawStrokes uses the stroke
        // layer only for its alpha, so the hue never reaches the screen.
        strokePaint.setColor(Color.BLUE);
        if (eraserMode) {
            // CLEAR removes earlier strokes from the stroke layer, which hides the mosaic there
            // again.
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            strokePaint.setXfermode(null);
        }
    }

    /**
     * Maps preset sizes to diameters proportional to the screen size against 1136, taking
     * fullScreenSize or screenSize by the flag from setup. Example: size 24 with screenSize 1136
     * gives 40; any unlisted size also gets the size-24 width. Integer division truncates.
     */
    public void setBrushSize(int size) {
        if (fullScreen) {
            switch (size) {
                case 12:
                    strokeSize = CommonUtil.fullScreenSize * 14 / 1136;
                    break;

                case 16:
                    strokeSize = CommonUtil.fullScreenSize * 22 / 1136;
                    break;

                case 20:
                    strokeSize = CommonUtil.fullScreenSize * 30 / 1136;
                    break;

                case 24:
                    strokeSize = CommonUtil.fullScreenSize * 40 / 1136;
                    break;

                case 28:
                    strokeSize = CommonUtil.fullScreenSize * 50 / 1136;
                    break;

                case 32:
                    strokeSize = CommonUtil.fullScreenSize * 60 / 1136;
                    break;

                default:
                    strokeSize = CommonUtil.fullScreenSize * 40 / 1136;
                    break;
            }
        } else {
            switch (size) {
                case 12:
                    strokeSize = CommonUtil.screenSize * 14 / 1136;
                    break;

                case 16:
                    strokeSize = CommonUtil.screenSize * 22 / 1136;
                    break;

                case 20:
                    strokeSize = CommonUtil.screenSize * 30 / 1136;
                    break;

                case 24:
                    strokeSize = CommonUtil.screenSize * 40 / 1136;
                    break;

                case 28:
                    strokeSize = CommonUtil.screenSize * 50 / 1136;
                    break;

                case 32:
                    strokeSize = CommonUtil.screenSize * 60 / 1136;
                    break;

                default:
                    strokeSize = CommonUtil.screenSize * 40 / 1136;
                    break;
            }
        }
        // Before fitBitmap has run, scale is still 0; the width is set properly when fitBitmap
        // calls initPaint.
        strokeWidth = strokeSize / scale;
        initPaint();
    }

    /**
     * Only strokes started after this call use the new mode, because initPaint gives them a new
     * paint.
     */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
        initPaint();
    }

    /**
     * Mode 1 is not changed here, so the picture is refitted on every frame until a touch sets
     * another mode; fitBitmap draws the picture itself and the same matrix draws it again.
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
        // White ring at the view centre with the brush's screen diameter.
        if (showCursor) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, strokeSize / 2,
                    paint);
        }
    }

    /**
     * Allocates two picture-sized layers per frame. Strokes replay into temporaryBitmap in image
     * coordinates; the mosaic is then copied into the other layer and trimmed to the stroke
     * coverage, and that layer is drawn through matrix so it lines up with the picture.
     */
    private void drawStrokes(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap temporaryBitmap =  Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temporaryCanvas = new Canvas(temporaryBitmap);
        for (int i = 0; i < strokes.size(); i++) {
            PathStroke stroke = strokes.get(i);
            // Consecutive strokes can share one paint and this loop changes xfermodes in place, so
            // the first stroke's mode is reset; it is never an eraser, since onTouchDown ignores
            // eraser touches while the list is empty.
            if (i == 0) {
                stroke.paint.setXfermode(null);
            }
            // An eraser stroke gets CLEAR unless its saved flag was true; a painting stroke whose
            // saved flag was true loses its xfermode. hasEraser ends the loop describing the last
            // stroke replayed.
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
        // keep only the parts of the mask covered by the strokes
        if (strokes != null && strokes.size() != 0) {
            // With no strokes the mosaic is not drawn at all, leaving only the picture.
            temporaryCanvas.setBitmap(bitmap);
            temporaryCanvas.drawARGB(0, 0, 0, 0);
            temporaryCanvas.drawBitmap(mask, 0, 0, null);
            maskPaint.reset();
            // DST_IN keeps the mosaic's colour scaled by the stroke layer's alpha: full coverage
            // shows the mosaic, zero coverage or a cleared pixel leaves it transparent.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            temporaryCanvas.drawBitmap(temporaryBitmap, 0, 0, maskPaint);
            maskPaint.setXfermode(null);
            temporaryCanvas.save();
            canvas.drawBitmap(bitmap, matrix, null);
        }
        temporaryBitmap.recycle();
    }

    /**
     * Converts the first pointer's screen position into image coordinates with the inverse of
     * matrix, writing mappedPoint; rebuilt each call because matrix changes with zoom.
     */
    private void mapTouchPoint(MotionEvent event) {
        rawPoint[0] = event.getX();
        rawPoint[1] = event.getY();
        inverseMatrix.reset();
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(mappedPoint, rawPoint);
    }

    /**
     * Starts a stroke only for a single finger, and not for the eraser when nothing has been
     * drawn. The stroke joins strokes at once so it appears while the finger moves.
     */
    @Override
    public void onTouchDown(ImageEditorView editorView, MotionEvent event) {
        if (event.getPointerCount() == 1) {
            if (strokes.size() == 0 && eraserMode) {
                return;
            }
            mapTouchPoint(event);
            mode = 4;
            currentPath = new Path();
            currentStroke = new PathStroke();
            // Shared by reference; a later initPaint replaces strokePaint, so this stroke keeps
            // its width and mode.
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

    /**
     * A second finger starts zoom mode 3 only when the fingers are more than 10 pixels apart;
     * otherwise mode is left as it was.
     */
    @Override
    public void onPointerDown(ImageEditorView editorView, MotionEvent event) {
        lastDistance = distance(event);
        if (lastDistance > 10.0D) {
            this.mode = 3;
        }
    }

    /**
     * Euclidean spread of pointers 0 and 1, so it needs two pointers; offsets of 30 and 40 give
     * 50.
     */
    private double distance(MotionEvent event) {
        float deltaX = Math.abs(event.getX(0) - event.getX(1));
        float deltaY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Ends a drawing stroke: lineTo extends the path to the last sampled point, and for a tap with
     * no moves it adds a zero-length segment that the round cap draws as a dot.
     */
    @Override
    public void onTouchUp(ImageEditorView editorView, MotionEvent event) {
        if (mode == 4) {
            if (strokes.size() == 0 && eraserMode) {
                return;
            }
            mapTouchPoint(event);
            currentPath.lineTo(lastX, lastY);
            // A finished stroke enables undo and discards the redo list.
            editorView.getOperationListener().setUndoEnabled(true);
            undoneStrokes.clear();
            editorView.getOperationListener().setRedoEnabled(false);
            currentPath = null;
            editorView.invalidate();
        }
        // Any gesture, drawing or zooming, ends in idle mode.
        mode = 0;
    }

    @Override
    public void onPointerUp(ImageEditorView editorView, MotionEvent event) {
        // The count still includes the finger being lifted, so 2 means a pinch is ending.
        if (event.getPointerCount() == 2) {
            if (mode == 3 || mode == 2) {
                // Rebuilds the paint so later strokes match the scale the pinch left.
                initPaint();
            }
            if ((mode == 3 || mode == 2) && needsRecenter) {
                scale = baseScale;
                matrix.reset();
                matrix.postScale(scale, scale);
                // Centres at baseScale: a 2000-wide picture at 0.5 in a 1000-wide view is 1000
                // wide with offsetX 0.
                float bitmapWidth = bitmap.getWidth() * scale;
                float bitmapHeight = bitmap.getHeight() * scale;
                float offsetX = (viewWidth - bitmapWidth) / 2;
                float offsetY = (viewHeight - bitmapHeight) / 2;
                matrix.postTranslate(offsetX, offsetY);
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                editorView.invalidate();
                needsRecenter = false;
                initPaint();
            }
            // Clears the midpoint marker so the next pinch starts without a pan jump.
            lastMidX = -1;
            lastMidY = -1;
        }
        mode = 0;
    }

    /**
     * In zoom modes each move sets direction from the spread, clamps the scale, scales about the
     * finger midpoint while following its movement, then keeps the picture covering or centred in
     * the view. In drawing mode it extends the current path.
     */
    @Override
    public void onTouchMove(ImageEditorView editorView, MotionEvent event) {
        double currentDistance;
        if (mode == 3 || mode == 2) {
            updateMidpoint(event);
            currentDistance = distance(event);
            // A growing spread means zoom in (mode 2), otherwise zoom out (mode 3).
            if (currentDistance > lastDistance) {
                mode = 2;
            } else {
                mode = 3;
            }
            scaleRatio = 1;
            // zoom is limited to between half and maxScale times the fitted scale
            if (mode == 2 && scale < maxScale * baseScale
                    || mode == 3 && scale > baseScale / 2) {
                scaleRatio = (float) (currentDistance / lastDistance);
                // Caps at maxScale * baseScale: with baseScale 0.5 the cap is 1.0; scale 0.8 with
                // ratio 1.5 would be 1.2, so the ratio becomes 1.25 and scale 1.0.
                if (scale * scaleRatio > maxScale * baseScale) {
                    scaleRatio = (maxScale * baseScale) / scale;
                    scale = maxScale * baseScale;
                } else if (scale * scaleRatio < baseScale) {
                    needsRecenter = true;
                    // Floor is half of baseScale: with baseScale 0.5, scale 0.3 and ratio 0.5
                    // would give 0.15, so scale becomes 0.25 and the ratio about 0.83.
                    if (scale * scaleRatio < baseScale / 2) {
                        scaleRatio = (baseScale / 2) / scale;
                        scale = baseScale / 2;
                    } else {
                        scale = scale * scaleRatio;
                    }
                } else {
                    scale = scale * scaleRatio;
                }
                // Updated only when a step was applied, so at a limit the spread is still compared
                // with its last applied value.
                lastDistance = currentDistance;
            }
            if (lastMidX == -1 && lastMidY == -1) {
                lastMidX = midX;
                lastMidY = midY;
            }
            // scale around the midpoint and follow its movement
            float offsetX = (midX - lastMidX) + (this.offsetX * scaleRatio + midX * (1 - scaleRatio));
            // Example on either axis: offset 100, ratio 2 and midpoint 300 give 200 - 300 = -100,
            // which keeps the image point under the midpoint at 300.
            float offsetY = (midY - lastMidY) + (this.offsetY * scaleRatio + midY * (1 - scaleRatio));
            lastMidX = midX;
            lastMidY = midY;
            matrix.reset();
            matrix.postScale(scale, scale);
            float bitmapWidth = bitmap.getWidth() * scale;
            float bitmapHeight = bitmap.getHeight() * scale;
            // A picture narrower than the view is centred; a wider one is kept from showing a gap
            // at either edge, so 1500 wide in a 1000-wide view keeps offsetX between -500 and 0.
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
            if (strokes.size() == 0 && eraserMode) {
                return;
            }
            mapTouchPoint(event);
            float deltaX = Math.abs(mappedPoint[0] - lastX);
            float deltaY = Math.abs(mappedPoint[1] - lastY);
            // Any movement in image coordinates adds a segment.
            if (deltaX > 0 || deltaY > 0) {
                // Uses the previous sample as control point and the midpoint to the new one as
                // end, giving a smooth curve through the samples.
                currentPath.quadTo(lastX, lastY,
                        (lastX + mappedPoint[0]) / 2,
                        (lastY + mappedPoint[1]) / 2);
                lastX = mappedPoint[0];
                lastY = mappedPoint[1];
                editorView.invalidate();
            }
        }
    }

    /**
     * Midpoint of pointers 0 and 1 in screen coordinates; needs two pointers.
     */
    private void updateMidpoint(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        midX = (x1 + x2) / 2;
        midY = (y1 + y2) / 2;
    }

    /**
     * An image that fits scales up by the smaller ratio. Otherwise the side exceeding its target
     * in the larger proportion sets the scale. For example, 2000x1000 into 1000x800 gives 0.5
     * and offsetY 150.
     */
    private void fitBitmap(Canvas canvas) {
        if (bitmap != null) {
            matrix.reset();
            float ratioX = 1, ratioY = 1;
            float offsetX = 0, offsetY = 0;
            float scale = 1;
            // A picture that fits is enlarged: 500x400 into 1000x1000 gives ratios 2 and 2.5, so
            // scale 2, size 1000x800 and offsetY 100.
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
                // targetWidth equals viewWidth after setup, so this centres like the other
                // branches.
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
            // Rebuilds the paint so the stroke width matches the new scale.
            initPaint();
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
        // the mosaic: the picture shrunk to blocks, then scaled back up without filtering
        int block = Math.max(1, Math.max(imageWidth, imageHeight) / 32);
        Bitmap blocks = Bitmap.createScaledBitmap(bitmap, Math.max(1, imageWidth / block), Math.max(1, imageHeight / block), false);
        mask = Bitmap.createScaledBitmap(blocks, imageWidth, imageHeight, false);
        maskPaint = new Paint();
    }
}
