package dagger;

import cat.uoc.furnilive.Infrastructure.Activities.CameraActivity;
import cat.uoc.furnilive.Infrastructure.Activities.OwnModelActivity;

/**
 * Injects the AR and image services into the AR screens.
 */
public interface ArServiceComponent {
    /**
     * Fills the activity's injected fields; call before it uses them.
     */
    void inject(CameraActivity activity);

    void inject(OwnModelActivity activity);
}
