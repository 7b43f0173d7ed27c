package dagger;

import cat.uoc.furnilive.Infrastructure.Activities.CategoryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.ProductActivity;

/**
 * Injects the catalogue's use cases into its activities.
 */
public interface UseCaseComponent {
    /**
     * Sets the activity's use-case field; call before it loads data.
     */
    void inject(CategoryActivity activity);

    void inject(ProductActivity activity);
}
