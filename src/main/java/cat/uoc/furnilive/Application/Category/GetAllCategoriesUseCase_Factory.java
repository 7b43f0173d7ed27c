/*
 * Builds GetAllCategoriesUseCase objects for Dagger in two steps. The constructor gets a
 * repository from the first provider, and the members injector then sets the public field again
 * from the second provider. The field therefore ends up holding the second provider's value.
 */
package cat.uoc.furnilive.Application.Category;

import cat.uoc.furnilive.Domain.Category.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllCategoriesUseCase_Factory implements Factory<GetAllCategoriesUseCase> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryMemberProvider;

  public GetAllCategoriesUseCase_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryMemberProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.categoryRepositoryMemberProvider = categoryRepositoryMemberProvider;
  }

  @Override
  public GetAllCategoriesUseCase get() {
    // Every call to get() queries both providers again and returns a new instance. Whether the two
    // repositories are the same object depends on how the providers are scoped.
    GetAllCategoriesUseCase instance = newInstance(categoryRepositoryProvider.get());
    GetAllCategoriesUseCase_MembersInjector.injectCategoryRepository(
        instance, categoryRepositoryMemberProvider.get());
    return instance;
  }

  public static GetAllCategoriesUseCase_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryMemberProvider) {
    return new GetAllCategoriesUseCase_Factory(
        categoryRepositoryProvider, categoryRepositoryMemberProvider);
  }

  public static GetAllCategoriesUseCase newInstance(CategoryRepository categoryRepository) {
    return new GetAllCategoriesUseCase(categoryRepository);
  }
}
