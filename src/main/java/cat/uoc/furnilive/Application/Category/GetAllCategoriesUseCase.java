/*
 * Hands a DataStatus listener to the category repository; exec returns nothing, so the loaded
 * categories reach the caller only through that listener's callbacks.
 */
package cat.uoc.furnilive.Application.Category;

import cat.uoc.furnilive.Domain.Category.CategoryRepository;
import cat.uoc.furnilive.Domain.DataStatus;

import javax.inject.Inject;

public class GetAllCategoriesUseCase {
    @Inject
    public CategoryRepository categoryRepository;

    @Inject
    public GetAllCategoriesUseCase(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    public void exec(DataStatus dataStatus) {
        this.categoryRepository.getAll(dataStatus);
    }
}
