package app.text;

/** Part of composed text input: PlatformTextInput. */
public interface PlatformTextInput {
}
