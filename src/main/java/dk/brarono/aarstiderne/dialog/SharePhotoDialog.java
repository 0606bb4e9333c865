/*
 * Non-cancelable dialog that runs a photo upload for a recipe and then offers the picture to other
 * apps. The upload starts from an OnShowListener once the window is shown. PhotoUploadViewModel
 * then calls back with an image path, a close request or a retry request. Each callback ends by
 * dismissing the dialog; the image callback first launches a share chooser for the file.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.UploadPictureDialogBinding;
import dk.brarono.aarstiderne.viewmodels.dialogs.PhotoUploadViewModel;

import java.io.File;

public final class SharePhotoDialog extends AnimatedDialog implements PhotoUploadViewModel.PhotoUploadListener {

    private final PhotoUploadViewModel viewModel;
    private final UploadPictureDialogBinding binding;
    
    public SharePhotoDialog(Context context, String recipeId, String imagePath) {
        super(context);

        // Back presses and taps outside cannot close the dialog mid-upload; only the view model's
        // callbacks dismiss it.
        setCancelable(false);

        viewModel = new PhotoUploadViewModel(recipeId, imagePath);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.container, binding.card);

        viewModel.setListener(this);

        // showListener is declared further down, but field initializers run before this
        // constructor body, so it is already non-null here.
        setOnShowListener(showListener);
    }

    @Override
    public void onCloseRequested() {
        dismiss();
    }

    @Override
    public void onRetryRequested() {
        // Retry only closes this dialog and starts nothing itself.
        dismiss();
    }

    @Override
    public void onImageSelected(String imagePath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        // FileProvider turns the path into a content URI under the authority made of the package
        // name plus .fileprovider. getUriForFile throws IllegalArgumentException if that authority
        // or the file's directory is not configured for the provider.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(imagePath));
        // Grants read access on the URI to this app's own package. The flag added to the intent
        // below is what lets the receiving app read the file.
        getContext().grantUriPermission(getContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser is titled with the share-photo string, and the dialog closes right after
        // launching it.
        getContext().startActivity(Intent.createChooser(share, getContext().getString(R.string.recipe_details_share_photo)));
        dismiss();
    }

    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            // Starting here rather than in the constructor means the upload begins only once the
            // dialog is on screen.
            viewModel.uploadPhoto();
        }
    };
}
