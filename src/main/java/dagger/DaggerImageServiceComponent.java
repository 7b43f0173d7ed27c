/*
 * Implements ImageServiceComponent: the camera and own-model screens get an ImageService and an
 * ARService, the gallery only an ImageService, each built fresh by its provider and set through
 * the activities' members injectors.
 */
package dagger;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.Activities.GalleryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.GalleryActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;

import javax.inject.Provider;

/**
 * ImageServiceComponent as Dagger generates it: a new service for each injection, set through the
 * activities' _MembersInjector classes.
 */
public final class DaggerImageServiceComponent implements ImageServiceComponent {
  /**
   * Constructor references, so each get returns a new service, and no instance is shared between
   * screens.
   */
  private final Provider<ImageService> imageServiceProvider = ImageService::new;

  private final Provider<ARService> arServiceProvider = ARService::new;

  private DaggerImageServiceComponent() {}

  /**
   * The only entry point; AppApplication keeps the single component it returns.
   */
  public static ImageServiceComponent create() {
    return new DaggerImageServiceComponent();
  }

  @Override
  public void inject(CameraActivity activity) {
    // Same wiring as DaggerArServiceComponent uses for this activity, with this component's own
    // providers.
    CameraActivity_MembersInjector.create(imageServiceProvider, arServiceProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(OwnModelActivity activity) {
    OwnModelActivity_MembersInjector.create(imageServiceProvider, arServiceProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(GalleryActivity activity) {
    // The gallery's injector takes only the image provider.
    GalleryActivity_MembersInjector.create(imageServiceProvider).injectMembers(activity);
  }
}
