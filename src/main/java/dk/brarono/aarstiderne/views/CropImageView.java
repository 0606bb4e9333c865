package dk.brarono.aarstiderne.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A focused crop view, meaning it will always fill its available space, meaning that parts of the
 * image could be cropped.
 * <p>
 * Use the {@link #setOffset(float, float)} to cause the view to show a different part of the image
 * than it normally does.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Fractions of the spare image along each axis; 0.5 centres the crop.
     */
    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The crop is drawn through the image matrix, which only takes effect with the MATRIX
        // scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable can have other intrinsic dimensions, so the crop is recomputed.
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Set the offset to determine which part of the bitmap to show. Both offsetX and
     * offsetY must be between 0 and 1.
     * <p>
     * Calling this method will cause a update to this view's image matrix.
     *
     * @param offsetY where on the Y axis to show the image, where 0 is the top, and 1 is the bottom
     * @param offsetX where on the X axis to show the image, where 0 is the left, and 1 is the right
     */
    public void setOffset(final float offsetX, final float offsetY) {

        if (offsetX < 0 || offsetY < 0 || offsetX > 1 || offsetY > 1) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        updateMatrix();
    }

    /**
     * Builds a matrix that scales the drawable to cover the padded content area and shifts it by
     * the offsets, so the view is always filled and any overflow is cut off.
     */
    private void updateMatrix() {

        Matrix matrix = new Matrix();

        int viewwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewheight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawablewidth = 0;
        int drawableheight = 0;

        if (getDrawable() != null) {
            drawablewidth = getDrawable().getIntrinsicWidth();
            drawableheight = getDrawable().getIntrinsicHeight();
        }

        float scale;
        // Cross-multiplied ratio check: when the drawable is relatively wider than the view,
        // height decides the scale, otherwise width, so neither side falls short.
        if (drawablewidth * viewheight > drawableheight * viewwidth) {
            scale = (float) viewheight / (float) drawableheight;
        } else {
            scale = (float) viewwidth / (float) drawablewidth;
        }

        // Size of the drawable region, in drawable pixels, that is visible. Example: drawable
        // 200x100 in a 100x100 view gives scale 1, a 100x100 crop, and cropx = (200 - 100) * 0.5 =
        // 50.
        float croppedwidth = viewwidth / scale;
        float croppedheight = viewheight / scale;

        // Position the crop area inside the drawable according to the offsets
        float cropx = (drawablewidth - croppedwidth) * offsetX;
        float cropy = (drawableheight - croppedheight) * offsetY;

        // FILL maps the crop rectangle exactly onto the content area; both rectangles have the
        // same aspect ratio, so nothing is distorted.
        matrix.setRectToRect(
            new RectF(cropx, cropy, cropx + croppedwidth, cropy + croppedheight),
            new RectF(0, 0, viewwidth, viewheight),
            Matrix.ScaleToFit.FILL
        );

        setImageMatrix(matrix);
    }
}
