package com.google.ar.imp.apibindings;

import android.view.Surface;

import com.google.ar.imp.view.View;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This interface describes the APIs available for associating engine components with a geometric
 * volume. An engine component can be a media component or a user interface component.
 *
 * <p>There are two types of geometric volumes this API supports: canvases and colliders.
 *
 * <p>A canvas is a geometric volume which is represents a 2D surface e.g. Quad. 'set' type APIs
 * with the prefix 'setStereoSurfaceEntityCanvas' are defined for associating a geometric volume to
 * a Stereo Surface. Similar APIs may be added to associate other 2D surface volumes.
 *
 * <p>A collider is a geometric volume which represents its inner space e.g. physical occlusion,
 * spatial sound. A collider would flatten to a canvas when a ray intersects the canvas like last
 * step of a drag and drop interaction on a canvas. 'set' type APIs with prefix
 * 'setGltfModelColliderEnabled' are defined for associating a geometric volume to a GLTF unit.
 * Similar APIs may be added to associate other geometric volume in-scene containers such as media
 * emitter.
 *
 * <p>To avoid ambiguity, no geometric association is made to geometric volumes by default.
 */
public interface ImpressApi {

  @Retention(RetentionPolicy.SOURCE)
  public @interface StereoMode {
    /** The stereo mode parameter needed to associate with a mono video stream. */
    int MONO = 0;
    /** The stereo mode parameter needed to associate with a top-bottom video stream. */
    int TOP_BOTTOM = 1;
    /** The stereo mode parameter needed to associate with a side-by-side video stream. */
    int SIDE_BY_SIDE = 2;
  }

  /**
   * Create a stereo surface for media component.
   *
   * @param cameraId {@link Camera2Source#addFrameBufferTexture} returns a Texture ID, a pointer to
   *     a framebuffer texture which is the virtual content rendering area.
   * @return created stereo surface id.
   */
  int createStereoSurface(int cameraId);

  /**
   * Get a Android surface.
   *
   * @param surfaceId id returned by {@link #createStereoSurface} call
   * @return surface that wraps the stereo surface.
   */
  Surface getSurfaceFromStereoSurface(int surfaceId);

  /**
   * Set the quad canvas shape of a media surface with parameter values in meter unit based on a
   * quad mesh whose size is 1.0f x 1.0f on X-Y plane, centered by (0,0,0), facing +Z.
   *
   * @param surfaceId id returned by {@link #createStereoSurface} call
   * @param width the scale value of canvas in the x-axis
   * @param length the scale value of canvas in the y-axis
   */
  void setStereoSurfaceEntityCanvasShapeQuad(int surfaceId, float width, float length);

  /**
   * Set the hemisphere canvas shape of a media surface with parameter values in meter unit based on
   * a hemisphere mesh whose radius is 1.0f.
   *
   * @param surfaceId id returned by {@link #createStereoSurface} call
   * @param radius radius of hemisphere
   */
  void setStereoSurfaceEntityCanvasShapeHemisphere(int surfaceId, float radius);

  /**
   * Set the sphere canvas shape of a media surface with parameter values in meter unit based on a
   * sphere mesh whose radius is 1.0f.
   *
   * @param surfaceId id returned by {@link #createStereoSurface} call
   * @param radius radius of sphere
   */
  void setStereoSurfaceEntityCanvasShapeSphere(int surfaceId, float radius);

  /**
   * Set stereo mode for a surface needed to associate with a 3D video canvas. skybox canvas noted
   * in the following method definition as a canvas that is an infinite sphere, as the size of the
   * canvas is infinitely large, the rendered surface always occupies the entire spherical area.
   *
   * @param surfaceId id returned by {@link #createStereoSurface} call
   * @param stereoMode An instance of the enum {@link StereoMode}
   */
  void setStereoModeForStereoSurface(int surfaceId, @StereoMode int stereoMode);

  /**
   * Instance a gltf model from an asset.
   *
   * @param assetId returned from the {@link #loadGltfModel(String)} call
   * @return the instance id of the model
   */
  int instanceGltfModel(long assetId);

  /**
   * Set up a renderer and associate it with a View.
   *
   * @param view a view that the renderer will take over.
   */
  void setup(View view);

  /**
   * Instance a gltf model from an asset with colliders enabled.
   *
   * @param assetId returned from the {@link #loadGltfModel(String)} call
   * @param colliderEnabled flag set to indicate if collider should be enabled on created 3D model.
   * @return the instance id of the model
   */
  int instanceGltfModel(long assetId, boolean colliderEnabled);

  /**
   * Stops the animation of a model instance.
   *
   * @param instanceId returned from the call to instanceGltfModel
   */
  void stopGltfModelAnimation(int instanceId);

  /** Enables or disables the collider of a model instance. */
  public void setGltfModelColliderEnabled(int instanceId, boolean colliderEnabled);

  /** So that the renderer can do its pause handling */
  public void onPause();

  /** So that the renderer can do its resume handling */
  public void onResume();

  /**
   * Load the gltf model from model path asset
   *
   * @param modelPath location of the gltf model
   */
  ListenableFuture<Long> loadGltfModel(String modelPath);

  /**
   * Release a loaded gltf model.
   *
   * @param assetId id returned from loadGltfModel
   */
  void releaseGltfModel(long assetId);

  /**
   * Create a new impress node.
   *
   * @return the node id.
   */
  int createImpressNode();

  /**
   * Bind an impress node to another impress node.
   *
   * @param nodeId the node id
   * @param parentNodeId the parent node id. if it is -1, bind to the root entity.
   */
  void setImpressNodeParent(int nodeId, int parentNodeId);

  /**
   * Destroy an impress node.
   *
   * @param nodeId the node id.
   */
  void destroyImpressNode(int nodeId);

  /**
   * animate the model, given filament gltf model AND entity
   *
   * @param entityId from instanceGltfModel
   * @param animationName name of animation to play
   * @param loop false to animate once, true to loop indefinitely
   * @return a listenable future that will complete when the animation completes(note: if you call
   *     stopGltfModelAnimation it will complete the animation)
   */
  ListenableFuture<Void> animateGltfModel(int entityId, String animationName, boolean loop);
}
