/*
 * Lists shared files as data-bound rows and lets the user download each one into local storage and
 * then open it with another app. Each row is matched to a local file under
 * StorageUtils.getStorageDir(), named from the document name, and whether that file exists decides
 * if the row shows the tag or the progress bar. The download button starts a FileDownloader that
 * drives the row's progress bar, while the downloading set keeps the button disabled across row
 * recycling until the download ends. Tapping a row whose file exists asks whether to open it, and
 * the count button opens DownloadMembersActivity for this group and file.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemFileListBinding;
import com.pellevik.activity.model.entity.Document;
import com.pellevik.activity.network.download.BarProgressListener;
import com.pellevik.activity.presenter.FileDownloader;
import com.pellevik.activity.utils.FileIconUtils;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.message.DownloadMembersActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DocumentAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor and addDocuments copy the given items into this list instead of keeping the
     * caller's list.
     */
    private ObservableList<Document> documents = new ObservableArrayList<>();
    private String groupId;
    /**
     * Holds documents with a download in progress. Membership relies on Document's equals and
     * hashCode, and the set is read on bind and updated by the download callbacks.
     */
    private final Set<Document> downloading = new HashSet<>();

    public DocumentAdapter(Context context, List<Document> list, String groupId) {
        this.context = context;
        this.groupId = groupId;
        this.inflater = LayoutInflater.from(context);
        if (list != null) {
            documents.addAll(list);
        }
        this.setAnimationType(3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DocumentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public DocumentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemFileListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file_list,
                null, false);
        DocumentViewHolder holder = new DocumentViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Passes the adapter's groupId and the document id as the "groupId" and "fileId" extras.
     */
    private void openDownloadMembers(Document document, View v) {
        context.startActivity(new Intent(context, DownloadMembersActivity.class)
                .putExtra("groupId", groupId)
                .putExtra("fileId", document.getId())
        );
    }

    public void bindViewHolder(DocumentViewHolder holder, int position) {
        final ItemFileListBinding binding = holder.getBinding();
        final Document document = documents.get(position);
        binding.setDocument(document);
        // Read from the downloading set rather than from the row, because a recycled row may now
        // show a document whose download is still running.
        binding.downloadButton.setEnabled(!downloading.contains(document));
        Glide.with(context).load(document.getImagepath()).thumbnail(0.1f).into(binding.imageView);
        // The local name comes from localFileName, so a document named "docs/a.pdf" maps to a.pdf
        // directly inside the storage directory.
        final File file = new File(StorageUtils.getStorageDir(), localFileName(document.getName()));
        // Checked on every bind so the tag and progress bar match the file on disk, not the state
        // of the row's previous item.
        if (file.exists()) {
            binding.tagView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.tagView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDocument(file, document, binding, view);
            }
        });
        binding.countButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloadMembers(document, view);
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDocumentIfExists(file, document, view);
            }
        });
        startAnimation(holder.itemView, position);
    }

    /**
     * Does nothing when the file is absent, so a row tap only opens files that are already
     * downloaded.
     */
    final void openDocumentIfExists(File file, Document document, View view) {
        if (file.exists()) {
            showOpenFileDialog(file, document.getName());
        }
    }

    /**
     * A file that already exists goes to the open dialog instead of being downloaded again.
     */
    private void downloadDocument(final File file, final Document document, final ItemFileListBinding binding, View view) {
        if (file.exists()) {
            showOpenFileDialog(file, document.getName());
        } else {
            //下载
            binding.downloadButton.setEnabled(false);
            // The button is disabled and the document marked before the download starts, so a
            // rebind during the download keeps the button disabled.
            downloading.add(document);
            // Passes file.getName(), the same local name that bindViewHolder checks, so the next
            // bind finds the finished download.
            FileDownloader downloader = new FileDownloader(context, new BarProgressListener(binding.progressBar));
            downloader.download(document.getFilepath(), file.getName(), new rx.Subscriber() {
                @Override
                public void onCompleted() {
                    downloading.remove(document);
                    Toast.makeText(context, "下载完毕", Toast.LENGTH_SHORT).show();
                    // While the download ran, the row binding may have been recycled for another
                    // document. The identity check updates the views only if the row still shows
                    // this document.
                    if (binding.getDocument() == document) {
                        binding.downloadButton.setEnabled(true);
                        binding.tagView.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Clearing the mark lets the next bind, or this row if it still shows the
                    // document, enable the button for a retry. The progress bar stays visible.
                    downloading.remove(document);
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (binding.getDocument() == document) {
                        binding.downloadButton.setEnabled(true);
                    }
                }

                @Override
                public void onNext(Object o) {

                }
            });

        }
    }

    private void showOpenFileDialog(final File file, final String fileName) {
        new AlertDialog.Builder(context)
                .setMessage("该文件已经存在，是否打开？")
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openFile(fileName, file, dialog, id);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dismissDialog(dialog, id);
                    }
                }).create().show();
    }

    private void openFile(String fileName, File file, DialogInterface dialog, int id) {
        // Takes the text after the last dot as the type. "report.final.pdf" gives "pdf", and a
        // name with no dot gives the whole name, because lastIndexOf returns -1.
        String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);
        Intent intent = FileIconUtils.getOpenFileIntent(file, postfix);
        // startActivity throws when no app handles the intent, and in that case a toast is shown
        // instead.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "找不到打开此文件的程序", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Keeps only the part after the last '/' or '\\', so "a\\b/c.txt" gives "c.txt". A result of
     * "." or ".." becomes "_", so the File never names the storage directory itself or its parent.
     */
    private static String localFileName(String name) {
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(sep + 1);
        if (base.equals(".") || base.equals("..")) {
            return "_";
        }
        return base;
    }

    /**
     * Changes only the observable list and calls no notify method here. p must be non-null.
     */
    public void addDocuments(List<Document> p, boolean clear) {
        if (clear) {
            documents.clear();
        }
        documents.addAll(p);
    }

    @Override
    public int getItemCount() {
        return documents == null ? 0 : documents.size();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {

        ItemFileListBinding binding;

        public DocumentViewHolder(View itemView) {
            super(itemView);
        }

        public ItemFileListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemFileListBinding binding) {
            this.binding = binding;
        }
    }
}
