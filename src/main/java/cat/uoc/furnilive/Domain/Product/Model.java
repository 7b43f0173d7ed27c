package cat.uoc.furnilive.Domain.Product;

/**
 * The 3D model of a product; path is the model's location.
 */
public class Model {
    /**
     * Filled from the "path" field of the product's "model" child.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
