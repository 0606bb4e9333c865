/*
 * Sizes a collapsing toolbar layout so that its height follows its width at a fixed ratio read
 * from layout attributes. The attribute constructors load the ratio before any measuring.
 * onMeasure then passes both sizes to the parent as exact specs.
 */
package dk.brarono.aarstiderne.widgets

import android.content.Context
import android.support.design.widget.CollapsingToolbarLayout
import android.util.AttributeSet
import android.view.View
import com.aarstiderne.android.R

class AspectRatioCollapsingToolbarLayout : CollapsingToolbarLayout {

    /**
     * Both ratio parts default to 1, so a layout built in code without attributes measures square.
     */
    private var widthRatio = 1
    private var heightRatio = 1

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(context = context, attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context = context, attrs = attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioCollapsingToolbarLayout)

        widthRatio = typeArray.getInt(1, 1)
        heightRatio = typeArray.getInt(0, 1)

        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Integer division rounds down: a width of 1080 at 16:9 gives 1080*9/16 = 607.
        val height = width * heightRatio / widthRatio

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
