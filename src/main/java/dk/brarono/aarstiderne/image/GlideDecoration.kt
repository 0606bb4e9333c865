/*
 * Lets Glide find an app module; it overrides nothing, so Glide's defaults apply.
 */
package dk.brarono.aarstiderne.image

class GlideDecoration : com.bumptech.glide.module.AppGlideModule()
