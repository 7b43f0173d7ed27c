/*
 * Assigns CategoryActivity's public use case field from a provider, taking a fresh provider value
 * on each injectMembers call. Field injection lets the activity keep the no-argument constructor
 * that Android needs to create it.
 */
package cat.uoc.furnilive.Infrastructure.Activities;

import cat.uoc.furnilive.Application.Category.GetAllCategoriesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<GetAllCategoriesUseCase> useCaseProvider;

  public CategoryActivity_MembersInjector(Provider<GetAllCategoriesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<GetAllCategoriesUseCase> useCaseProvider) {
    return new CategoryActivity_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(
      CategoryActivity instance, GetAllCategoriesUseCase useCase) {
    instance.useCase = useCase;
  }
}
