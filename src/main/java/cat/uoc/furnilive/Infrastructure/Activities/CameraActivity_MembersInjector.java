/*
 * Sets the image and AR service fields of a CameraActivity from two providers. injectMembers fills
 * both, while each static setter assigns one field. The fields are package-private, so these
 * setters work only from within this package.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<ARService> arServiceProvider;

  public CameraActivity_MembersInjector(Provider<ImageService> imageServiceProvider,
      Provider<ARService> arServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.arServiceProvider = arServiceProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<ImageService> imageServiceProvider,
      Provider<ARService> arServiceProvider) {
    return new CameraActivity_MembersInjector(imageServiceProvider, arServiceProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // The two fields are independent, so their order does not matter; each provider is queried
    // once per call.
    injectImageService(instance, imageServiceProvider.get());
    injectArService(instance, arServiceProvider.get());
  }

  public static void injectImageService(
      CameraActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectArService(CameraActivity instance, ARService arService) {
    instance.arService = arService;
  }
}
