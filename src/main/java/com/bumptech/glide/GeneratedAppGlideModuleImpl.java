/*
 * Passes Glide's setup hooks on to the app's GlideDecoration, which is held in a single field, and
 * makes every RequestManager Glide builds a GlideRequests. The two hooks and the manifest-parsing
 * flag each delegate straight to that module instance. No module class is excluded, and the
 * factory builds a new GlideRequests on each call.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import dk.brarono.aarstiderne.image.GlideDecoration;
import dk.brarono.aarstiderne.image.GlideRequests;

/**
 * What Glide's annotation processor generates for the app: it hands Glide the app's module
 * (GlideDecoration) and makes Glide.with(...) return the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideDecoration appGlideModule = new GlideDecoration();

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whether Glide also reads modules declared in the manifest is left entirely to
    // GlideDecoration.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so this module leaves out no other module class.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      @NonNull
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The four arguments Glide passes in are handed on unchanged.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
