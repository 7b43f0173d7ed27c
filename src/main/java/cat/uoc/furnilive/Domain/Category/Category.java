package cat.uoc.furnilive.Domain.Category;

/**
 * A furniture category, as stored under the "categories" node; products refer to it by id.
 */
public class Category {
    /**
     * Filled from the node's "id" field, which can differ from its database key.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
