/*
 * Styles text with one of the app's font weights: the constructor fetches the typeface once from
 * the shared Typefaces cache, and both the measure and draw hooks set it on the paint so measured
 * width matches what is drawn. createSpannable wraps a string or string resource in a
 * SpannableString styled end to end.
 */
package dk.brarono.aarstiderne.fonts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import dk.brarono.aarstiderne.shared.util.StringUtils;

public final class FontSpan extends MetricAffectingSpan
{
	private Typeface typeface;

	public FontSpan(Context context, Typefaces.FontWeight weight)
	{
		typeface = Typefaces.getInstance().getTypeface(context, weight);
	}

	@Override
	public void updateMeasureState(TextPaint p)
	{

		p.setTypeface(typeface);

		// The OR keeps the paint's existing flags while adding subpixel text positioning.
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint tp)
	{
		tp.setTypeface(typeface);

		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	public static SpannableString createSpannable(Context context, Typefaces.FontWeight weight, int stringResourceId)
	{
		return createSpannable(context, weight, context.getString(stringResourceId));
	}

	public static SpannableString createSpannable(Context context, Typefaces.FontWeight weight, String text)
	{
		// Null or empty text becomes "", so the span is then set over 0..0.
		if(StringUtils.isEmpty(text))
			text = "";

		SpannableString spannable = new SpannableString(text);
		// Exclusive bounds mean text later inserted at either end is not styled.
		spannable.setSpan(new FontSpan(context, weight), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;
	}
}
