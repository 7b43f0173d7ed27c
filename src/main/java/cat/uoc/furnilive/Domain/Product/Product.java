package cat.uoc.furnilive.Domain.Product;

/**
 * A product of a category, as stored under the "products" node, with the 3D model shown in AR.
 */
public class Product {
    private String name;
    /**
     * Filled from the nested "model" object; null when the product node has none.
     */
    private Model model;

    public String getName() {
        return name;
    }

    public Model getModel() {
        return model;
    }
}
