/*
 * Keeps the SurfaceTexture of a TextureView and wires it into the shared VideoPlayer. The first
 * available texture is kept, given to the player, and the player is prepared. A later texture is
 * ignored, and the kept one is put back on the view. When the surface is destroyed, the kept
 * texture is cleared, the player position is saved, and the UI is reset through
 * VideoCompletionListener.
 */
package app.player.model;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.TextureView;

public class SurfaceListenerBase implements TextureView.SurfaceTextureListener {

    /**
     * Null until the first texture arrives, and again after destroy.
     */
    public SurfaceTexture surfaceTexture;
    public VideoCompletionListener completionListener;
    public PlayerControl playerControl;
    public TextureView textureView;

    public SurfaceListenerBase(
            PlayerControl playerControl,
            TextureView textureView,
            VideoCompletionListener completionListener) {
        this.playerControl = playerControl;
        this.textureView = textureView;
        this.completionListener = completionListener;
    }

    public void applySurface() {
        // The player gets the texture only if it holds a different one. Otherwise the view is
        // rebound to it when needed; TextureView.setSurfaceTexture exists from API 16, hence the
        // version check. Prepare runs in both cases.
        if (surfaceTexture != null && playerControl.getPlayer() != null) {
            if (!surfaceTexture.equals(playerControl.getPlayer().getSurfaceTexture())) {
                playerControl.getPlayer().setSurfaceTexture(surfaceTexture);
            } else if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT &&
                    !textureView.getSurfaceTexture().equals(surfaceTexture)) {
                textureView.setSurfaceTexture(surfaceTexture);
            }
            playerControl.getPlayer().prepare();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Only the first texture is kept; it stays until destroy clears it.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            if (playerControl.getPlayer() != null) {
                if (!this.surfaceTexture.equals(playerControl.getPlayer().getSurfaceTexture())) {
                    playerControl.getPlayer().setSurfaceTexture(this.surfaceTexture);
                }
                playerControl.getPlayer().prepare();
            }
        } else if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT &&
                !textureView.getSurfaceTexture().equals(this.surfaceTexture)) {
            // Reattach the kept surface to the view instead of taking the new one
            textureView.setSurfaceTexture(this.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Cleared first so the next onSurfaceTextureAvailable treats its texture as new.
        this.surfaceTexture = null;
        if (playerControl.getPlayer() != null) {
            playerControl.getPlayer().savePosition();
        }
        // A null MediaPlayer leaves auto play unchanged, while the controls are still reset and
        // the player is stopped.
        completionListener.resetOnCompletion(null, true);
        // Returning true lets the TextureView release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
