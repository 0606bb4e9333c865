/*
 * Adds spacing around RecyclerView items from one dimension resource, with separate rules for
 * grids and linear lists, and can paint the spaced area behind each item. getItemOffsets decides
 * each side with helpers that find an item's column, row or list position; onDraw reuses it to
 * size its rectangles. With includeEdge, the list's outer edges also get spacing.
 */
package dk.brarono.aarstiderne.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// The base call zeroes outRect, which matters because onDraw passes in its reused bounds
		// rect.
		super.getItemOffsets(outRect, view, parent, state);

		if(parent.getLayoutManager() instanceof GridLayoutManager)
		{
			GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

			if(isVertical(layoutManager))
			{
				// In a vertical grid with edges, every item gets top and right spacing, and items
				// that start a row or span the full width also get left spacing.
				if(includeEdge)
				{
					outRect.top = edgeSpacing;
					outRect.right = spacing;

					if(isEndOfRow(layoutManager, view) || isStartOfRow(layoutManager, view))
					{
						outRect.left = spacing;
					}
				}
				else
				{
					// Without edges, the first row gets no top gap, and items that start a row or
					// span the full width get no left gap; with 3 columns of span 1, positions 0
					// and 3 start rows.
					if(!isFirstItem(parent, parent.getLayoutManager(), view))
					{
						outRect.top = edgeSpacing;
					}

					if(!isEndOfRow(layoutManager, view) && !isStartOfRow(layoutManager, view))
					{
						outRect.left = spacing;
					}
				}
			}
			else
			{
				if(includeEdge)
				{
					outRect.left = edgeSpacing;
					outRect.bottom = spacing;

					if(isEndOfRow(layoutManager, view) || isStartOfRow(layoutManager, view))
					{
						outRect.top = spacing;
					}
				}
				else
				{
					// Horizontal grids put edge spacing on each item's left, and also on the right
					// of the adapter's last item.
					outRect.left = edgeSpacing;

					if(isLastItem(parent, view))
					{
						outRect.right = edgeSpacing;
					}

					if(!isEndOfRow(layoutManager, view) && !isStartOfRow(layoutManager, view))
					{
						outRect.bottom = spacing;
					}
				}
			}

		}
		else if(parent.getLayoutManager() instanceof LinearLayoutManager)
		{
			// Linear lists get only vertical gaps: with edges, a top gap on every item plus a
			// bottom gap on the last; otherwise a top gap on all but position 0.
			if(includeEdge)
			{
				outRect.top = edgeSpacing;

				if(isLastItem(parent, view))
				{
					outRect.bottom = edgeSpacing;
				}
			}
			else
			{
				if(!isFirstItem(parent, parent.getLayoutManager(), view))
				{
					outRect.top = edgeSpacing;
				}
			}

		}
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
	{
		super.onDraw(canvas, parent, state);

		// A dividerColor of -1 means no background is drawn.
		if(dividerColor == -1)
			return;

		int childCount = parent.getChildCount();
		for(int i = 0; i < childCount; i++)
		{
			View view = parent.getChildAt(i);
			if(view != null)
			{
				// Offsets are recomputed into bounds for each child, so the rectangle runs from
				// the gap above the view to the gap below it.
				getItemOffsets(bounds, view, parent, state);

				// dividerColor is treated as a color resource id and resolved on every child.
				dividerPaint.setColor(parent.getContext().getResources().getColor(dividerColor));

				int left = parent.getLeft() + parent.getPaddingLeft();
				int top = view.getTop() - bounds.top;
				int right = parent.getRight() + parent.getPaddingRight();
				int bottom = view.getBottom() + bounds.bottom;

				canvas.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}

	public SpacingItemDecoration(Context context, int spacingInDimensionResourceId, boolean includeEdge)
	{
		this.context = context;
		spacing = (int) this.context.getResources().getDimension(spacingInDimensionResourceId);
		edgeSpacing = spacing;
		this.includeEdge = includeEdge;
	}

	public SpacingItemDecoration(Context context, int spacingInDimensionResourceId)
	{
		this.context = context;
		spacing = (int) this.context.getResources().getDimension(spacingInDimensionResourceId);
		edgeSpacing = spacing;
		this.includeEdge = false;
	}

	/**
	 * Walks the spans of all earlier items, and the counter comes back to 0 each time a row's
	 * worth of span has passed. With 3 columns of span 1, items 0, 1 and 2 move it to 2, 1 and 0,
	 * so position 3 starts a row; a full-width item (span 3) leaves it unchanged.
	 */
	private boolean isStartOfRow(GridLayoutManager layoutManager, View view)
	{
		int position = layoutManager.getPosition(view);

		int columnCount = layoutManager.getSpanCount();

		int column = 0;

		for(int i = 0; i < position; i++)
		{
			int span = layoutManager.getSpanSizeLookup().getSpanSize(i);

			column = (column + (columnCount - span)) % columnCount;
		}
		return column == 0;
	}

	/**
	 * For grids this is true for every item in the first span group, not only position 0.
	 */
	private boolean isFirstItem(RecyclerView parent, RecyclerView.LayoutManager layoutManager, View view)
	{
		if(layoutManager instanceof GridLayoutManager)
		{
			GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
			int itemPosition = parent.getChildAdapterPosition(view);
			return spanSizeLookup.getSpanGroupIndex(itemPosition, gridLayoutManager.getSpanCount()) == 0;
		}
		else
		{
			int position = parent.getChildAdapterPosition(view);
			return position == 0;
		}
	}

	private boolean isLastItem(RecyclerView parent, View view)
	{
		int currentItem = parent.getChildAdapterPosition(view);
		int lastItem = parent.getAdapter().getItemCount() - 1;

		return currentItem == lastItem;
	}

	private boolean isVertical(LinearLayoutManager layoutManager)
	{
		return layoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
	}

	/**
	 * True only for items whose span equals the span count, that is, full-width items.
	 */
	private boolean isEndOfRow(GridLayoutManager gridLayoutManager, View view)
	{
		int span = gridLayoutManager.getSpanSizeLookup().getSpanSize(gridLayoutManager.getPosition(view));
		int spanCount = gridLayoutManager.getSpanCount();

		return span == spanCount;
	}

	private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect bounds = new Rect();

	private final Context context;

	private final int spacing;
	private final int edgeSpacing;
	private final boolean includeEdge;
	private int dividerColor = -1;
}
