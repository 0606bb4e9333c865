/*
 * Maps the app's two font weights to font resources and loads each Typeface once, keeping it in a
 * map locked on itself so concurrent callers share one load. getInstance lazily creates one shared
 * object, which FontSpan reads typefaces from.
 */
package dk.brarono.aarstiderne.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.shared.util.LogUtil;

import java.util.WeakHashMap;

public final class Typefaces
{
	public enum FontWeight
	{
		BOOK(1, R.font.gothamrnd_book),
		MEDIUM(2, R.font.gothamrnd_medium);

		private final int value;
		private final int fontRes;

		FontWeight(int value, int fontRes)
		{
			this.value = value;
			this.fontRes = fontRes;
		}

		/**
		 * Returns the fontweight associated with the value
		 */
		public static FontWeight fromValue(int fontWeightValue)
		{
			// Any value other than 1 or 2 falls back to MEDIUM; for example, 0 or 3 gives MEDIUM.
			switch(fontWeightValue)
			{
				case 1:
					return FontWeight.BOOK;
				case 2:
					return FontWeight.MEDIUM;
				default:
					return FontWeight.MEDIUM;
			}
		}

		/**
		 * Returns the value of the font weight
		 */
		public int getValue()
		{
			return this.value;
		}
	}

	private final WeakHashMap<FontWeight, Typeface> cache = new WeakHashMap<>(2);
	private static Typefaces instance;

	public Typeface getTypeface(Context context, FontWeight fontWeight)
	{
		synchronized(cache)
		{
			// A failed load is not stored, so the next call tries again; fonts are loaded through
			// MainApplication's context.
			if(!cache.containsKey(fontWeight))
			{
				Typeface t;
				try
				{
					t = ResourcesCompat.getFont(MainApplication.getAppContext(), fontWeight.fontRes);
					cache.put(fontWeight, t);
				} catch(Exception e)
				{

					LogUtil.logError("Typefaces", "Could not get typeface because " + e.getMessage());
					// Callers get null whenever the font cannot be loaded.
					return null;
				}
			}

			return cache.get(fontWeight);
		}
	}

	public static Typefaces getInstance()
	{
		if(instance == null)
			instance = new Typefaces();
		return instance;
	}
}
