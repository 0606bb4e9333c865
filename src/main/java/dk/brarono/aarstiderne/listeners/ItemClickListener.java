/*
 * Click listener that reports a fixed adapter position and the clicked view to a callback given at
 * construction.
 */
package dk.brarono.aarstiderne.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener
{
	public ItemClickListener(Callback callback, int position)
	{
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		callback.onItemClick(position, v);
	}

	public interface Callback
	{
		void onItemClick(int position, View view);
	}

	final Callback callback;
	final int position;
}
