package app.text;

/** Part of composed text input: TextInputFactory. */
public interface TextInputFactory {
}
