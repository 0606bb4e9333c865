/*
 * Abstract binding that exposes a CustomCardView and a TextView as public final fields, set once
 * by a subclass constructor after the base ViewDataBinding is built.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

public abstract class CardBinding2 extends android.databinding.ViewDataBinding {
    // views
    public final dk.brarono.aarstiderne.views.CustomCardView card;
    public final android.widget.TextView tagText;

    protected CardBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , dk.brarono.aarstiderne.views.CustomCardView card
        , android.widget.TextView tagText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.card = card;
        this.tagText = tagText;
    }
}
