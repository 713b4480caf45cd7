/*
 * Serves the class-space, album and vote requests from in-memory lists: the constructor loads the
 * "space" seed, adds its posts to the shared State.spaces and binds each request name and upload
 * type to a handler. Replies, albums, pictures and votes stay in the seed object, and author
 * names, reply floors, praise counts and vote counts are recomputed from that data on each call.
 * Post and album lists are sorted newest first by datetime, then by numeric id, and paged through
 * Request.page with a size argument of 10, while replies, pictures and votes keep list order. Each
 * upload looks up its post, reply or album by contentid, so that item must already have been
 * created by an earlier add or reply call, or the upload fails with 404. Ownership checks answer
 * 403, and a repeated vote or repeated save to the user's album answers 409.
 */
package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the class space (posts, replies, praise),
// albums and their pictures, and the school's votes. Posts live in State.spaces (the main screen
// counts the unread ones); replies, albums and votes are this area's own part of the seed (key
// "space"). Uploads: type 4 = a post's images or video, 5 = a reply's images, 8 = album pictures.

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpaceHandlers {

    /** A reply to a post as model.entity.Reply reads it; name, photo and floor filled per answer. */
    public static class Reply {
        public String id;
        public String username;
        public String headphoto;
        public String datetime;
        public String floor;
        public String content = "";
        public List<State.Image> images = new ArrayList<>();
        @State.Hidden public String spaceid;
        @State.Hidden public String userid;
    }

    /** A picture of an album as model.entity.AlbumImage reads it. */
    public static class Picture {
        public String id;
        public String imagepath;
        public String content = "";
        @State.Hidden public String userid;
    }

    /** An album as model.entity.Album reads it; owner, count and previews filled per answer. */
    public static class Album {
        public String id;
        public String userid;
        public String username;
        public String headphoto;
        public String title = "";
        public String content = "";
        public String count;
        public String datetime;
        public List<State.Image> images;
        /** "1" a class album, "2" a personal one. */
        @State.Hidden public String type = "1";
        @State.Hidden public String classid = "";
        @State.Hidden public List<Picture> pictures = new ArrayList<>();
    }

    /** One vote as model.entity.Vote / VoteDetail read it; count and isvote filled per answer. */
    public static class Vote {
        public String id;
        public String title = "";
        public String description = "";
        public String imagepath = "";
        public String content = "";
        public String thumbnail = "";
        public String followurl = "";
        public String shareurl = "";
        public String count;
        public String isvote;
        @State.Hidden public String schoolid = "";
        @State.Hidden public Set<String> voters = new LinkedHashSet<>();
    }

    /** A school's vote page header (XVoteSchool without the list and total). */
    public static class VoteSchool {
        public String schoolid;
        public String description = "";
        public String followurl = "";
        public String shareurl = "";
        public List<State.Image> images = new ArrayList<>();
    }

    /** The "space" key of seed.json. */
    public static class SpaceSeed {
        public List<State.Space> spaces = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
        public List<Album> albums = new ArrayList<>();
        public List<VoteSchool> voteschools = new ArrayList<>();
        public List<Vote> votes = new ArrayList<>();
    }

    private final State state;
    private final SpaceSeed data;

    public SpaceHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("space", SpaceSeed.class);
        state.spaces.addAll(data.spaces);
        server.on("getclassspacelist", this::spaceList);
        server.on("getclassspaceinfo", this::spaceInfo);
        server.on("addclassspace", this::addSpace);
        server.on("deletespace", this::deleteSpace);
        server.on("getspacereplylist", this::replyList);
        server.on("replyspace", this::reply);
        server.on("assistclassspace", this::praise);
        server.on("getalbumlist", this::albumList);
        server.on("addalbum", this::addAlbum);
        server.on("updatealbum", this::updateAlbum);
        server.on("deletealbum", this::deleteAlbum);
        server.on("getalbumcontlist", this::pictureList);
        server.on("deletealbumcont", this::deletePicture);
        server.on("editimage", this::editPicture);
        server.on("savemyalbum", this::saveToMyAlbum);
        server.on("getvotelist", this::voteList);
        server.on("getvoteinfo", this::voteInfo);
        server.on("tovote", this::vote);
        server.onUpload("4", (r, files) -> {
            State.Space s = needSpace(r.need("contentid"));
            for (StandInServer.StoredFile f : files) {
                if (f.part.equals("videoFile")) {
                    s.videopath = f.url;
                } else {
                    s.images.add(new State.Image(f.id, f.url));
                }
            }
        });
        server.onUpload("5", (r, files) -> {
            Reply reply = needReply(r.need("contentid"));
            for (StandInServer.StoredFile f : files) {
                reply.images.add(new State.Image(f.id, f.url));
            }
        });
        server.onUpload("8", (r, files) -> {
            Album album = needAlbum(r.need("contentid"));
            for (StandInServer.StoredFile f : files) {
                album.pictures.add(picture(f.id, f.url, "", r.get("userid")));
            }
        });
    }

    // ---- class space ----

    /**
     * userid, classid (default: the user's), startpage (from 1), pagecount → the class's posts,
     * newest first: {code,message,totalcount,spacelist:[Space]}
     */
    Object spaceList(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        List<State.Space> all = new ArrayList<>();
        for (State.Space s : state.spaces) {
            if (classid.equals(s.classid)) {
                all.add(s);
            }
        }
        all.sort(Comparator.comparing((State.Space s) -> s.datetime).thenComparing(s -> Integer.parseInt(s.id))
                .reversed());
        List<State.Space> shown = new ArrayList<>();
        for (State.Space s : r.page(all, 10)) {
            shown.add(shownTo(s, user.userid));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("spacelist", shown);
        return answer;
    }

    /** userid, spaceid → {code,message,space:Space}; the viewer has now read the post. */
    Object spaceInfo(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Space s = needSpace(r.need("spaceid"));
        s.readers.add(user.userid);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("space", shownTo(s, user.userid));
        return answer;
    }

    /** userid, classid, type, content (URL-encoded) → {code,message,result:{id}}; files follow (type 4). */
    Object addSpace(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Space s = new State.Space();
        s.id = state.newId();
        s.userid = user.userid;
        s.classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        s.content = StandInServer.decode(r.get("content"));
        s.datetime = state.now();
        s.readers.add(user.userid);
        state.spaces.add(s);
        Map<String, Object> answer = StandInServer.ok("发布成功");
        answer.put("result", Collections.singletonMap("id", s.id));
        return answer;
    }

    /** userid, spaceid → {code,message}: the writer removes the post and its replies. */
    Object deleteSpace(Request r) {
        State.Space s = needSpace(r.need("spaceid"));
        if (!s.userid.equals(r.need("userid"))) {
            throw new StandInServer.Failure(403, "只能删除自己的动态");
        }
        state.spaces.remove(s);
        data.replies.removeIf(reply -> reply.spaceid.equals(s.id));
        return StandInServer.ok("删除成功");
    }

    /** spaceid, startpage, pagecount → the replies, oldest (floor 1) first: {code,message,replylist:[Reply]} */
    Object replyList(Request r) {
        State.Space s = needSpace(r.need("spaceid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("replylist", r.page(repliesOf(s.id), 10));
        return answer;
    }

    /** userid, spaceid, content (URL-encoded) → {code,message,result:Reply}; images follow (type 5). */
    Object reply(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Space s = needSpace(r.need("spaceid"));
        Reply reply = new Reply();
        reply.id = state.newId();
        reply.spaceid = s.id;
        reply.userid = user.userid;
        reply.datetime = state.now();
        reply.content = StandInServer.decode(r.need("content"));
        data.replies.add(reply);
        repliesOf(s.id);
        Map<String, Object> answer = StandInServer.ok("回复成功");
        answer.put("result", reply);
        return answer;
    }

    /** userid, spaceid → {code,message,status,count}: praises the post, or takes the praise back. */
    Object praise(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Space s = needSpace(r.need("spaceid"));
        if (!s.praisers.remove(user.userid)) {
            s.praisers.add(user.userid);
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("status", s.praisers.contains(user.userid) ? "1" : "0");
        answer.put("count", String.valueOf(s.praisers.size()));
        return answer;
    }

    private State.Space shownTo(State.Space s, String viewer) {
        State.Space shown = new State.Space();
        shown.id = s.id;
        shown.userid = s.userid;
        State.User author = state.user(s.userid);
        shown.username = author == null ? "" : author.name;
        shown.headphoto = author == null ? "" : author.headphoto;
        shown.content = s.content;
        shown.datetime = s.datetime;
        shown.videopath = s.videopath;
        shown.thumbnail = s.thumbnail;
        shown.images = s.images;
        shown.status = s.praisers.contains(viewer) ? "1" : "0";
        shown.assist = String.valueOf(s.praisers.size());
        shown.reply = String.valueOf(repliesOf(s.id).size());
        return shown;
    }

    private List<Reply> repliesOf(String spaceid) {
        List<Reply> list = new ArrayList<>();
        for (Reply reply : data.replies) {
            if (reply.spaceid.equals(spaceid)) {
                State.User author = state.user(reply.userid);
                reply.username = author == null ? "" : author.name;
                reply.headphoto = author == null ? "" : author.headphoto;
                reply.floor = String.valueOf(list.size() + 1);
                list.add(reply);
            }
        }
        return list;
    }

    private State.Space needSpace(String id) {
        for (State.Space s : state.spaces) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new StandInServer.Failure(404, "动态不存在");
    }

    private Reply needReply(String id) {
        for (Reply reply : data.replies) {
            if (reply.id.equals(id)) {
                return reply;
            }
        }
        throw new StandInServer.Failure(404, "回复不存在");
    }

    // ---- albums ----

    /**
     * userid, classid (default: the user's), type ("1" the class's albums, "2" the user's own),
     * startpage, pagecount → newest first: {code,message,albumlist:[Album]}
     */
    Object albumList(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        String type = r.get("type").equals("2") ? "2" : "1";
        List<Album> all = new ArrayList<>();
        for (Album a : data.albums) {
            if (a.type.equals(type) && (type.equals("2") ? a.userid.equals(user.userid) : a.classid.equals(classid))) {
                all.add(a);
            }
        }
        all.sort(Comparator.comparing((Album a) -> a.datetime).thenComparing(a -> Integer.parseInt(a.id)).reversed());
        List<Album> shown = new ArrayList<>();
        for (Album a : r.page(all, 10)) {
            shown.add(filled(a));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("albumlist", shown);
        return answer;
    }

    /** userid, classid, type, title, content → {code,message,result:Album}; pictures follow (type 8). */
    Object addAlbum(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Album a = new Album();
        a.id = state.newId();
        a.userid = user.userid;
        a.type = r.get("type").equals("2") ? "2" : "1";
        a.classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        a.title = r.need("title");
        a.content = r.get("content");
        a.datetime = state.now();
        data.albums.add(a);
        Map<String, Object> answer = StandInServer.ok("创建成功");
        answer.put("result", filled(a));
        return answer;
    }

    /** userid, albumid, title?, content? → {code,message}: the owner renames or redescribes it. */
    Object updateAlbum(Request r) {
        Album a = ownAlbum(r);
        if (!r.get("title").isEmpty()) {
            a.title = r.get("title");
        }
        if (r.has("content")) {
            a.content = r.get("content");
        }
        return StandInServer.ok("修改成功");
    }

    /** userid, albumid → {code,message}: the owner removes the album and its pictures. */
    Object deleteAlbum(Request r) {
        data.albums.remove(ownAlbum(r));
        return StandInServer.ok("删除成功");
    }

    /** albumid, startpage, pagecount → in upload order: {code,message,images:[AlbumImage],totalcount} */
    Object pictureList(Request r) {
        Album a = needAlbum(r.need("albumid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("images", r.page(a.pictures, 10));
        answer.put("totalcount", a.pictures.size());
        return answer;
    }

    /** userid, contid → {code,message}: the album's owner or the picture's uploader removes it. */
    Object deletePicture(Request r) {
        String userid = r.need("userid");
        String id = r.need("contid");
        for (Album a : data.albums) {
            for (Picture p : a.pictures) {
                if (p.id.equals(id)) {
                    if (!a.userid.equals(userid) && !userid.equals(p.userid)) {
                        throw new StandInServer.Failure(403, "不能删除别人的相片");
                    }
                    a.pictures.remove(p);
                    return StandInServer.ok("删除成功");
                }
            }
        }
        throw new StandInServer.Failure(404, "相片不存在");
    }

    /** userid, imageid, content (URL-encoded) → {code,message}: the picture's text. */
    Object editPicture(Request r) {
        state.needUser(r.need("userid"));
        String id = r.need("imageid");
        for (Album a : data.albums) {
            for (Picture p : a.pictures) {
                if (p.id.equals(id)) {
                    p.content = StandInServer.decode(r.need("content"));
                    return StandInServer.ok("保存成功");
                }
            }
        }
        throw new StandInServer.Failure(404, "相片不存在");
    }

    /**
     * userid, albumid (where the picture is), imagepath → {code,message}: a copy of the picture
     * goes into the user's own album (the first one, made when the user has none).
     */
    Object saveToMyAlbum(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String path = r.need("imagepath");
        String text = "";
        for (Picture p : needAlbum(r.need("albumid")).pictures) {
            if (p.imagepath.equals(path)) {
                text = p.content;
            }
        }
        Album mine = null;
        for (Album a : data.albums) {
            if (mine == null && a.type.equals("2") && a.userid.equals(user.userid)) {
                mine = a;
            }
        }
        if (mine == null) {
            mine = new Album();
            mine.id = state.newId();
            mine.userid = user.userid;
            mine.type = "2";
            mine.title = "我的相册";
            mine.datetime = state.now();
            data.albums.add(mine);
        }
        for (Picture p : mine.pictures) {
            if (p.imagepath.equals(path)) {
                throw new StandInServer.Failure(409, "相片已在我的相册中");
            }
        }
        mine.pictures.add(picture(state.newId(), path, text, user.userid));
        return StandInServer.ok("已保存到我的相册");
    }

    private Album filled(Album a) {
        State.User owner = state.user(a.userid);
        a.username = owner == null ? "" : owner.name;
        a.headphoto = owner == null ? "" : owner.headphoto;
        a.count = String.valueOf(a.pictures.size());
        a.images = new ArrayList<>();
        for (Picture p : a.pictures.subList(0, Math.min(4, a.pictures.size()))) {
            a.images.add(new State.Image(p.id, p.imagepath));
        }
        return a;
    }

    private Album needAlbum(String id) {
        for (Album a : data.albums) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new StandInServer.Failure(404, "相册不存在");
    }

    private Album ownAlbum(Request r) {
        Album a = needAlbum(r.need("albumid"));
        if (!a.userid.equals(r.need("userid"))) {
            throw new StandInServer.Failure(403, "只能修改自己的相册");
        }
        return a;
    }

    private static Picture picture(String id, String path, String content, String userid) {
        Picture p = new Picture();
        p.id = id;
        p.imagepath = path;
        p.content = content;
        p.userid = userid;
        return p;
    }

    // ---- votes ----

    /**
     * schoolid (default: the user's), userid, startpage, pagecount → the school's vote page:
     * {code,message,name,description,followurl,shareurl,images,total,votelist:[Vote]}
     */
    Object voteList(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String schoolid = r.get("schoolid").isEmpty() ? user.schoolid : r.get("schoolid");
        List<Vote> all = new ArrayList<>();
        int total = 0;
        for (Vote v : data.votes) {
            if (v.schoolid.equals(schoolid)) {
                all.add(v);
                total += v.voters.size();
            }
        }
        List<Vote> shown = new ArrayList<>();
        for (Vote v : r.page(all, 10)) {
            shown.add(shownTo(v, user.userid));
        }
        VoteSchool school = new VoteSchool();
        for (VoteSchool s : data.voteschools) {
            if (s.schoolid.equals(schoolid)) {
                school = s;
            }
        }
        State.School named = state.school(schoolid);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("name", named == null ? "" : named.name);
        answer.put("description", school.description);
        answer.put("followurl", school.followurl);
        answer.put("shareurl", school.shareurl);
        answer.put("images", school.images);
        answer.put("total", String.valueOf(total));
        answer.put("votelist", shown);
        return answer;
    }

    /** voteid, userid → {code,message,result:VoteDetail} */
    Object voteInfo(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("result", shownTo(needVote(r.need("voteid")), user.userid));
        return answer;
    }

    /** userid, voteid → {code,message}: one vote per user. */
    Object vote(Request r) {
        State.User user = state.needUser(r.need("userid"));
        if (!needVote(r.need("voteid")).voters.add(user.userid)) {
            throw new StandInServer.Failure(409, "您已经投过票了");
        }
        return StandInServer.ok("投票成功");
    }

    private static Vote shownTo(Vote v, String viewer) {
        Vote shown = new Vote();
        shown.id = v.id;
        shown.title = v.title;
        shown.description = v.description;
        shown.imagepath = v.imagepath;
        shown.content = v.content;
        shown.thumbnail = v.thumbnail;
        shown.followurl = v.followurl;
        shown.shareurl = v.shareurl;
        shown.count = String.valueOf(v.voters.size());
        shown.isvote = v.voters.contains(viewer) ? "1" : "0";
        return shown;
    }

    private Vote needVote(String id) {
        for (Vote v : data.votes) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        throw new StandInServer.Failure(404, "投票不存在");
    }

    // ---- shared ----

}
