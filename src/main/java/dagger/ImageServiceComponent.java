package dagger;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.GalleryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;

/**
 * Injects the image service (and the AR service beside it) into the screens that take or list
 * screenshots.
 */
public interface ImageServiceComponent {
    void inject(CameraActivity activity);

    void inject(OwnModelActivity activity);

    /**
     * GalleryActivity takes only the image service, not the AR service.
     */
    void inject(GalleryActivity activity);
}
