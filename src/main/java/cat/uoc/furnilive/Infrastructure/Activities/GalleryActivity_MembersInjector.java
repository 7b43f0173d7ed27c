/*
 * Fills GalleryActivity's package-private image service field from a provider, either through
 * injectMembers or the static setter. onCreate needs this done before it calls
 * requestForPermission.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import cat.uoc.furnilive.Infrastructure.services.ImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<ImageService> imageServiceProvider;

  public GalleryActivity_MembersInjector(Provider<ImageService> imageServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<ImageService> imageServiceProvider) {
    return new GalleryActivity_MembersInjector(imageServiceProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A new value is taken from the provider on each call.
    injectImageService(instance, imageServiceProvider.get());
  }

  public static void injectImageService(
      GalleryActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }
}
