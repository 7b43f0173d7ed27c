/*
 * Forwards a category id and a DataStatus listener to the product repository; exec returns
 * nothing, so matching products come back only through the listener's callbacks.
 */
package cat.uoc.furnilive.Application.Product;

import cat.uoc.furnilive.Domain.DataStatus;
import cat.uoc.furnilive.Domain.Product.ProductRepository;

import javax.inject.Inject;

public class FindProductByCategoryIdUseCase {

    @Inject
    public ProductRepository productRepository;

    @Inject
    public FindProductByCategoryIdUseCase(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    public void exec(DataStatus dataStatus, String categoryId) {
        this.productRepository.findByCategoryId(dataStatus, categoryId);
    }
}
