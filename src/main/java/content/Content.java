package content;

/** Something drawn from a shape's model. */
public interface Content {
}
