/*
 * Backs a dialog for an image file. uploadPhoto decodes the file at imagePath into a bitmap, sends
 * it under uploadName to the catalog's product service, and puts the returned header and text into
 * two observable fields for the layout. The remaining taps forward close, retry and use-image
 * requests to an optional listener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.databinding.UploadPictureDialogBinding;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

public final class PhotoUploadViewModel extends BaseViewModel {

    /**
     * Empty until an upload emits, then filled from the InfoBlock's header and text respectively.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> imageName = new ObservableField<>();

    private final String uploadName;
    private final String imagePath;
    private final ProductService productService = RepositoryProvider.getInstance().getCatalogRepository();
    private PhotoUploadListener listener;

    public PhotoUploadViewModel(final String uploadName, final String imagePath) {
        this.uploadName = uploadName;
        this.imagePath = imagePath;
    }

    public void uploadPhoto() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 uses four bytes per pixel, so a 4000 by 3000 image decodes to about 48 MB in
        // memory before the upload.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap cameraImage = BitmapFactory.decodeFile(imagePath, options);

        // Composed with ioToMainThread, and the observable fields are set from onNext through
        // handleUpload.
        this.productService.uploadImage(uploadName, cameraImage)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new StateObserver<InfoBlock>() {
                    @Override
                    public void onNext(final InfoBlock info) {
                        handleUpload(info);
                    }

                    public void handleUpload(final InfoBlock info) {
                        imageUrl.set(info.getHeader());
                        imageName.set(info.getText());
                    }
                });
    }

    public void setListener(final PhotoUploadListener listener) {
        this.listener = listener;
    }

    public interface PhotoUploadListener {
        void onCloseRequested();

        void onRetryRequested();

        void onImageSelected(String path);
    }

    public UploadPictureDialogBinding inflate(final LayoutInflater inflater) {
        UploadPictureDialogBinding binding = UploadPictureDialogBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void onCloseClick(final View view) {
        if (listener != null) {
            listener.onCloseRequested();
        }
    }

    public void onUseImageClick(final View view) {
        if(listener != null) {
            // Passes the local file path, not the uploaded URL.
            listener.onImageSelected(imagePath);
        }
    }

    public void onUploadClick(final View view) {
        uploadPhoto();
    }

    public void onRetryClick(final View view) {
        if(listener != null) {
            listener.onRetryRequested();
        }
    }
}
