/*
 * Assigns the product repository field of an existing FindProductByCategoryIdUseCase from a
 * provider. The static injectProductRepository is shared with the factory, which calls it right
 * after construction.
 */
package cat.uoc.furnilive.Application.Product;

import cat.uoc.furnilive.Domain.Product.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindProductByCategoryIdUseCase_MembersInjector
    implements MembersInjector<FindProductByCategoryIdUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public FindProductByCategoryIdUseCase_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<FindProductByCategoryIdUseCase> create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new FindProductByCategoryIdUseCase_MembersInjector(productRepositoryProvider);
  }

  @Override
  public void injectMembers(FindProductByCategoryIdUseCase instance) {
    // The provider is queried on each call, so injecting twice may store a different repository
    // each time if the provider is unscoped.
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectProductRepository(
      FindProductByCategoryIdUseCase instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
