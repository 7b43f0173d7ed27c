/*
 * Contract for finding the products of one category and delivering them through DataStatus.
 */
package cat.uoc.furnilive.Domain.Product;

import cat.uoc.furnilive.Domain.DataStatus;

public interface ProductRepository {
    void findByCategoryId(DataStatus dataStatus, String idCategory);
}
