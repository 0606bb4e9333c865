package dk.brarono.aarstiderne.listeners;

import android.support.design.widget.TabLayout;

/**
 * A nothing implementation of TabLayout.OnTabSelectedListener; subclasses override only the events
 * they need.
 */
public abstract class TabSelectedAdapter implements TabLayout.OnTabSelectedListener
{
	/**
	 * Every callback is empty. The class is abstract although none of its methods are.
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{
	}
}
