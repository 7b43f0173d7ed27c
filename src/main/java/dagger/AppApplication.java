/*
 * Builds the three injection components once when the process starts and exposes them through
 * getters, so each activity asks the Application for the component that injects it.
 */
package dagger;

import android.app.Application;

/**
 * The app's Application: creates the components once and hands them to the activities.
 */
public class AppApplication extends Application {

    private UseCaseComponent useCaseComponent;
    private ArServiceComponent arServiceComponent;
    private ImageServiceComponent imageServiceComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so activities get these
        // instances from the getters, not null.
        useCaseComponent = DaggerUseCaseComponent.create();
        arServiceComponent = DaggerArServiceComponent.create();
        imageServiceComponent = DaggerImageServiceComponent.create();
    }

    public UseCaseComponent getUseCase() {
        return useCaseComponent;
    }

    public ArServiceComponent getArServiceComponent() {
        return arServiceComponent;
    }

    public ImageServiceComponent getImageServiceComponent() {
        return imageServiceComponent;
    }
}
