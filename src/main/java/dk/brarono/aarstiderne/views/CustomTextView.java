/*
 * A text view that applies a font weight and can fade its text color between a default and a
 * highlight color. It can also style one tagged run inside a string. Inflated instances read the
 * font weight, highlight color and optional initial text from their attributes before setting the
 * typeface. The three tag methods strip a pair of markers and span the enclosed range with an
 * accent color, an underline, or a medium font with an absolute size. Text without both markers is
 * set as is, and null or empty text leaves the view unchanged.
 */
package dk.brarono.aarstiderne.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.fonts.Typefaces.FontWeight;

public class CustomTextView extends AppCompatTextView {

    /**
     * Color.WHITE is -1 as an int, and setTextHighlighted treats -1 as unset. So the first
     * highlight change replaces this value with the view's current text color.
     */
    private int defaultColor = android.graphics.Color.WHITE;
    private int highlightColor;
    private boolean highlighted;
    private boolean animationDisabled;
    private int fontStyle = FontWeight.BOOK.getValue();
    private Context context;

    public CustomTextView(Context context) {
        super(context);
        this.applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // Attributes are read by index in the styleable: 0 for the font weight, 1 for the
        // highlight color and 3 for the initial text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);

        try {
            this.fontStyle = a.getInt(0, FontWeight.BOOK.getValue());
            this.highlightColor = a.getColor(1, getContext().getResources().getColor(R.color.white));

            String text = a.getString(3);
            if(text != null) {
                setTextWithHighlight(text);
            }

        } finally {
            a.recycle();
        }

        this.applyFont();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Each layout pass sets animationDisabled back to false, so highlight changes made after
        // layout animate.
        animationDisabled = false;
    }

    private void applyFont() {
        setTypeface(Typefaces.getInstance().getTypeface(this.context, FontWeight.fromValue(fontStyle)));
    }

    public void setFontType(int fontType) {
        fontStyle = fontType;
        applyFont();
    }

    public void setTextHighlighted(boolean highlighted) {

        // Repeating the current state returns at once, so no redundant fade starts.
        if(this.highlighted == highlighted)
            return;

        if(this.defaultColor == -1)
            this.defaultColor = getCurrentTextColor();

        // The colors are boxed because ValueAnimator.ofObject takes objects. ArgbEvaluator then
        // blends each ARGB channel over the 500 ms run.
        Integer startColor = this.highlighted ? this.highlightColor : this.defaultColor;
        Integer endColor = this.highlighted ? this.defaultColor : this.highlightColor;

        if(!animationDisabled) {

            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            anim.setDuration(500);
            anim.addUpdateListener(
                valueAnimator -> setTextColor((int) valueAnimator.getAnimatedValue())
            );
            anim.start();

        } else {

            setTextColor(highlighted ? this.highlightColor : this.defaultColor);
        }

        // The new state is stored immediately rather than when the fade ends, so a second call
        // during a fade starts from the opposite pair of colors.
        this.highlighted = highlighted;
    }

    public void setTextWithHighlight(String text) {

        if (text == null || text.isEmpty())
            return;

        if (text.contains("<b>") && text.contains("</b>")) {

            // Set the text without tags
            String plainText = text.replace("<b>", "");
            plainText = plainText.replace("</b>", "");
            setText(plainText, TextView.BufferType.SPANNABLE);

            // Find where in the text to highlight
            int start = text.indexOf("<b>");
            // Both indices come from the tagged string, so the close-tag index is shifted back by
            // the length of the removed open tag. For "a<b>bc</b>", start is 1 and the close tag
            // is at 6, so end is 6 - 3 = 3, and "bc" in "abc" gets the accent.
            int end = text.indexOf("</b>") - "<b>".length();

            // Apply accent color to the tagged text
            Spannable spannable = (Spannable) getText();
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {

            setText(text);
        }
    }

    public void setTextWithUnderline(String text) {

        if (text == null || text.isEmpty())
            return;

        if (text.contains("<u>") && text.contains("</u>")) {

            // Find where in the text to underline and from where to cut the tags
            int start = text.indexOf("<u>");
            text = text.replace("<u>", "");

            // start is taken before stripping and end after "<u>" is removed, so no offset is
            // needed. For "x<u>yz</u>", start is 1; then "xyz</u>" gives end 3, underlining "yz".
            int end = text.indexOf("</u>");
            text = text.replace("</u>", "");

            Spannable spannable = new SpannableString(text);

            spannable.setSpan(new UnderlineSpan(), start, end, 0);

            setText(spannable);

        } else {

            setText(text);
        }
    }

    public void setTextWithBigSize(String text, int size) {

        if (text == null || text.isEmpty())
            return;

        if (text.contains("<big>") && text.contains("</big>")) {

            // Find where in the text to enlarge and from where to cut the tags
            int start = text.indexOf("<big>");
            text = text.replace("<big>", "");

            int end = text.indexOf("</big>");
            text = text.replace("</big>", "");

            Spannable spannable = new SpannableString(text);

            spannable.setSpan(new FontSpan(this.context, FontWeight.MEDIUM), start, end, 0);
            // Both spans cover the same range. The size is in dip because the second
            // AbsoluteSizeSpan argument is true.
            spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, 0);

            setText(spannable);

        } else {

            setText(text);
        }
    }
}
