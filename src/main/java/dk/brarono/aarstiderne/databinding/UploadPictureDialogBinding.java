/*
 * Abstract binding for the picture-upload dialog layout. It keeps the four text views, the card,
 * the container and the frame-animation image view handed in by the concrete subclass, plus the
 * PhotoUploadViewModel that the subclass's setViewModel stores. The static inflate methods create
 * the layout through DataBindingUtil; the one-argument form uses the default binding component.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class UploadPictureDialogBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final CustomCardView card;
    public final LinearLayout container;
    public final FrameAnimationImageView animationView;
    @Bindable
    protected PhotoUploadViewModel mViewModel;

    /**
     * Stores the seven views exactly as given; the subclass decides which located view fills each
     * parameter.
     */
    protected UploadPictureDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , CustomCardView card
        , LinearLayout container
        , FrameAnimationImageView animationView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.card = card;
        this.container = container;
        this.animationView = animationView;
    }
    public abstract void setViewModel(PhotoUploadViewModel ViewModel);
    public static UploadPictureDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UploadPictureDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates dialog_upload_picture with no parent and without attaching, so the caller must
        // place the returned root view itself.
        return DataBindingUtil.<UploadPictureDialogBinding>inflate(inflater, R.layout.dialog_upload_picture, null, false, bindingComponent);
    }
}
