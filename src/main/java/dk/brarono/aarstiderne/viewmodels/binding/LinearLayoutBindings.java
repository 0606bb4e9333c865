/*
 * Binding adapters that fill a LinearLayout with one inflated child per list item, plus a few that
 * size or configure the layout itself. Most list adapters return on a null list and keep the
 * current children. Otherwise they clear the layout and rebuild it in list order, each child wired
 * to its own view model or binding. The person and day pickers build circle buttons that share one
 * click listener and mark the selected item. The gallery adapter adds its view only once.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.LayoutTransition;
import android.databinding.BindingAdapter;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.BaseNutritionBinding;
import dk.brarono.aarstiderne.databinding.BaseNutritionChildBinding;
import dk.brarono.aarstiderne.databinding.DialogDeliveryFrequencyBinding3;
import dk.brarono.aarstiderne.databinding.IngredientBinding;
import dk.brarono.aarstiderne.databinding.IngredientComponentBinding;
import dk.brarono.aarstiderne.databinding.QaItemBinding;
import dk.brarono.aarstiderne.databinding.RecipeItemBinding;
import dk.brarono.aarstiderne.extensions.DisplayUtils;
import dk.brarono.aarstiderne.shared.entities.Chef;
import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.shared.entities.DayPrice;
import dk.brarono.aarstiderne.shared.entities.InfoSection;
import dk.brarono.aarstiderne.shared.entities.Ingredient;
import dk.brarono.aarstiderne.shared.entities.Nutrition;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.PersonConfiguration;
import dk.brarono.aarstiderne.shared.entities.Recipe;
import dk.brarono.aarstiderne.shared.entities.RecipeIngredient;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.ChefCardViewModel;
import dk.brarono.aarstiderne.viewmodels.ComponentCardViewModel;
import dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel;
import dk.brarono.aarstiderne.viewmodels.RecipeViewModel;
import dk.brarono.aarstiderne.viewmodels.dialogs.ProductViewModel;
import dk.brarono.aarstiderne.viewmodels.userimages.UserImagesViewModel;

import java.util.List;

public final class LinearLayoutBindings {

  @BindingAdapter("ingredients")
  public static void setIngredients(final LinearLayout container,
      final List<Ingredient> ingredients) {
    // A null list leaves the previous children in place, while an empty list clears the layout.
    if (ingredients == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, ingredientsSize = ingredients.size(); i < ingredientsSize; i++) {
      Ingredient ingredient = ingredients.get(i);
      // Each ingredient gets its own IngredientCardViewModel, which inflates the row binding. Only
      // the binding's root is added.
      final IngredientBinding binding =
          new IngredientCardViewModel(ingredient).inflate(layoutInflater);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("ingredients")
  public static void setRecipeIngredients(final LinearLayout container,
      final List<RecipeIngredient> ingredients) {
    if (ingredients == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, ingredientsSize = ingredients.size(); i < ingredientsSize; i++) {
      RecipeIngredient ingredient = ingredients.get(i);
      // When the amount is empty, the title is the name alone. Otherwise it is the
      // recipe_details_ingredientName string formatted with amount and name. A non-empty note is
      // appended in parentheses, so name salt, no amount and note to taste gives salt (to taste).
      String title;
      if (StringUtils.isEmpty(ingredient.getAmount())) {
        title = ingredient.getName();
      }
      else {
        title = container.getContext()
            .getString(R.string.recipe_details_ingredientName, ingredient.getAmount(),
                ingredient.getName());
      }
      if (!StringUtils.isEmpty(ingredient.getNote())) {
        title += " (" + ingredient.getNote() + ")";
      }
      final IngredientBinding binding =
          new IngredientCardViewModel(title, false).inflate(layoutInflater);
      // Each recipe ingredient row has its container view disabled, unlike the rows built by
      // setIngredients.
      binding.container.setEnabled(false);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("chefs")
  public static void setChefs(final LinearLayout container, final List<Chef> chefs) {
    if (chefs == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, chefsSize = chefs.size(); i < chefsSize; i++) {
      Chef chef = chefs.get(i);
      container.addView(new ChefCardViewModel(chef).inflate(layoutInflater).getRoot());
    }
  }

  @BindingAdapter("recipes")
  public static void setRecipes(final LinearLayout container, final List<Recipe> recipes) {
    if (recipes == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, recipesSize = recipes.size(); i < recipesSize; i++) {
      Recipe recipe = recipes.get(i);
      // Each RecipeViewModel is given its item's index in the list.
      RecipeViewModel viewModel = new RecipeViewModel(recipe, i);
      final RecipeItemBinding binding = RecipeItemBinding.inflate(layoutInflater);
      binding.setViewModel(viewModel);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("qaItems")
  public static void setQaItems(final LinearLayout container, final List<InfoSection> qaItems) {
    if (qaItems == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, qaItemsSize = qaItems.size(); i < qaItemsSize; i++) {
      final InfoSection item = qaItems.get(i);
      final QaItemBinding binding = QaItemBinding.inflate(layoutInflater);
      binding.setItem(item);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("components")
  public static void setComponents(final LinearLayout container, final List<Component> components) {
    if (components == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, componentsSize = components.size(); i < componentsSize; i++) {
      Component component = components.get(i);
      final IngredientComponentBinding binding =
          new ComponentCardViewModel(component).inflate(layoutInflater);
      // The divider is hidden on the first row so dividers appear only between rows; three
      // components show two dividers.
      binding.divider.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("nutritions")
  public static void setNutritions(final LinearLayout container, final List<Nutrition> nutritions) {
    if (nutritions == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, nutritionsSize = nutritions.size(); i < nutritionsSize; i++) {
      Nutrition nutrition = nutritions.get(i);
      // Each nutrition row binding receives its Nutrition directly rather than through a view
      // model.
      final BaseNutritionBinding binding = BaseNutritionBinding.inflate(layoutInflater);
      binding.setNutrition(nutrition);
      // The first nutrition row has no divider above it.
      binding.divider.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("children")
  public static void setChildren(final LinearLayout container, final List<Nutrition> nutritions) {
    if (nutritions == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, nutritionsSize = nutritions.size(); i < nutritionsSize; i++) {
      Nutrition nutrition = nutritions.get(i);
      // Child nutrition rows use their own layout and get no divider handling.
      final BaseNutritionChildBinding binding = BaseNutritionChildBinding.inflate(layoutInflater);
      binding.setNutrition(nutrition);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter({ "deliveryFrequencies", "selectedFrequencyNumber", "deliveryFrequencyListener" })
  public static void setDeliveryFrequencies(final LinearLayout container,
      final List<NamedCount> deliveryFrequencies,
      int selectedFrequencyNumber,
      final ProductViewModel.ProductClickListener clickListener) {
    if (deliveryFrequencies == null) return;
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (int i = 0, size = deliveryFrequencies.size(); i < size; i++) {
      NamedCount frequency = deliveryFrequencies.get(i);
      // An item is selected when its number equals selectedFrequencyNumber. Items sharing that
      // number would all be selected, and none is selected when no number matches.
      boolean selected = (selectedFrequencyNumber == frequency.getNumber());
      final ProductViewModel viewModel =
          new ProductViewModel(frequency, clickListener, selected);
      final DialogDeliveryFrequencyBinding3 binding =
          DialogDeliveryFrequencyBinding3.inflate(layoutInflater, container, false);
      binding.setViewModel(viewModel);
      container.addView(binding.getRoot());
    }
  }

  @BindingAdapter("userGalleryUrl")
  public static void setUserGalleryUrl(LinearLayout container, String userGalleryUrl) {
    // The gallery is added at most once. An empty URL or any existing child makes the call return,
    // so later URL changes do not replace the gallery.
    if (StringUtils.isEmpty(userGalleryUrl) || container.getChildCount() > 0) return;
    final LayoutInflater inflater = LayoutInflater.from(container.getContext());
    final View userImages = new UserImagesViewModel(userGalleryUrl).inflate(inflater);
    container.addView(userImages);
  }

  @BindingAdapter("itemSize")
  public static void setItemSize(final LinearLayout container, int span) {
    final Point screenSize = DisplayUtils.getScreenSize(container.getContext());
    final int dpToPx = DisplayUtils.dpToPx(container.getContext(), 1);
    final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
    // Each side is a fifth of the screen width per span, minus two 1-dp pixel amounts, and the
    // division is in integers. A 1080 px wide screen with span 2 gives 1080 / 5 = 216, times 2 =
    // 432, before that subtraction. Width and height get the same value, so the layout, which must
    // already have layout params, is square.
    int size = (int) (float) (screenSize.x / 5 * span - dpToPx * 2);
    layoutParams.width = layoutParams.height = size;
    container.setLayoutParams(layoutParams);
  }

  @BindingAdapter("enableTransitionType")
  public static void setEnabledTransitionType(final LinearLayout container, int transitionType) {
    // The layout must already have a LayoutTransition, for example one created by
    // animateLayoutChanges. CHANGING animations are then turned on for it.
    final LayoutTransition layoutTransition = container.getLayoutTransition();
    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
  }

  @BindingAdapter("test")
  public static void setTest(final LinearLayout container, boolean test) {
  }

  @BindingAdapter({ "numberOfPersons", "selectedPerson", "personClickListener" })
  public static void setNumberOfPersons(final LinearLayout container,
      List<PersonConfiguration> numberOfPersons,
      PersonConfiguration selectedPersonConfiguration, final View.OnClickListener listener) {
    // Unlike the list adapters above, the list must not be null here. The layout is always cleared
    // and rebuilt.
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (PersonConfiguration person : numberOfPersons) {
      final FrameLayout item =
          (FrameLayout) layoutInflater.inflate(R.layout.item_circle_button, container, false);
      item.setOnClickListener(listener);
      // Each button's tag holds its configuration, so the one shared click listener can tell from
      // the clicked view which item it came from.
      item.setTag(person);
      final TextView view = (TextView) item.getChildAt(0);
      // The button's first child shows the person count as text.
      view.setText(person.getNumberOfPeople() + "");
      final boolean selected =
          selectedPersonConfiguration != null && selectedPersonConfiguration.equals(person);
      item.setSelected(selected);
      // Grey text marks unselected buttons only when something is selected. With no selection,
      // every button keeps its layout's text colour. Selection uses equals, so it depends on
      // PersonConfiguration's equality.
      if (selectedPersonConfiguration != null && !selected) {
        ((TextView) item.findViewById(R.id.text)).setTextColor(
            ContextCompat.getColor(container.getContext(), R.color.grey_text_color));
      }
      container.addView(item);
    }
  }

  @BindingAdapter({ "numberOfDays", "selectedNumberOfDay", "numberOfDaysClickListener" })
  public static void setNumberOfDays(final LinearLayout container,
      List<DayPrice> numberOfDays,
      DayPrice selectedDayPrice,
      final View.OnClickListener listener) {
    // This builds the same circle buttons as setNumberOfPersons, with a DayPrice in each tag and
    // its number of days as the label. It uses the same grey-out rule, and numberOfDays must not
    // be null.
    container.removeAllViews();
    final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    for (DayPrice dayPrice : numberOfDays) {
      final FrameLayout item =
          (FrameLayout) layoutInflater.inflate(R.layout.item_circle_button, container, false);
      item.setOnClickListener(listener);
      item.setTag(dayPrice);
      final TextView view = (TextView) item.getChildAt(0);
      view.setText(dayPrice.getNumberOfDays() + "");
      final boolean selected = selectedDayPrice != null && selectedDayPrice.equals(dayPrice);
      item.setSelected(selected);
      if (selectedDayPrice != null && !selected) {
        ((TextView) item.findViewById(R.id.text)).setTextColor(
            ContextCompat.getColor(container.getContext(), R.color.grey_text_color));
      }
      container.addView(item);
    }
  }
}
