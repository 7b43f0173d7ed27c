/*
 * Fills ProductActivity's public useCase field from a provider. injectMembers asks the provider
 * for an instance on each call and passes it to injectUseCase, which assigns the field directly.
 * create is a static shorthand for the constructor.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import cat.uoc.furnilive.Application.Product.FindProductByCategoryIdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<FindProductByCategoryIdUseCase> useCaseProvider;

  public ProductActivity_MembersInjector(Provider<FindProductByCategoryIdUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<FindProductByCategoryIdUseCase> useCaseProvider) {
    return new ProductActivity_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A fresh get() per injection; sharing depends on the provider's scope.
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(
      ProductActivity instance, FindProductByCategoryIdUseCase useCase) {
    instance.useCase = useCase;
  }
}
