/*
 * Shows a dialog for one album image and reports the user's choice back to the hosting context.
 * show stores the image in an observable field and opens the dialog. The delete, edit and cancel
 * buttons go through small listener classes to the package-private click methods, which call the
 * listener and then close the dialog. release dismisses the dialog and drops its references, so
 * show must not be called after it.
 */
package com.pellevik.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.DialogEditAlbumBinding;
import com.pellevik.activity.model.entity.AlbumImage;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 功    能:编辑
 */

public class AlbumEditPresenter {

    private Context context;

    private UserSession session;

    private Dialog dialog;

    private DialogEditAlbumBinding binding;

    private AlbumEditListener listener;

    private ApiService api;

    private ObservableField<AlbumImage> albumImage = new ObservableField<>();


    public AlbumEditPresenter(Context context) {
        this.context = context;
        // The context must implement AlbumEditListener; any other context fails here with a
        // ClassCastException.
        listener = (AlbumEditListener) this.context;
        session = new UserSession(this.context);

        // Built with a logging HTTP client and the RxJava call adapter; no converter factory is
        // added.
        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/rest/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build()
                .create(ApiService.class);

        // The layout is inflated with no parent, so the dialog becomes its only container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_edit_album, null, false);
        dialog = new Dialog(this.context, R.style.MDialog);
        dialog.setContentView(binding.getRoot());

        binding.delete.setOnClickListener(DeleteClickListener.create(this));
        binding.edit.setOnClickListener(ConfirmClickListener2.create(this));
        binding.btnCancel.setOnClickListener(CancelClickListener2.create(this));
    }

    void onCancelClick(View view) {
        dialog.dismiss();
    }


    final void onConfirmClick(View view) {
        // Passes the image stored by show; the dialog closes only after the listener returns.
        listener.onAlbumConfirmed(albumImage.get());
        dialog.dismiss();
    }


    final void onDeleteClick(View view) {
        // Only the image id goes to the listener, so show must have stored a non-null image before
        // delete is pressed.
        listener.onAlbumDeleted(albumImage.get().getId());
        dialog.dismiss();
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        listener = null;
        dialog = null;
        binding = null;
        context = null;
    }

    public void show(AlbumImage albumImage) {
        this.albumImage.set(albumImage);
        dialog.show();
    }



    public interface AlbumEditListener {
        void onAlbumConfirmed(AlbumImage albumImage);

        void onAlbumDeleted(String id);
    }

}
