/*
 * Returns Glide's request manager for a context, cast to GlideRequests.
 */
package dk.brarono.aarstiderne.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper
{
	public static GlideRequests getGlideApp(Context context)
	{
		return (GlideRequests) Glide.with(context);
	}
}
