/*
 * Passes the horizontalCropOffset and verticalCropOffset attributes to CropImageView.setOffset.
 * Because requireAll is false, either can be set alone and the missing one arrives as 0f.
 */
@file:JvmName("CropImageViewBindings")

package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import dk.brarono.aarstiderne.views.CropImageView

@BindingAdapter(requireAll = false, value = ["horizontalCropOffset", "verticalCropOffset"])
fun bindCropOffset(cropImageView: CropImageView, x: Float, y: Float) {
    cropImageView.setOffset(x, y)
}
