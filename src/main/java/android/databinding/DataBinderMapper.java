package android.databinding;

import android.view.View;

/**
 * What the data binding compiler generates for the app: the mapper DataBindingUtil creates. It
 * hands each call on to the app's and the config variables' DataBinderMapperImpl, which extend it
 * and override every method.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding reads it. */
    public static final int TARGET_MIN_SDK = 16;

    /**
     * Built on first use and then reused. The app's mapper comes first, so it wins whenever both
     * mappers know a layout.
     */
    private static DataBinderMapper[] mappers;

    private static DataBinderMapper[] mappers() {
        if (mappers == null) {
            mappers = new DataBinderMapper[] {
                    new dk.brarono.aarstiderne.DataBinderMapperImpl(),
                    new dk.brarono.configvars.DataBinderMapperImpl()
            };
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The first mapper that returns a binding wins. The result is null when no mapper knows
        // the layout.
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 means this mapper doesn't know the tag. The loop returns 0 only when no mapper
            // knows it.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        // Only the app's mapper is asked for variable names.
        return mappers()[0].convertBrIdToString(id);
    }
}
