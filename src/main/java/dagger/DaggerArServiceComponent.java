/*
 * Implements ArServiceComponent by giving both activity types the same pair of providers, which
 * build a new ImageService and a new ARService on each get, applied through each activity's
 * members injector.
 */
package dagger;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.services.ARService;
import cat.uoc.furnilive.Infrastructure.services.ImageService;

import javax.inject.Provider;

/**
 * ArServiceComponent as Dagger generates it: a new service for each injection, set through the
 * activities' _MembersInjector classes.
 */
public final class DaggerArServiceComponent implements ArServiceComponent {
  /**
   * Constructor references, so nothing is scoped: each injected activity receives its own
   * instances.
   */
  private final Provider<ImageService> imageServiceProvider = ImageService::new;

  private final Provider<ARService> arServiceProvider = ARService::new;

  private DaggerArServiceComponent() {}

  /**
   * The only way to obtain a component; AppApplication calls it once.
   */
  public static ArServiceComponent create() {
    return new DaggerArServiceComponent();
  }

  @Override
  public void inject(CameraActivity activity) {
    // A new injector is built on each call and sets the activity's service fields right away.
    CameraActivity_MembersInjector.create(imageServiceProvider, arServiceProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(OwnModelActivity activity) {
    OwnModelActivity_MembersInjector.create(imageServiceProvider, arServiceProvider)
        .injectMembers(activity);
  }
}
