/*
 * Shows one archive item passed in the intent: its image, owner row, view count, tags and action
 * buttons, each wired to a listener built with this activity and an index. onCreate loads images
 * with Glide and wires the buttons, then loadTagNames builds a hashtag string and runs an
 * ArchiveTask on a BackgroundTask. saveArchive writes savedFile through FileHelper, and before
 * Android Q it first makes sure storage permission is granted. When changed is set, back
 * navigation returns the list position with RESULT_OK.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;

import tasks.ArchiveTask;

import app.observers.ActionClickListener;
import listeners.ArchiveClickListener;
import listeners.ImageLoadListener;
import listeners.ArchiveResultCallback;

import files.FileHelper;

import viewmodels.ArchiveViewModel;

import bindings.ArchiveDetailBinding;

import executors.BackgroundTask;

import utils.AppUtils;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import androidx.activity.result.ActivityResultLauncher;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArchiveItem;
import io.zenderen.zenderen.models.UploadItem;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ArchiveDetailActivity extends BaseActivity {

    public ArchiveDetailBinding binding;
    public ArchiveViewModel viewModel;
    public ArchiveItem archive;
    public int listPosition;

    public boolean loading = false;
    public String tagNames = "";
    public ArrayList<UploadItem> tagList = new ArrayList<>();

    public boolean changed = false;

    /**
     * saveArchive reads savedFile, downloadUrl, fileName and disposable without null checks, so
     * they must be set before it runs.
     */
    public File savedFile;
    public String downloadUrl, fileName;
    public Disposable disposable;

    /**
     * Both launchers are registered while the instance is built, which satisfies the rule that
     * registerForActivityResult be called before the activity is started.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ArchiveResultCallback(this, 1), new androidx.activity.result.contract.ActivityResultContract(4));

    public ActivityResultLauncher editLauncher;
    {
        // Each instance registers its own launcher, so an edit's result comes back to the
        // detail that opened it.
        editLauncher = registerForActivityResult(new ArchiveResultCallback(this, 2), new androidx.activity.result.contract.ActivityResultContract(5));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.trackScreen(this, "아카이브상세", "ArchiveDetail");

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_archive_detail, null, false);
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ArchiveViewModel.class);

        // getExtras() is not null-checked, so the starting intent must carry the "archive" and
        // "list_position" extras.
        archive = getIntent().getExtras().getParcelable("archive");
        listPosition = getIntent().getExtras().getInt("list_position");

        Glide.with(this).asGif()
                .load(R.drawable.anim_playbutton_600)
                .into(binding.imgPlay);

        // The image request is sized to the archive's stored width and height, and
        // ImageLoadListener is attached to it.
        Glide.with(this).load(archive.imageUrl)
                .i(DiskCacheStrategy.RESOURCE)
                .override(archive.imageWidth, archive.imageHeight)
                .r(DownsampleStrategy.CENTER_INSIDE, new CenterInside(), true)
                .I(new ImageLoadListener(0, this))
                .into(binding.imgArchive);

        // The owner row and its click handler are set up only when ownerSeq is positive; otherwise
        // the row keeps its layout visibility.
        if (archive.ownerSeq > 0) {
            binding.layoutOwner.setVisibility(View.VISIBLE);
            Glide.with(this).load(archive.ownerImageUrl)
                    .d()
                    .into(binding.imgOwner);
            binding.txtOwner.setText(archive.ownerName);
            binding.btnOwner.setOnClickListener(new ActionClickListener(this, 0));
        }
        // Locale.US fixes the grouping, so 12345 shows as 12,345 whatever the device locale.
        binding.txtViewCount.setText(NumberFormat.getInstance(Locale.US).format(archive.viewCount));
        binding.btnTags.setOnClickListener(new ArchiveClickListener(this, 0));
        binding.btnShare.setOnClickListener(new ArchiveClickListener(this, 1));
        binding.btnEdit.setVisibility(!archive.editable ? View.INVISIBLE : View.VISIBLE);
        binding.btnEdit.setOnClickListener(new ArchiveClickListener(this, 2));
        binding.btnSave.setOnClickListener(new ArchiveClickListener(this, 3));
        // Upper-casing makes "y" and "Y" both show the badge; any other value hides it.
        binding.imgOfficial.setVisibility(!archive.officialYn.toUpperCase().equals("Y") ? View.INVISIBLE : View.VISIBLE);
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 1));

        loadTagNames();
    }

    public final void loadTagNames() {
        // The string is cleared first so a repeated call rebuilds the text instead of appending.
        // Tags a and b give "#a  #b  ", each followed by two spaces.
        tagNames = "";
        for (HashMap<String, Object> tag : archive.tags) {
            tagNames += "#" + (String) tag.get("TAG_NAME") + "  ";
        }
        new BackgroundTask().execute(new ArchiveTask(5, this));
    }

    public final void saveArchive() {
        try {
            // From Q on, the file is saved with no permission check; before Q,
            // WRITE_EXTERNAL_STORAGE must be granted first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileHelper.save(this, savedFile, FileHelper.getExtension(downloadUrl), fileName);
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the grant, the request goes to permissionLauncher and the method
                    // returns before the save, the progress change and the dispose step.
                    permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                FileHelper.save(this, savedFile, FileHelper.getExtension(downloadUrl), fileName);
            }
            // After a successful save the progress cover and bar are hidden; an IOException shows
            // a toast instead.
            setButtonsVisible(false);
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast(this, getResources().getString(R.string.toast_message_fail_save_file));
        }
        // This is reached after either a save or an IOException, and disposes the subscription
        // unless it already is disposed.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Shows or hides the progress cover and the progress bar together.
     */
    public final void setButtonsVisible(boolean visible) {
        binding.viewProgressCover.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // While the progress cover is showing, back presses are ignored.
        if (binding.viewProgressCover.getVisibility() != View.GONE) return;

        // When changed is set, the list position goes back with RESULT_OK, and finish runs before
        // super.onBackPressed.
        if (changed) {
            Intent data = new Intent();
            data.putExtra("list_view_position", listPosition);
            setResult(RESULT_OK, data);
            finish();
        }
        super.onBackPressed();
    }
}
