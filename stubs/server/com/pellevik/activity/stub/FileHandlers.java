package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: uploads (upfilelist, multipart). Each
// file part is kept by the server and served back by GET at the URL in the answer; what the
// files are for is the work of the UploadTarget registered for the call's `type` (type 1, the
// user's photo: UserHandlers). Areas add their types (notice media, replies, space posts...).

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileHandlers {

    private final StandInServer server;

    public FileHandlers(StandInServer server) {
        this.server = server;
        server.on("upfilelist", this::upload);
    }

    /**
     * userid, type, contentid (for content types), parts imageFile / videoFile / others →
     * {code,message,imagelist:[{id,imagepath}]} plus videolist:[{id,videopath}] and
     * filelist:[{id,filename,filepath}] when such parts were sent.
     */
    Object upload(Request r) {
        server.state().needUser(r.need("userid"));
        String type = r.need("type");
        if (r.uploads.isEmpty()) {
            throw new StandInServer.Failure(400, "没有上传文件");
        }
        List<StandInServer.StoredFile> files = new ArrayList<>();
        List<Object> images = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (Request.Upload upload : r.uploads) {
            StandInServer.StoredFile file = server.store(upload);
            files.add(file);
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("id", file.id);
            if (upload.part.equals("imageFile")) {
                entry.put("imagepath", file.url);
                images.add(entry);
            } else if (upload.part.equals("videoFile")) {
                entry.put("videopath", file.url);
                videos.add(entry);
            } else {
                entry.put("filename", upload.filename);
                entry.put("filepath", file.url);
                others.add(entry);
            }
        }
        StandInServer.UploadTarget target = server.uploadTarget(type);
        if (target != null) {
            target.attach(r, files);
        }
        Map<String, Object> answer = StandInServer.ok("上传成功");
        answer.put("imagelist", images);
        if (!videos.isEmpty()) {
            answer.put("videolist", videos);
        }
        if (!others.isEmpty()) {
            answer.put("filelist", others);
        }
        return answer;
    }
}
