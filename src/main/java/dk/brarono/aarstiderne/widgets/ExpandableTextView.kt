package dk.brarono.aarstiderne.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

class ExpandableTextView : AppCompatTextView {

    companion object {}

    var readMoreText = ""
        set(value) {
            field = value
            // The layout is not available until the view is laid out, so ellipsizing waits for the
            // next layout pass. The listener removes itself, so it runs once per assignment.
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
                override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                    view.removeOnLayoutChangeListener(this)
                    ellipsize()
                }
            })
        }

    var readMoreColor = 0

    private val textBounds = Rect()
    private val paint = Paint()

    /**
     * The first non-blank text set, kept from then on. A layout's text counts: the super
     * constructor sets it, and Kotlin stores no default null over it afterwards.
     */
    private var storedText: CharSequence? = null

    constructor(context: Context) : super(context) {
        // Tapping lifts the line limit and restores the captured text.
        this.setOnClickListener { maxLines = Int.MAX_VALUE; text = storedText }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setOnClickListener { maxLines = Int.MAX_VALUE; text = storedText }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setOnClickListener { maxLines = Int.MAX_VALUE; text = storedText }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)

        if (!text.isNullOrBlank() && storedText == null) storedText = text
    }

    // Replaces the ellipsized tail of the last visible line with "… " followed by the coloured read-more text
    @SuppressLint("SetTextI18n")
    private fun ellipsize() {
        // Nothing to do when there is no layout yet or the last visible line is not ellipsized.
        if (layout == null
                || layout.getEllipsisCount(Math.min(maxLines, layout.lineCount) - 1) == 0) {
            return
        }

        val ellStart = layout.getLineStart(lineCount - 1) + layout.getEllipsisStart(layout.lineCount - 1)
        val ellLine = text.toString().drop(text.length - ellStart)
        val targetWidth = measureTextWidth(ellLine, textSize)
        val readMore = "… $readMoreText"

        fun String.dropFirstTrimmer() = drop(1).trim()

        // Takes the first line, minus its first character and trimmed, that fits with the suffix
        // under the ellipsized width. When no line fits, the text is left as it is.
        ellLine.lineSequence().map(String::dropFirstTrimmer).firstOrNull { measureTextWidth(it + readMore, textSize) < targetWidth }
                ?.let {
                    text = with(SpannableStringBuilder()) {
                        append(it)
                        append('…')
                        append(' ')
                        val start = length
                        append(readMoreText)
                        setSpan(ForegroundColorSpan(readMoreColor), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        this
                    }.run(::SpannedString)
                }
    }

    private fun measureTextWidth(text: String, textSize: Float): Int {
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Rounds up so the measured width is never under-reported.
        return Math.ceil(textBounds.width().toDouble()).toInt()
    }
}
