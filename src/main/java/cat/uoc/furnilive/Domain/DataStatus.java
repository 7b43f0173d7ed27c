/*
 * Callbacks by which repositories report loaded data with its keys, and finished writes.
 */
package cat.uoc.furnilive.Domain;

import java.util.List;

public interface DataStatus {
    void DataIsLoaded(List<Object> dataList, List<String> keys);

    void DataIsInserted();

    void DataIsUpdated();

    void DataIsDeleted();
}
