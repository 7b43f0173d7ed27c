/*
 * Fills the public repository field of an already built GetAllCategoriesUseCase from a provider.
 * The static injectCategoryRepository is also called by the factory right after construction, so
 * both paths share one assignment.
 */
package cat.uoc.furnilive.Application.Category;

import cat.uoc.furnilive.Domain.Category.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAllCategoriesUseCase_MembersInjector
    implements MembersInjector<GetAllCategoriesUseCase> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetAllCategoriesUseCase_MembersInjector(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  public static MembersInjector<GetAllCategoriesUseCase> create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GetAllCategoriesUseCase_MembersInjector(categoryRepositoryProvider);
  }

  @Override
  public void injectMembers(GetAllCategoriesUseCase instance) {
    // Takes a fresh value from the provider on each call and replaces whatever the constructor
    // stored.
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
  }

  public static void injectCategoryRepository(
      GetAllCategoriesUseCase instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }
}
