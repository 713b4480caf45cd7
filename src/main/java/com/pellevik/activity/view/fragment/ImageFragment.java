/*
 * Shows one image from a URL in a zoomable PhotoView and offers to save it on a long press.
 * onCreateView loads the URL with Glide. A long press opens a one-item menu, and tapping it starts
 * FileDownloadHelper with a progress dialog and a subscriber that reports success or failure by
 * toast.
 */
package com.pellevik.activity.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.presenter.FileDownloadHelper;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment extends Fragment {
    /**
     * Read from the arguments in onCreate; stays null if no "image" was passed, and is used both
     * for display and for saving.
     */
    private String imageUrl;
    PhotoView photoView;

    public ImageFragment() {
        // Required empty public constructor
    }

    public static ImageFragment newInstance(String image) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    private void showSaveMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The menu has one entry, so any tap goes to saveImage.
        builder.setItems(new String[]{"保存到本地相册"}, this::saveImage);
        builder.create().show();
    }

    /**
     * Takes the application context before the download starts, so the completion and error toasts
     * do not depend on the fragment's activity once the download ends. The file is named after the
     * current time in milliseconds with a .jpg extension.
     */
    final void saveImage(final DialogInterface dialog, final int item) {
        final Context appContext = getActivity().getApplicationContext();
        new FileDownloadHelper(getActivity(), new DialogProgressListener(new ProgressDialog(getActivity())))
                .download(imageUrl, System.currentTimeMillis() + ".jpg", new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Toast.makeText(appContext, "已保存到本地相册", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(appContext, "出了点小问题", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    // Progress items are ignored; only completion and failure are reported.
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Returns true to mark the long press as handled after the save menu is shown.
     */
    boolean onLongPress(View v) {
        showSaveMenu();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.imageUrl = getArguments().getString("image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_image, container, false);
        photoView = (PhotoView) root.findViewById(R.id.image);
        Glide.with(getContext()).load(imageUrl).into(photoView);
        photoView.setOnLongClickListener(this::onLongPress);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
