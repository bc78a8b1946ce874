/*
 * Runs deferred layout work for the video player, and action chooses the job: 0 sizes the player
 * in the expanded motion state, 1 reacts to a full-screen change, 2 refreshes the controls, and
 * any other value updates the orientation. Each branch first checks that the fragment still holds
 * the binding the task was created with. A task that runs after the view was recreated therefore
 * does nothing.
 */
package app.listeners;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import app.binding.ActivityMainBinding;
import app.databinding.PlayerVideoBinding;

import app.zenderen.callbacks.NavigationHelper;
import io.zenderen.zenderen.R;

public final class PlayerVideoTask implements Runnable {
    public final int action;
    public final PlayerVideoFragment fragment;
    public final PlayerVideoBinding binding;

    public PlayerVideoTask(PlayerVideoFragment fragment, PlayerVideoBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        PlayerVideoBinding currentBinding;
        androidx.constraintlayout.widget.ConstraintSet constraintSet;
        int topHeight;
        PlayerVideoFragment videoFragment;
        boolean isFullScreen;
        switch (action) {
            case 0:
                videoFragment = fragment;
                currentBinding = this.binding;
                // Sizing runs only when neither pipMode nor fullScreen is set.
                if (videoFragment.binding == currentBinding && !videoFragment.pipMode && !videoFragment.fullScreen) {
                    constraintSet = videoFragment.binding.motionLayout.getConstraintSet(R.id.state_expanded);

                    // player area height follows the video's aspect ratio below the header
                    topHeight = videoFragment.binding.headerView.getMeasuredHeight();
                    // The height is the video scaled to the screen width, plus the header and 5dp.
                    // For example, a 1920x1080 video on a 1080 px wide screen gives 1080*1080/1920
                    // = 607 after integer division, plus the header. Math.max(1, ...) avoids
                    // division by zero while videoWidth is 0.
                    int playerHeight = (videoFragment.videoHeight * videoFragment.screenWidth)
                            / Math.max(1, videoFragment.videoWidth)
                            + topHeight
                            + (int) com.google.gson.internal.sql.AppHelper.dpToPx(videoFragment.activity, 5.0F);

                    constraintSet.getConstraint(R.id.player_area).layout.mHeight = playerHeight;
                    constraintSet.getConstraint(R.id.player_area).layout.mWidth = -1;
                    constraintSet.getConstraint(R.id.player_area).layout.g = -1.0f;
                    // The edited constraint set must be pushed back with updateState before the
                    // expanded state uses the new height.
                    videoFragment.binding.motionLayout.updateState(R.id.state_expanded, constraintSet);
                }
                return;
            case 1:
                videoFragment = fragment;
                currentBinding = this.binding;
                if (videoFragment.binding == currentBinding) {
                    // In pipMode, pipController gets the full-screen flag, and hideTimer starts
                    // only when fullScreen is false.
                    if (videoFragment.pipMode) {
                        videoFragment.pipController.update(videoFragment.fullScreen);
                        if (!videoFragment.fullScreen) {
                            videoFragment.hideTimer.start();
                        }
                    } else {
                        // Otherwise the fragment applies full screen, and
                        // NavigationHelper.applyProgress receives the motion layout's current
                        // progress when mainActivity is set.
                        videoFragment.applyFullScreen(videoFragment.fullScreen);
                        MainActivity mainActivity = videoFragment.mainActivity;
                        if (mainActivity != null) {
                            float progress = videoFragment.binding.motionLayout.getProgress();
                            NavigationHelper shoppingAlbumHelper = mainActivity.navigationHelper;
                            ActivityMainBinding mainBinding = mainActivity.binding;
                            shoppingAlbumHelper.getClass();
                            NavigationHelper.applyProgress(mainBinding, progress, false);
                        }
                    }
                    // Runs in both modes, after the state above is applied.
                    videoFragment.updatePlayerLayout();
                }
                return;
            case 2:
                videoFragment = fragment;
                currentBinding = this.binding;
                if (videoFragment.binding == currentBinding) {
                    videoFragment.refreshControls();
                }
                return;
            default:
                videoFragment = fragment;
                currentBinding = this.binding;
                isFullScreen = true;
                if (videoFragment.binding == currentBinding) {
                    // The default branch always passes true.
                    videoFragment.updateOrientation(isFullScreen);
                }
                return;
        }
    }
}
