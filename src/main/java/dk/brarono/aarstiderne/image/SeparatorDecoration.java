package dk.brarono.aarstiderne.image;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SeparatorDecoration extends RecyclerView.ItemDecoration
{
	public SeparatorDecoration(Class<?> skipDividersForTypes, int insetRes, int drawableRes)
	{
		this.skipClass = skipDividersForTypes;
		this.insetRes = insetRes;
		this.drawableRes = drawableRes;
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		// Drawable and inset are resolved once, on the first draw, from the parent's context.
		if(divider == null)
		{
			divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
			dividerPadding = parent.getContext().getResources().getDimensionPixelSize(insetRes);
		}

		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		// Checked after fetching the drawable, so a wrong layout manager still loads resources
		// first.
		if(!(parent.getLayoutManager() instanceof LinearLayoutManager))
			throw new ClassCastException("This divider only works on VERTICAL LinearLayoutManagers");

		final LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
		final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) parent.getAdapter();

		for(int i = 0; i < childCount; i++)
		{
			// Assumes child i is the item at first visible position plus i.
			int current = llm.findFirstVisibleItemPosition() + i;

			// No divider after the final item, since there is no next item to compare.
			if(current + 1 >= parent.getAdapter().getItemCount())
				break;

			Object currentItem = adapter.getAdapterItem(current);
			int nextItemIndex = current + 1;
			Object nextItem = adapter.getAdapterItem(nextItemIndex);

			// No divider next to items of the skipped type
			if(currentItem.getClass() == skipClass || nextItem.getClass() == skipClass)
			{
				continue;
			}

			View child = parent.getChildAt(i);

			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();

			// Only the left edge is inset; the divider runs to the right padding edge.
			divider.setBounds(left + dividerPadding, top, right, bottom);
			divider.draw(c);
		}
	}

	private final int insetRes;
	private final int drawableRes;
	private final Class<?> skipClass;
	private int dividerPadding;
	private Drawable divider;
}
