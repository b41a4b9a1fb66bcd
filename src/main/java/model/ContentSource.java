package model;

import content.Content;
import layer.Layer;
import scene.SceneData;
import scene.SceneView;

/** Makes the content that draws a shape (Lottie's ContentModel). */
public interface ContentSource {
    Content createContent(SceneView view, SceneData composition, Layer layer);
}
