/*
 * Sets OwnModelActivity's two injected fields from providers. injectMembers takes one instance
 * from each provider on every call and assigns the image service first, then the AR service. The
 * static inject methods write the fields directly, which works because the fields are
 * package-private and this class is in the same package.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnModelActivity_MembersInjector implements MembersInjector<OwnModelActivity> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<ARService> arServiceProvider;

  public OwnModelActivity_MembersInjector(
      Provider<ImageService> imageServiceProvider,
      Provider<ARService> arServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.arServiceProvider = arServiceProvider;
  }

  /**
   * Static shorthand for the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<OwnModelActivity> create(
      Provider<ImageService> imageServiceProvider,
      Provider<ARService> arServiceProvider) {
    return new OwnModelActivity_MembersInjector(imageServiceProvider, arServiceProvider);
  }

  @Override
  public void injectMembers(OwnModelActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on how each provider
    // is scoped.
    injectImageService(instance, imageServiceProvider.get());
    injectArService(instance, arServiceProvider.get());
  }

  public static void injectImageService(OwnModelActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectArService(OwnModelActivity instance, ARService arService) {
    instance.arService = arService;
  }
}
