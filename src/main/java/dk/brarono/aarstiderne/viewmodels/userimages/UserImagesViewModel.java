/*
 * Feeds the user image gallery of a recipe. The constructor requests that recipe's thumbnails on
 * an IO thread. On the main thread, one row per image is appended after a leading take-picture
 * tile. The item binding picks each row's layout from the entry's class, and inflate binds a
 * gallery view to this model.
 */
package dk.brarono.aarstiderne.viewmodels.userimages;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.databinding.RecipeGalleryItemBinding;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;

import java.util.List;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

public final class UserImagesViewModel {

    private final ProductService service = RepositoryProvider.getInstance().getCatalogRepository();

    public final ObservableList<Object> items = new ObservableArrayList<>();

    /**
     * Take-picture tiles get item_take_picture and images get item_user_image; any other class
     * gets no layout.
     */
    public final ItemBinding<Object> itemBinding = ItemBinding.of((binding, index, item) -> {
        if (item instanceof TakePictureViewModel) {
            binding
                    .set(BR.viewModel, R.layout.item_take_picture);
        } else if (item instanceof UserImageViewModel) {
            binding
                    .set(BR.viewModel, R.layout.item_user_image);
        }
    });

    public UserImagesViewModel(String recipeId) {
        // The request starts in the constructor, and each delivery is appended through
        // handleImages once it arrives.
        service.getBanners(recipeId)
               .compose(SchedulerTransformers.<List<Thumbnail>>ioToMainThread())
               .subscribeWith(new DelegatingSubscriber<List<Thumbnail>>() {
                   @Override
                   public void onNext(List<Thumbnail> entity) {
                       handleImages(entity);
                   }
               });
    }

    void handleImages(List<Thumbnail> entity) {
        List list = StreamSupport.stream(entity)
                      .map((java8.util.function.Function<Thumbnail, UserImageViewModel>) UserImageViewModel::new)
                      .collect(Collectors.<UserImageViewModel>toList());
        // The tile goes in at index 0, so three thumbnails give four rows with the tile first.
        list.add(0, new TakePictureViewModel());
        // addAll appends, so each delivery adds another tile and its images after the rows already
        // there.
        items.addAll(list);
    }

    public View inflate(LayoutInflater inflater) {
        // Each call inflates a new binding bound to this same model.
        RecipeGalleryItemBinding binding = RecipeGalleryItemBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

}
