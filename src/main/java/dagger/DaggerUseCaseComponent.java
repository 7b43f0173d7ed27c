/*
 * Implements UseCaseComponent by chaining providers: Firebase repository factories feed the two
 * use-case factories, and each activity's members injector pulls its use case from them when
 * injected. The providers are built once per component, as its fields are initialized.
 */
package dagger;

import cat.uoc.furnilive.Application.Category.GetAllCategoriesUseCase;
import cat.uoc.furnilive.Application.Category.GetAllCategoriesUseCase_Factory;
import cat.uoc.furnilive.Application.Product.FindProductByCategoryIdUseCase;
import cat.uoc.furnilive.Application.Product.FindProductByCategoryIdUseCase_Factory;
import cat.uoc.furnilive.Domain.Category.CategoryRepository;
import cat.uoc.furnilive.Domain.Product.ProductRepository;
import cat.uoc.furnilive.Infrastructure.Activities.CategoryActivity;
import cat.uoc.furnilive.Infrastructure.Activities.CategoryActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.Activities.ProductActivity;
import cat.uoc.furnilive.Infrastructure.Activities.ProductActivity_MembersInjector;
import cat.uoc.furnilive.Infrastructure.Persistence.Firebase.FirebaseCategoryRepository_Factory;
import cat.uoc.furnilive.Infrastructure.Persistence.Firebase.FirebaseProductRepository_Factory;

import javax.inject.Provider;

/**
 * UseCaseComponent as Dagger generates it: the repositories are the Firebase ones, and the use cases
 * and activities are built through their _Factory and _MembersInjector classes.
 */
public final class DaggerUseCaseComponent implements UseCaseComponent {
  /**
   * create() runs once, here; the method reference then sends each get to that one factory.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider =
      FirebaseCategoryRepository_Factory.create()::get;

  private final Provider<ProductRepository> productRepositoryProvider =
      FirebaseProductRepository_Factory.create()::get;

  /**
   * Must stay below the repository providers, since field initializers run in textual order; the
   * factory receives categoryRepositoryProvider for both of its parameters.
   */
  private final Provider<GetAllCategoriesUseCase> getAllCategoriesUseCaseProvider =
      GetAllCategoriesUseCase_Factory.create(categoryRepositoryProvider, categoryRepositoryProvider);

  /**
   * Built the same way, with productRepositoryProvider for both parameters.
   */
  private final Provider<FindProductByCategoryIdUseCase> findProductByCategoryIdUseCaseProvider =
      FindProductByCategoryIdUseCase_Factory.create(productRepositoryProvider, productRepositoryProvider);

  private DaggerUseCaseComponent() {}

  public static UseCaseComponent create() {
    return new DaggerUseCaseComponent();
  }

  @Override
  public void inject(CategoryActivity activity) {
    // CategoryActivity receives the all-categories use case; the injector is rebuilt on each call.
    CategoryActivity_MembersInjector.create(getAllCategoriesUseCaseProvider).injectMembers(activity);
  }

  @Override
  public void inject(ProductActivity activity) {
    // ProductActivity receives the by-category lookup.
    ProductActivity_MembersInjector.create(findProductByCategoryIdUseCaseProvider)
        .injectMembers(activity);
  }
}
