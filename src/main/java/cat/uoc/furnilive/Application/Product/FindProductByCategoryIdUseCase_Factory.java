/*
 * Creates FindProductByCategoryIdUseCase instances for Dagger in two steps. The constructor
 * receives a repository from the first provider, and the members injector then overwrites the
 * public field with one from the second provider.
 */
package cat.uoc.furnilive.Application.Product;

import cat.uoc.furnilive.Domain.Product.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindProductByCategoryIdUseCase_Factory
    implements Factory<FindProductByCategoryIdUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryMemberProvider;

  public FindProductByCategoryIdUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductRepository> productRepositoryMemberProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productRepositoryMemberProvider = productRepositoryMemberProvider;
  }

  @Override
  public FindProductByCategoryIdUseCase get() {
    FindProductByCategoryIdUseCase instance =
        newInstance(productRepositoryProvider.get());
    // This runs after construction, so if the two providers yield different repositories, exec
    // uses the one from productRepositoryMemberProvider.
    FindProductByCategoryIdUseCase_MembersInjector.injectProductRepository(
        instance, productRepositoryMemberProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no repository is obtained until get() runs.
   */
  public static FindProductByCategoryIdUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductRepository> productRepositoryMemberProvider) {
    return new FindProductByCategoryIdUseCase_Factory(
        productRepositoryProvider, productRepositoryMemberProvider);
  }

  public static FindProductByCategoryIdUseCase newInstance(ProductRepository productRepository) {
    return new FindProductByCategoryIdUseCase(productRepository);
  }
}
