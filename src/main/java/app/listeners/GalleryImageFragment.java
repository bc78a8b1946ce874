/*
 * Fragment that shows one gallery image. It inflates `fragment_gallery_image` through data
 * binding. It then reads a GalleryModel and a view type from its argument bundle. It gives the
 * image view a transition name and loads the model's image URL into it with Glide.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.observers.GalleryLoadListener;
import databinding.GalleryImageBinding;
import io.zenderen.zenderen.models.GalleryModel;

public class GalleryImageFragment extends BaseFragment {

	public GalleryModel gallery;

    public GalleryImageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GalleryImageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, io.zenderen.zenderen.R.layout.fragment_gallery_image, container, false);
        return binding.y;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle data = A;
        // Without a bundle nothing is read or loaded, and the inflated view stays empty.
        if(data == null) return;
        this.gallery = data.getParcelable("gallery");
        String viewType = data.getString("viewtype");

        // The name joins the view type, "_IMG" and the gallery id, e.g. view type "grid" and id 42
        // give "grid_IMG42"; a missing "viewtype" string yields "null_IMG42".
        binding.imageGallery.setTransitionName(new StringBuilder().append(viewType).append("_IMG").append(gallery.id).toString());

        // The request is built from the model's image URL and a GalleryLoadListener of type 1 that
        // holds this fragment, and it targets the imageGallery view.
        com.bumptech.glide.Glide.b(p()).e(this)
				.p(this.gallery.imageUrl)
				.H(new GalleryLoadListener(1, this))
				.F(this.binding.imageGallery);
    }
}
