/*
 * Ties a TextureView surface to one item, identified by a number. Every newly available texture is
 * stored, but it is handed to the player through the inherited applySurface only when the shared
 * SurfaceIdProvider reports this listener's id. The other callbacks just run the base behaviour.
 */
package app.player.model;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class BoundSurfaceListener extends SurfaceListenerBase {

    /**
     * Id of the item this view shows. It stays 0 until setSurfaceId is called.
     */
    public int surfaceId;
    public SurfaceIdProvider surfaceIdSource;

    public BoundSurfaceListener(
            PlayerControl playerControl,
            TextureView textureView,
            VideoCompletionListener completionListener) {
        super(playerControl, textureView, completionListener);
    }

    public void setSurfaceId(int id) {
        this.surfaceId = id;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Unlike the base class, the newest texture always replaces the stored one, so a later
        // applySurface uses it. With no provider set, the texture is stored but never attached.
        this.surfaceTexture = surfaceTexture;
        // Attach the surface only when it belongs to the currently active item
        if (surfaceIdSource != null && surfaceIdSource.getSurfaceId() == surfaceId) {
            applySurface();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return super.onSurfaceTextureDestroyed(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureUpdated(surfaceTexture);
    }

    public void setSurfaceIdSource(SurfaceIdProvider provider) {
        surfaceIdSource = provider;
    }
}
