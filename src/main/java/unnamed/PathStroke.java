/*
 * A plain holder for one stroke's path and paint and its two eraser flags, with no behaviour of
 * its own.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One recorded stroke of an edit tool, in bitmap coordinates, with the paint it began with.
 */
public class PathStroke {
	public Paint paint;
	public Path path;
	public boolean eraser;
	public boolean eraserActive;
}
