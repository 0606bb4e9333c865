/*
 * Maps the app's layout resources to data binding objects and back. A static table turns each
 * known R.layout id into a small code from 1 to 93. getDataBinder looks up that code, checks that
 * the root view's tag names the expected layout, and builds the matching binding class from the
 * given DataBindingComponent and view. getLayoutId goes the other way, from a tag string to the
 * R.layout id, and convertBrIdToString turns a numeric bindable-property id into its name through
 * a nested table that is filled on first use. Both tables are written only in static initialisers
 * in this class, so the methods need no call order.
 */
package dk.brarono.aarstiderne;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.DownloadCardBinding;
import dk.brarono.aarstiderne.databinding.ProductItemBinding;
import dk.brarono.aarstiderne.databinding.IconsBinding;
import dk.brarono.aarstiderne.databinding.MenuDetailsBindingImpl;
import dk.brarono.aarstiderne.databinding.ProductDetailsContentBinding;
import dk.brarono.aarstiderne.databinding.ProductDetailsBinding;
import dk.brarono.aarstiderne.databinding.ActivityRecipeDetailsBindingImpl;
import dk.brarono.aarstiderne.databinding.DialogCancelOrderBindingImpl;
import dk.brarono.aarstiderne.databinding.CancelSubscriptionDialogBindingImpl;
import dk.brarono.aarstiderne.databinding.DialogChangePasswordBindingImpl;
import dk.brarono.aarstiderne.databinding.DialogDeliveryFrequencyBinding2;
import dk.brarono.aarstiderne.databinding.DialogDoorcodeBinding;
import dk.brarono.aarstiderne.databinding.DialogListBinding;
import dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl;
import dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl;
import dk.brarono.aarstiderne.databinding.DialogContentBinding;
import dk.brarono.aarstiderne.databinding.ImageTextItemBinding;
import dk.brarono.aarstiderne.databinding.CardToolbarBinding;
import dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBindingImpl;
import dk.brarono.aarstiderne.databinding.DropUpPictureBinding;
import dk.brarono.aarstiderne.databinding.DropUpMealsTypeContentBinding;
import dk.brarono.aarstiderne.databinding.DropUpPersonContentBinding;
import dk.brarono.aarstiderne.databinding.ItemBottombarContentBinding;
import dk.brarono.aarstiderne.databinding.CardItemContentBinding;
import dk.brarono.aarstiderne.databinding.ProductVideoBinding;
import dk.brarono.aarstiderne.databinding.PriceLabelsBindingImpl;
import dk.brarono.aarstiderne.databinding.TitleBindingImpl;
import dk.brarono.aarstiderne.databinding.TitleAltBindingImpl;
import dk.brarono.aarstiderne.databinding.ChefItemBindingImpl;
import dk.brarono.aarstiderne.databinding.ItemCreateUserAddressBindingImpl;
import dk.brarono.aarstiderne.databinding.CheckoutFormBinding;
import dk.brarono.aarstiderne.databinding.ItemTextButtonBindingImpl;
import dk.brarono.aarstiderne.databinding.CreateUserInputBindingImpl;
import dk.brarono.aarstiderne.databinding.OptionItemBinding;
import dk.brarono.aarstiderne.databinding.StreetNameListBinding;
import dk.brarono.aarstiderne.databinding.WebPageBinding;
import dk.brarono.aarstiderne.databinding.CardItemBinding2;
import dk.brarono.aarstiderne.databinding.SummaryCardBinding;
import dk.brarono.aarstiderne.databinding.OrderDetailsBinding;
import dk.brarono.aarstiderne.databinding.DeliveryFrequencyItemBinding;
import dk.brarono.aarstiderne.databinding.IngredientItemBinding;
import dk.brarono.aarstiderne.databinding.ToggleFrameBinding;
import dk.brarono.aarstiderne.databinding.ProductCardBinding;
import dk.brarono.aarstiderne.databinding.PriceCardBinding;
import dk.brarono.aarstiderne.databinding.EmptyFrameBinding;
import dk.brarono.aarstiderne.databinding.ExpandableItemBinding;
import dk.brarono.aarstiderne.databinding.IngredientComponentRowBinding;
import dk.brarono.aarstiderne.databinding.OverviewCardBinding;
import dk.brarono.aarstiderne.databinding.ProductInfoBinding;
import dk.brarono.aarstiderne.databinding.FrameTextBinding;
import dk.brarono.aarstiderne.databinding.CardBinding;
import dk.brarono.aarstiderne.databinding.TileBinding;
import dk.brarono.aarstiderne.databinding.NutritionBinding;
import dk.brarono.aarstiderne.databinding.NutritionChildBinding;
import dk.brarono.aarstiderne.databinding.OrderCardBinding;
import dk.brarono.aarstiderne.databinding.OrderProductBindingImpl;
import dk.brarono.aarstiderne.databinding.OrderBasketBindingImpl;
import dk.brarono.aarstiderne.databinding.ProductItemBinding3;
import dk.brarono.aarstiderne.databinding.ProductDetailBinding;
import dk.brarono.aarstiderne.databinding.ItemDetailBinding;
import dk.brarono.aarstiderne.databinding.ItemOrderMealDaySelectBindingImpl;
import dk.brarono.aarstiderne.databinding.ProductCardBinding2;
import dk.brarono.aarstiderne.databinding.TitleCardBinding;
import dk.brarono.aarstiderne.databinding.ProgressCardBinding;
import dk.brarono.aarstiderne.databinding.QaItemImplBinding;
import dk.brarono.aarstiderne.databinding.CardItemBinding3;
import dk.brarono.aarstiderne.databinding.RecipeDetailBinding;
import dk.brarono.aarstiderne.databinding.RecipeGalleryBinding;
import dk.brarono.aarstiderne.databinding.FrameTextBinding2;
import dk.brarono.aarstiderne.databinding.SelectableLabelBinding;
import dk.brarono.aarstiderne.databinding.FrameBinding;
import dk.brarono.aarstiderne.databinding.TagCardBinding;
import dk.brarono.aarstiderne.databinding.CategoryBinding;
import dk.brarono.aarstiderne.databinding.TileBinding2;
import dk.brarono.aarstiderne.databinding.WeekSelectorImplBinding;
import dk.brarono.aarstiderne.databinding.MainExtrasAltBindingImpl;
import dk.brarono.aarstiderne.databinding.MainExtrasBindingImpl;
import dk.brarono.aarstiderne.databinding.MypageSubscriptionBinding;
import dk.brarono.aarstiderne.databinding.MainMypageHeaderBinding;
import dk.brarono.aarstiderne.databinding.MainMypageLoginBindingImpl;
import dk.brarono.aarstiderne.databinding.MypageSettingsBindingImpl;
import dk.brarono.aarstiderne.databinding.NewItemsBindingImpl;
import dk.brarono.aarstiderne.databinding.ComponentToolbarBindingImpl;
import dk.brarono.aarstiderne.databinding.CreateUserBindingImpl;
import dk.brarono.aarstiderne.databinding.ExtraProductsBindingImpl;
import dk.brarono.aarstiderne.databinding.IngredientDetailBinding;
import dk.brarono.aarstiderne.databinding.MainActivityBindingImpl;
import dk.brarono.aarstiderne.databinding.MealboxDetailsBindingImpl;
import dk.brarono.aarstiderne.databinding.ChefsListBinding;
import dk.brarono.aarstiderne.databinding.OptionsListBinding;
import dk.brarono.aarstiderne.databinding.MealboxDetailBinding;
import dk.brarono.aarstiderne.databinding.ExpandableTextBinding;

/**
 * Overrides four methods of DataBinderMapper and keeps no per-instance fields, so every instance
 * answers the same way. All lookups read the two static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Keys are R.layout resource ids and values are the codes 1 to 93 used as case labels in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout this
   * mapper binds" and no entry may use it. The initial capacity of 93 equals the number of puts
   * below, so the array does not have to grow while the static block runs.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(93);

  static {
    // Codes are handed out in sequence from 1. They only need to be unique and to match a case
    // label in getDataBinder, so adding a layout means a new code here and a case with the same
    // number there. For example, item_details_week gets 1, which selects case 1.
    layoutCodes.put(R.layout.item_details_week, 1);
    layoutCodes.put(R.layout.dialog_login, 2);
    layoutCodes.put(R.layout.item_header_recipe, 3);
    layoutCodes.put(R.layout.item_chef, 4);
    layoutCodes.put(R.layout.item_single_option_rectangle, 5);
    layoutCodes.put(R.layout.item_meal_delivery_option, 6);
    layoutCodes.put(R.layout.item_category, 7);
    layoutCodes.put(R.layout.item_order_addon, 8);
    layoutCodes.put(R.layout.activity_mealbox_details, 9);
    layoutCodes.put(R.layout.main_boxes, 10);
    layoutCodes.put(R.layout.item_category_recipe, 11);
    layoutCodes.put(R.layout.item_create_user_webview, 12);
    layoutCodes.put(R.layout.activity_ingredient_details, 13);
    layoutCodes.put(R.layout.activity_mealbox_details_info, 14);
    layoutCodes.put(R.layout.item_order_basket, 15);
    layoutCodes.put(R.layout.main_newitems, 16);
    layoutCodes.put(R.layout.item_extra_product, 17);
    layoutCodes.put(R.layout.main_meals, 18);
    layoutCodes.put(R.layout.item_subscription_header, 19);
    // dialog_list gets code 20. getDataBinder's case 20 then requires the tag
    // "layout/dialog_list_0" and returns a DialogListBinding.
    layoutCodes.put(R.layout.dialog_list, 20);
    layoutCodes.put(R.layout.dialog_delivery_frequency, 21);
    layoutCodes.put(R.layout.item_box, 22);
    layoutCodes.put(R.layout.item_newitem, 23);
    layoutCodes.put(R.layout.activity_create_user, 24);
    layoutCodes.put(R.layout.dialog_remove_order_item, 25);
    layoutCodes.put(R.layout.item_create_user_address_fields, 26);
    layoutCodes.put(R.layout.item_orderline_box, 27);
    layoutCodes.put(R.layout.item_tag, 28);
    layoutCodes.put(R.layout.item_create_user_credentials, 29);
    layoutCodes.put(R.layout.dialog_message, 30);
    layoutCodes.put(R.layout.item_bottombar, 31);
    layoutCodes.put(R.layout.activity_campaign_product_details, 32);
    // Worked example: R.layout.activity_main maps to 33, and case 33 in getDataBinder expects the
    // tag "layout/activity_main_0" and returns MainActivityBindingImpl.
    layoutCodes.put(R.layout.activity_main, 33);
    layoutCodes.put(R.layout.item_recipe_gallery, 34);
    layoutCodes.put(R.layout.activity_mealbox_details_header, 35);
    layoutCodes.put(R.layout.dialog_order_alternative_date, 36);
    layoutCodes.put(R.layout.item_meal, 37);
    layoutCodes.put(R.layout.main_mypage_login, 38);
    layoutCodes.put(R.layout.activity_mealbox_details_chefs, 39);
    layoutCodes.put(R.layout.item_delivery_option, 40);
    layoutCodes.put(R.layout.item_campaign_product, 41);
    layoutCodes.put(R.layout.item_single_option, 42);
    layoutCodes.put(R.layout.item_create_user_address_guess, 43);
    layoutCodes.put(R.layout.item_take_picture, 44);
    layoutCodes.put(R.layout.item_order_day_select, 45);
    layoutCodes.put(R.layout.main_mypage_settings, 46);
    layoutCodes.put(R.layout.dialog_rating, 47);
    layoutCodes.put(R.layout.item_create_user_delivery_info, 48);
    layoutCodes.put(R.layout.item_extra, 49);
    layoutCodes.put(R.layout.activity_campaign, 50);
    layoutCodes.put(R.layout.item_campaign_product_delivery_option, 51);
    layoutCodes.put(R.layout.item_meal_delivery_option_week_header, 52);
    layoutCodes.put(R.layout.activity_mealbox_details_ingredients, 53);
    layoutCodes.put(R.layout.activity_mealbox_details_price_footer, 54);
    // The code is only a switch key. Two layouts whose names are alike, such as
    // dialog_cancel_subscription here (55) and dialog_cancel_order (88), get unrelated numbers and
    // are never confused.
    layoutCodes.put(R.layout.dialog_cancel_subscription, 55);
    layoutCodes.put(R.layout.activity_component_details, 56);
    layoutCodes.put(R.layout.item_ingredient_component, 57);
    layoutCodes.put(R.layout.item_create_user_street_name, 58);
    layoutCodes.put(R.layout.item_error_view, 59);
    layoutCodes.put(R.layout.item_orderline_fee, 60);
    layoutCodes.put(R.layout.activity_mealbox_details_menus, 61);
    layoutCodes.put(R.layout.dialog_order_extra_info, 62);
    layoutCodes.put(R.layout.dialog_upload_picture, 63);
    layoutCodes.put(R.layout.item_order_meal_day_select, 64);
    layoutCodes.put(R.layout.drop_up_meals_type, 65);
    layoutCodes.put(R.layout.item_nutrition_child, 66);
    layoutCodes.put(R.layout.item_order_extras_select_extra_option, 67);
    layoutCodes.put(R.layout.main_extras, 68);
    layoutCodes.put(R.layout.dialog_change_password, 69);
    layoutCodes.put(R.layout.item_create_user_address, 70);
    layoutCodes.put(R.layout.item_dialog_list_item, 71);
    layoutCodes.put(R.layout.item_week_selector, 72);
    layoutCodes.put(R.layout.item_orderline_subscription, 73);
    layoutCodes.put(R.layout.activity_menu_details, 74);
    layoutCodes.put(R.layout.item_user_image, 75);
    layoutCodes.put(R.layout.activity_product_details, 76);
    layoutCodes.put(R.layout.item_nutrition, 77);
    layoutCodes.put(R.layout.activity_extra_products, 78);
    layoutCodes.put(R.layout.item_dialog_delivery_frequency, 79);
    layoutCodes.put(R.layout.activity_recipe_details, 80);
    layoutCodes.put(R.layout.activity_mealbox_details_day_person_sheet, 81);
    layoutCodes.put(R.layout.item_qaitem, 82);
    layoutCodes.put(R.layout.main_mypage, 83);
    layoutCodes.put(R.layout.item_recipe, 84);
    layoutCodes.put(R.layout.activity_order, 85);
    layoutCodes.put(R.layout.item_menu_details_day_count, 86);
    layoutCodes.put(R.layout.item_order_extras_select, 87);
    layoutCodes.put(R.layout.dialog_cancel_order, 88);
    layoutCodes.put(R.layout.drop_up_person, 89);
    layoutCodes.put(R.layout.dialog_doorcode, 90);
    layoutCodes.put(R.layout.activity_mealbox_details_topper, 91);
    layoutCodes.put(R.layout.item_ingredient, 92);
    // 93 is the highest code and the last case label in getDataBinder. The number of puts here
    // matches the capacity given to layoutCodes.
    layoutCodes.put(R.layout.activity_chef_details, 93);
  }

  /**
   * Builds the binding for one inflated root view. An id missing from layoutCodes gives code 0,
   * and the method returns null without reading the view. For a known id, the view's tag must be
   * present and must equal the exact string for that layout; otherwise the method throws. A
   * matching tag creates a new binding object on every call, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Resource ids are large ints that do not follow each other, so they are first turned into
    // dense codes that can drive the switch below.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes start at 1, and 0 is what SparseIntArray returns for an absent key. Example: a layout
    // id never put in layoutCodes gives 0, skips this block and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only from the view passed in. Each case compares it with a string of the
      // form "layout/<name>_0", apart from case 1, which uses a layout-v16 prefix.
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null. The id has already shown that this mapper
      // binds the layout, so an untagged view is treated as an error and not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 93 either returns a binding or throws, so once control enters this
      // switch it never reaches the null return. equals is called on the string literal, so a tag
      // that is not a String, or a different string, simply fails the test and leads to the throw.
      switch(localizedLayoutId) {
        // This layout's expected tag uses the layout-v16 qualifier instead of plain layout. A root
        // view tagged "layout/item_details_week_0" would fail this test and throw.
        case  1: {
          if("layout-v16/item_details_week_0".equals(tag)) {
            return new SummaryCardBinding(bindingComponent, view);
          }
          // The message appends the tag that was received. Example: if the item_details_week id
          // arrives with the tag "layout/dialog_login_0", the exception reads "The tag for
          // item_details_week is invalid. Received: layout/dialog_login_0".
          throw new IllegalArgumentException("The tag for item_details_week is invalid. Received: " + tag);
        }
        // Worked round trip: getLayoutId("layout/dialog_login_0") returns R.layout.dialog_login,
        // layoutCodes maps that to 2, and this case sees the same tag and returns a
        // DialogLoginBindingImpl.
        case  2: {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_header_recipe_0".equals(tag)) {
            return new EmptyFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_recipe is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_chef_0".equals(tag)) {
            return new ChefItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chef is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_single_option_rectangle_0".equals(tag)) {
            return new SelectableLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_option_rectangle is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_meal_delivery_option_0".equals(tag)) {
            return new ProductInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_meal_delivery_option is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_category_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_order_addon_0".equals(tag)) {
            return new OrderProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_addon is invalid. Received: " + tag);
        }
        // Several layouts share the activity_mealbox_details prefix: _info (14), _header (35),
        // _chefs (39), _ingredients (53), _price_footer (54), _menus (61), _day_person_sheet (81)
        // and _topper (91). Each is matched on its full tag, so a tag meant for one of them never
        // satisfies another case.
        case  9: {
          if("layout/activity_mealbox_details_0".equals(tag)) {
            return new MealboxDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details is invalid. Received: " + tag);
        }
        // The binding class for each code is fixed in its case and does not follow from the layout
        // name. main_boxes yields MainExtrasAltBindingImpl here, while main_extras (case 68)
        // yields MainExtrasBindingImpl.
        case  10: {
          if("layout/main_boxes_0".equals(tag)) {
            return new MainExtrasAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_boxes is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_category_recipe_0".equals(tag)) {
            return new TitleAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_recipe is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_create_user_webview_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_webview is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_ingredient_details_0".equals(tag)) {
            return new IngredientDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ingredient_details is invalid. Received: " + tag);
        }
        // The tag must carry the complete name, including the _info suffix.
        // "layout/activity_mealbox_details_0" arriving with this id throws here even though it is
        // valid for case 9.
        case  14: {
          if("layout/activity_mealbox_details_info_0".equals(tag)) {
            return new ExpandableTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_info is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_order_basket_0".equals(tag)) {
            return new OrderBasketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_basket is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/main_newitems_0".equals(tag)) {
            return new NewItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_newitems is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_extra_product_0".equals(tag)) {
            return new PriceCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_product is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/main_meals_0".equals(tag)) {
            return new MypageSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_meals is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_subscription_header_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_header is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/dialog_list_0".equals(tag)) {
            return new DialogListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/dialog_delivery_frequency_0".equals(tag)) {
            return new DialogDeliveryFrequencyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_frequency is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_box_0".equals(tag)) {
            return new CardItemContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_box is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_newitem_0".equals(tag)) {
            return new TileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_newitem is invalid. Received: " + tag);
        }
        // Changing which binding class a layout produces means changing only the constructor call
        // in its case. The code in layoutCodes and the tag string stay the same.
        case  24: {
          if("layout/activity_create_user_0".equals(tag)) {
            return new CreateUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_user is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/dialog_remove_order_item_0".equals(tag)) {
            return new RemoveOrderItemDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_order_item is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_create_user_address_fields_0".equals(tag)) {
            return new CheckoutFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_address_fields is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_orderline_box_0".equals(tag)) {
            return new ProductCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_orderline_box is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_tag_0".equals(tag)) {
            return new TagCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_create_user_credentials_0".equals(tag)) {
            return new CreateUserInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_credentials is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_bottombar_0".equals(tag)) {
            return new ItemBottombarContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bottombar is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_campaign_product_details_0".equals(tag)) {
            return new OrderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_campaign_product_details is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/item_recipe_gallery_0".equals(tag)) {
            return new RecipeGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_gallery is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/activity_mealbox_details_header_0".equals(tag)) {
            return new MealboxDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_header is invalid. Received: " + tag);
        }
        // Like every case, this one passes bindingComponent and view through unchanged to the
        // constructor. The mapper itself adds nothing to the binding beyond choosing its class.
        case  36: {
          if("layout/dialog_order_alternative_date_0".equals(tag)) {
            return new DialogContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_alternative_date is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/item_meal_0".equals(tag)) {
            return new OverviewCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_meal is invalid. Received: " + tag);
        }
        // main_mypage_login (38), main_mypage_settings (46) and main_mypage (83) are separate
        // codes with separate tags. A tag for main_mypage is rejected by the other two cases.
        case  38: {
          if("layout/main_mypage_login_0".equals(tag)) {
            return new MainMypageLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_mypage_login is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/activity_mealbox_details_chefs_0".equals(tag)) {
            return new ChefsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_chefs is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/item_delivery_option_0".equals(tag)) {
            return new CardItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_option is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/item_campaign_product_0".equals(tag)) {
            return new ProductVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_campaign_product is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/item_single_option_0".equals(tag)) {
            return new FrameTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_option is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/item_create_user_address_guess_0".equals(tag)) {
            return new ItemTextButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_address_guess is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/item_take_picture_0".equals(tag)) {
            return new CategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_take_picture is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/item_order_day_select_0".equals(tag)) {
            return new ProductItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_day_select is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/main_mypage_settings_0".equals(tag)) {
            return new MypageSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_mypage_settings is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/dialog_rating_0".equals(tag)) {
            return new CardToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/item_create_user_delivery_info_0".equals(tag)) {
            return new OptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_delivery_info is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/item_extra_0".equals(tag)) {
            return new ProductCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_extra is invalid. Received: " + tag);
        }
        // ActivityCampaignBinding2 is written with its fully qualified name because it is not
        // among the imports. It is constructed exactly as in the other cases.
        case  50: {
          if("layout/activity_campaign_0".equals(tag)) {
            return new dk.brarono.aarstiderne.databinding.ActivityCampaignBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_campaign is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/item_campaign_product_delivery_option_0".equals(tag)) {
            return new PriceLabelsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_campaign_product_delivery_option is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/item_meal_delivery_option_week_header_0".equals(tag)) {
            return new FrameTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_meal_delivery_option_week_header is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/activity_mealbox_details_ingredients_0".equals(tag)) {
            return new OrderCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_ingredients is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/activity_mealbox_details_price_footer_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_price_footer is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/dialog_cancel_subscription_0".equals(tag)) {
            return new CancelSubscriptionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_subscription is invalid. Received: " + tag);
        }
        // Example of the error path: the activity_component_details id with a null tag never gets
        // here, because the null check above throws "view must have a tag" first.
        case  56: {
          if("layout/activity_component_details_0".equals(tag)) {
            return new ComponentToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_component_details is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/item_ingredient_component_0".equals(tag)) {
            return new IngredientComponentRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ingredient_component is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/item_create_user_street_name_0".equals(tag)) {
            return new StreetNameListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_street_name is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/item_error_view_0".equals(tag)) {
            return new ToggleFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_error_view is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/item_orderline_fee_0".equals(tag)) {
            return new TitleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_orderline_fee is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/activity_mealbox_details_menus_0".equals(tag)) {
            return new DownloadCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_menus is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/dialog_order_extra_info_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_extra_info is invalid. Received: " + tag);
        }
        case  63: {
          if("layout/dialog_upload_picture_0".equals(tag)) {
            return new DropUpPictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_picture is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/item_order_meal_day_select_0".equals(tag)) {
            return new ItemOrderMealDaySelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_meal_day_select is invalid. Received: " + tag);
        }
        case  65: {
          if("layout/drop_up_meals_type_0".equals(tag)) {
            return new DropUpMealsTypeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drop_up_meals_type is invalid. Received: " + tag);
        }
        case  66: {
          if("layout/item_nutrition_child_0".equals(tag)) {
            return new NutritionChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nutrition_child is invalid. Received: " + tag);
        }
        case  67: {
          if("layout/item_order_extras_select_extra_option_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_extras_select_extra_option is invalid. Received: " + tag);
        }
        case  68: {
          if("layout/main_extras_0".equals(tag)) {
            return new MainExtrasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_extras is invalid. Received: " + tag);
        }
        case  69: {
          if("layout/dialog_change_password_0".equals(tag)) {
            return new DialogChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/item_create_user_address_0".equals(tag)) {
            return new ItemCreateUserAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_user_address is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/item_dialog_list_item_0".equals(tag)) {
            return new IngredientItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list_item is invalid. Received: " + tag);
        }
        case  72: {
          if("layout/item_week_selector_0".equals(tag)) {
            return new WeekSelectorImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_week_selector is invalid. Received: " + tag);
        }
        case  73: {
          if("layout/item_orderline_subscription_0".equals(tag)) {
            return new ProgressCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_orderline_subscription is invalid. Received: " + tag);
        }
        case  74: {
          if("layout/activity_menu_details_0".equals(tag)) {
            return new MenuDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_details is invalid. Received: " + tag);
        }
        case  75: {
          if("layout/item_user_image_0".equals(tag)) {
            return new TileBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_image is invalid. Received: " + tag);
        }
        case  76: {
          if("layout/activity_product_details_0".equals(tag)) {
            return new ProductDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case  77: {
          if("layout/item_nutrition_0".equals(tag)) {
            return new NutritionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nutrition is invalid. Received: " + tag);
        }
        case  78: {
          if("layout/activity_extra_products_0".equals(tag)) {
            return new ExtraProductsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_products is invalid. Received: " + tag);
        }
        case  79: {
          if("layout/item_dialog_delivery_frequency_0".equals(tag)) {
            return new DeliveryFrequencyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_delivery_frequency is invalid. Received: " + tag);
        }
        case  80: {
          if("layout/activity_recipe_details_0".equals(tag)) {
            return new ActivityRecipeDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_details is invalid. Received: " + tag);
        }
        case  81: {
          if("layout/activity_mealbox_details_day_person_sheet_0".equals(tag)) {
            return new OptionsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_day_person_sheet is invalid. Received: " + tag);
        }
        // Tags are compared case-sensitively by String.equals, so "layout/item_QAitem_0" would not
        // match "layout/item_qaitem_0" and would throw.
        case  82: {
          if("layout/item_qaitem_0".equals(tag)) {
            return new QaItemImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_qaitem is invalid. Received: " + tag);
        }
        case  83: {
          if("layout/main_mypage_0".equals(tag)) {
            return new MainMypageHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_mypage is invalid. Received: " + tag);
        }
        case  84: {
          if("layout/item_recipe_0".equals(tag)) {
            return new CardItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe is invalid. Received: " + tag);
        }
        case  85: {
          if("layout/activity_order_0".equals(tag)) {
            return new ProductDetailsContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/item_menu_details_day_count_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_details_day_count is invalid. Received: " + tag);
        }
        case  87: {
          if("layout/item_order_extras_select_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_extras_select is invalid. Received: " + tag);
        }
        case  88: {
          if("layout/dialog_cancel_order_0".equals(tag)) {
            return new DialogCancelOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_order is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/drop_up_person_0".equals(tag)) {
            return new DropUpPersonContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drop_up_person is invalid. Received: " + tag);
        }
        case  90: {
          if("layout/dialog_doorcode_0".equals(tag)) {
            return new DialogDoorcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_doorcode is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/activity_mealbox_details_topper_0".equals(tag)) {
            return new IconsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealbox_details_topper is invalid. Received: " + tag);
        }
        case  92: {
          if("layout/item_ingredient_0".equals(tag)) {
            return new ExpandableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ingredient is invalid. Received: " + tag);
        }
        // The last case. Its tag "layout/activity_chef_details_0" is also listed in getLayoutId,
        // which returns R.layout.activity_chef_details, so the round trip lands on code 93 and
        // returns a RecipeDetailBinding.
        case  93: {
          if("layout/activity_chef_details_0".equals(tag)) {
            return new RecipeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chef_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutCodes, because every case above returns or
    // throws. Null here therefore means the layout is not one of the 93 in the table.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. A null or empty array
   * returns null at once. For a layout found in layoutCodes, only views[0] is checked, and a null
   * tag there throws. Every other path, including one with a present tag, ends in return null, so
   * this method never creates a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same code lookup as the single-view method. An unknown layout id gives 0 and goes
    // straight to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. The other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It uses the tag strings that
   * getDataBinder compares against, so a result passed through layoutCodes lands on the case that
   * accepts that same tag. An unknown tag and a null tag both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A Java switch on a String calls hashCode on the value, so a null tag would throw
    // NullPointerException. This check makes it return 0 instead.
    if (tag == null) {
      return 0;
    }
    // The order of cases does not matter in a string switch, which is why it differs from the code
    // order in layoutCodes. Matching is exact and case-sensitive.
    switch(tag) {
      // Only the layout-v16 form of the item_details_week tag is listed.
      // "layout/item_details_week_0" has no case and returns 0.
      case "layout-v16/item_details_week_0": {
        return R.layout.item_details_week;
      }
      case "layout/item_qaitem_0": {
        return R.layout.item_qaitem;
      }
      case "layout/item_orderline_subscription_0": {
        return R.layout.item_orderline_subscription;
      }
      case "layout/activity_recipe_details_0": {
        return R.layout.activity_recipe_details;
      }
      case "layout/item_menu_details_day_count_0": {
        return R.layout.item_menu_details_day_count;
      }
      case "layout/main_boxes_0": {
        return R.layout.main_boxes;
      }
      case "layout/item_take_picture_0": {
        return R.layout.item_take_picture;
      }
      case "layout/activity_order_0": {
        return R.layout.activity_order;
      }
      case "layout/item_chef_0": {
        return R.layout.item_chef;
      }
      case "layout/activity_campaign_0": {
        return R.layout.activity_campaign;
      }
      case "layout/item_ingredient_component_0": {
        return R.layout.item_ingredient_component;
      }
      case "layout/item_create_user_delivery_info_0": {
        return R.layout.item_create_user_delivery_info;
      }
      case "layout/activity_mealbox_details_ingredients_0": {
        return R.layout.activity_mealbox_details_ingredients;
      }
      // Example: "layout/item_meal_0" returns R.layout.item_meal, which layoutCodes maps to 37.
      // Case 37 accepts the same tag and returns an OverviewCardBinding.
      case "layout/item_meal_0": {
        return R.layout.item_meal;
      }
      case "layout/dialog_cancel_order_0": {
        return R.layout.dialog_cancel_order;
      }
      case "layout/item_week_selector_0": {
        return R.layout.item_week_selector;
      }
      case "layout/item_orderline_box_0": {
        return R.layout.item_orderline_box;
      }
      case "layout/item_orderline_fee_0": {
        return R.layout.item_orderline_fee;
      }
      case "layout/activity_product_details_0": {
        return R.layout.activity_product_details;
      }
      case "layout/item_recipe_0": {
        return R.layout.item_recipe;
      }
      case "layout/activity_create_user_0": {
        return R.layout.activity_create_user;
      }
      case "layout/drop_up_meals_type_0": {
        return R.layout.drop_up_meals_type;
      }
      case "layout/activity_mealbox_details_header_0": {
        return R.layout.activity_mealbox_details_header;
      }
      case "layout/dialog_doorcode_0": {
        return R.layout.dialog_doorcode;
      }
      case "layout/item_order_extras_select_extra_option_0": {
        return R.layout.item_order_extras_select_extra_option;
      }
      case "layout/main_meals_0": {
        return R.layout.main_meals;
      }
      case "layout/item_create_user_address_guess_0": {
        return R.layout.item_create_user_address_guess;
      }
      case "layout/activity_mealbox_details_chefs_0": {
        return R.layout.activity_mealbox_details_chefs;
      }
      case "layout/item_campaign_product_0": {
        return R.layout.item_campaign_product;
      }
      case "layout/item_extra_0": {
        return R.layout.item_extra;
      }
      case "layout/activity_mealbox_details_topper_0": {
        return R.layout.activity_mealbox_details_topper;
      }
      case "layout/item_create_user_street_name_0": {
        return R.layout.item_create_user_street_name;
      }
      case "layout/item_recipe_gallery_0": {
        return R.layout.item_recipe_gallery;
      }
      case "layout/activity_mealbox_details_menus_0": {
        return R.layout.activity_mealbox_details_menus;
      }
      case "layout/item_order_basket_0": {
        return R.layout.item_order_basket;
      }
      case "layout/item_dialog_delivery_frequency_0": {
        return R.layout.item_dialog_delivery_frequency;
      }
      case "layout/item_meal_delivery_option_week_header_0": {
        return R.layout.item_meal_delivery_option_week_header;
      }
      case "layout/item_user_image_0": {
        return R.layout.item_user_image;
      }
      case "layout/item_create_user_webview_0": {
        return R.layout.item_create_user_webview;
      }
      case "layout/drop_up_person_0": {
        return R.layout.drop_up_person;
      }
      case "layout/item_nutrition_0": {
        return R.layout.item_nutrition;
      }
      // Example: "layout/item_ingredient_0" resolves to R.layout.item_ingredient and then to code
      // 92. Case 92 returns an ExpandableItemBinding for a view carrying that tag.
      case "layout/item_ingredient_0": {
        return R.layout.item_ingredient;
      }
      case "layout/dialog_order_extra_info_0": {
        return R.layout.dialog_order_extra_info;
      }
      case "layout/item_newitem_0": {
        return R.layout.item_newitem;
      }
      case "layout/main_extras_0": {
        return R.layout.main_extras;
      }
      case "layout/item_order_day_select_0": {
        return R.layout.item_order_day_select;
      }
      case "layout/item_header_recipe_0": {
        return R.layout.item_header_recipe;
      }
      case "layout/item_dialog_list_item_0": {
        return R.layout.item_dialog_list_item;
      }
      case "layout/item_category_recipe_0": {
        return R.layout.item_category_recipe;
      }
      case "layout/dialog_remove_order_item_0": {
        return R.layout.dialog_remove_order_item;
      }
      case "layout/item_meal_delivery_option_0": {
        return R.layout.item_meal_delivery_option;
      }
      case "layout/dialog_upload_picture_0": {
        return R.layout.dialog_upload_picture;
      }
      case "layout/item_order_addon_0": {
        return R.layout.item_order_addon;
      }
      case "layout/dialog_list_0": {
        return R.layout.dialog_list;
      }
      case "layout/activity_mealbox_details_day_person_sheet_0": {
        return R.layout.activity_mealbox_details_day_person_sheet;
      }
      case "layout/item_order_meal_day_select_0": {
        return R.layout.item_order_meal_day_select;
      }
      case "layout/item_create_user_address_0": {
        return R.layout.item_create_user_address;
      }
      // A tag differing from this one by even one character, such as a different suffix than _0,
      // falls through every case and produces 0.
      case "layout/dialog_login_0": {
        return R.layout.dialog_login;
      }
      case "layout/dialog_change_password_0": {
        return R.layout.dialog_change_password;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/dialog_order_alternative_date_0": {
        return R.layout.dialog_order_alternative_date;
      }
      case "layout/item_category_0": {
        return R.layout.item_category;
      }
      case "layout/item_single_option_rectangle_0": {
        return R.layout.item_single_option_rectangle;
      }
      case "layout/item_bottombar_0": {
        return R.layout.item_bottombar;
      }
      case "layout/item_error_view_0": {
        return R.layout.item_error_view;
      }
      case "layout/activity_mealbox_details_price_footer_0": {
        return R.layout.activity_mealbox_details_price_footer;
      }
      case "layout/item_create_user_credentials_0": {
        return R.layout.item_create_user_credentials;
      }
      case "layout/activity_ingredient_details_0": {
        return R.layout.activity_ingredient_details;
      }
      // Round trip for the highest code: this id maps to 93 in layoutCodes, the last case in
      // getDataBinder.
      case "layout/activity_chef_details_0": {
        return R.layout.activity_chef_details;
      }
      case "layout/activity_menu_details_0": {
        return R.layout.activity_menu_details;
      }
      case "layout/dialog_delivery_frequency_0": {
        return R.layout.dialog_delivery_frequency;
      }
      case "layout/item_extra_product_0": {
        return R.layout.item_extra_product;
      }
      case "layout/dialog_message_0": {
        return R.layout.dialog_message;
      }
      case "layout/main_mypage_settings_0": {
        return R.layout.main_mypage_settings;
      }
      case "layout/item_box_0": {
        return R.layout.item_box;
      }
      case "layout/item_tag_0": {
        return R.layout.item_tag;
      }
      case "layout/dialog_rating_0": {
        return R.layout.dialog_rating;
      }
      case "layout/dialog_cancel_subscription_0": {
        return R.layout.dialog_cancel_subscription;
      }
      case "layout/item_campaign_product_delivery_option_0": {
        return R.layout.item_campaign_product_delivery_option;
      }
      case "layout/activity_component_details_0": {
        return R.layout.activity_component_details;
      }
      case "layout/item_create_user_address_fields_0": {
        return R.layout.item_create_user_address_fields;
      }
      case "layout/main_mypage_0": {
        return R.layout.main_mypage;
      }
      case "layout/item_nutrition_child_0": {
        return R.layout.item_nutrition_child;
      }
      case "layout/main_mypage_login_0": {
        return R.layout.main_mypage_login;
      }
      case "layout/item_subscription_header_0": {
        return R.layout.item_subscription_header;
      }
      case "layout/item_delivery_option_0": {
        return R.layout.item_delivery_option;
      }
      case "layout/item_single_option_0": {
        return R.layout.item_single_option;
      }
      case "layout/item_order_extras_select_0": {
        return R.layout.item_order_extras_select;
      }
      case "layout/activity_extra_products_0": {
        return R.layout.activity_extra_products;
      }
      case "layout/activity_mealbox_details_0": {
        return R.layout.activity_mealbox_details;
      }
      case "layout/main_newitems_0": {
        return R.layout.main_newitems;
      }
      case "layout/activity_campaign_product_details_0": {
        return R.layout.activity_campaign_product_details;
      }
      // The last case. Any tag that does not match one of the strings above leaves the switch and
      // reaches the return 0 below.
      case "layout/activity_mealbox_details_info_0": {
        return R.layout.activity_mealbox_details_info;
      }
    }
    // Android never assigns 0 as a resource id, so 0 works as the not-found value, as it does in
    // layoutCodes.
    return 0;
  }

  /**
   * Returns the property name for a bindable id by reading BrIdStrings. The first call loads that
   * nested class and runs its static block, which fills the table. Ids 0 through 16 all have
   * names, and any other id gets null from SparseArray.get. Example: 16 gives "viewModel", 0 gives
   * "_all", and 17 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdStrings.brIdNames.get(id);
  }

  /**
   * Holder class. Its static table is built only when the class is first used, on the first
   * convertBrIdToString call. The JVM runs the static block once, under its class-initialisation
   * lock, before any read sees the table.
   */
  private static class BrIdStrings {
    /**
     * Capacity 17 matches the seventeen puts below, which cover each id from 0 to 16 exactly once.
     * The array never grows.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(17);
    static {
      // Id 0 maps to "_all". The other ids are inserted out of numeric order, which has no effect
      // on lookups: SparseArray keeps its keys sorted and get uses binary search.
      brIdNames.put(0, "_all");
      brIdNames.put(12, "product");
      brIdNames.put(7, "ingredient");
      brIdNames.put(1, "addon");
      brIdNames.put(2, "addressViewModel");
      brIdNames.put(8, "ingredientHolder");
      brIdNames.put(9, "isShown");
      brIdNames.put(10, "isVisible");
      brIdNames.put(4, "chefDetails");
      brIdNames.put(14, "recipeDetails");
      brIdNames.put(13, "qaItem");
      brIdNames.put(15, "shippingAddressViewModel");
      brIdNames.put(11, "nutrition");
      brIdNames.put(6, "component");
      brIdNames.put(16, "viewModel");
      brIdNames.put(3, "campaign");
      brIdNames.put(5, "clickListener");
    }
  }
}
