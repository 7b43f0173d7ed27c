/*
 * Contract for loading every category and delivering it through the given DataStatus callbacks.
 */
package cat.uoc.furnilive.Domain.Category;

import cat.uoc.furnilive.Domain.DataStatus;

public interface CategoryRepository {
    void getAll(DataStatus dataStatus);
}
