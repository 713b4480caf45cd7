package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: notices. The categories with their unread
// counts (getnoticelist), a category's notices (getnoticecontlist, XNotices), a notice
// (getnoticecontinfo, XNoticeDetail), its replies (getnoticereplylist, replynotice), its signs
// (getcontsignlist, addsign), praise (assistnotice), the receivers of a new notice
// (getnoticearealist, XParentAreas) and publishing (addnotice, XPublishNotice); the media of a
// notice (upfilelist type 2) and of a reply (type 3). Deleting a notice (deletenotice) is
// HomeHandlers' work, the office groups (getgrouplist) MessageHandlers'. Seed: the key "notice"
// of seed.json (categories, replies).

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoticeHandlers {

    /** A notice category as model.entity.NoticeType reads it; noread, notice, content: per answer. */
    public static class NoticeType {
        public String id;
        public String type;
        public String title;
        public String imagepath;
    }

    /** A reply to a notice; shown as model.entity.Reply with the author's current name and photo. */
    public static class Reply {
        public String id;
        public String contid;
        public String userid;
        public String content = "";
        public String datetime;
        public List<State.Image> images = new ArrayList<>();
    }

    public static class NoticeSeed {
        public List<NoticeType> types = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
    }

    private final State state;
    private final NoticeSeed data;

    public NoticeHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        this.data = server.seed("notice", NoticeSeed.class);
        for (Reply reply : data.replies) {
            State.Notice n = state.notice(reply.contid);
            if (n != null) {
                n.replies++;
            }
        }
        server.on("getnoticelist", this::types);
        server.on("getnoticecontlist", this::list);
        server.on("getnoticecontinfo", this::detail);
        server.on("getnoticereplylist", this::replies);
        server.on("replynotice", this::reply);
        server.on("getcontsignlist", this::signs);
        server.on("assistnotice", this::praise);
        server.on("addsign", this::sign);
        server.on("getnoticearealist", this::areas);
        server.on("addnotice", this::publish);
        server.onUpload("2", this::noticeMedia);
        server.onUpload("3", this::replyImages);
    }

    /**
     * userid, classid (default: the user's) → {code,message,noticelist:[NoticeType]}: each
     * category with its unread count (noread), its latest notice's date (notice) and title (content).
     */
    Object types(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (NoticeType t : data.types) {
            List<State.Notice> notices = notices(t.id, classid);
            int unread = 0;
            for (State.Notice n : notices) {
                if (!n.readers.contains(user.userid)) {
                    unread++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", t.id);
            item.put("type", t.type);
            item.put("title", t.title);
            item.put("imagepath", t.imagepath);
            item.put("noread", String.valueOf(unread));
            item.put("notice", notices.isEmpty() ? "" : notices.get(0).datetime);
            item.put("content", notices.isEmpty() ? "" : notices.get(0).title);
            list.add(item);
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("noticelist", list);
        return answer;
    }

    /**
     * userid, classid (default: the user's), noticeid (category), startpage (from 1), pagecount →
     * the category's notices for the class, newest first: {code,message,totalcount,contentlist:[Notice]}
     */
    Object list(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? user.classid : r.get("classid");
        List<State.Notice> all = notices(r.need("noticeid"), classid);
        List<State.Notice> shown = new ArrayList<>();
        for (State.Notice n : r.page(all, 10)) {
            shown.add(n.shownTo(state, user.userid));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("contentlist", shown);
        return answer;
    }

    /** userid, contid → {code,message,notice:Notice}; the notice counts as read by the user. */
    Object detail(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        n.readers.add(user.userid);
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("notice", n.shownTo(state, user.userid));
        return answer;
    }

    /** userid, contid, startpage, pagecount → {code,message,replylist:[Reply]}, newest first. */
    Object replies(Request r) {
        state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        List<Reply> all = new ArrayList<>();
        for (Reply reply : data.replies) {
            if (reply.contid.equals(n.id)) {
                all.add(0, reply);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Reply reply : r.page(all, 10)) {
            list.add(shown(reply, all.size() - all.indexOf(reply)));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("replylist", list);
        return answer;
    }

    /** userid, contid, content (URL-encoded by the app) → {code,message,result:Reply} */
    Object reply(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        Reply reply = new Reply();
        reply.id = state.newId();
        reply.contid = n.id;
        reply.userid = user.userid;
        reply.content = StandInServer.decode(r.need("content"));
        reply.datetime = state.now();
        data.replies.add(reply);
        n.replies++;
        Map<String, Object> answer = StandInServer.ok("回复成功");
        answer.put("result", shown(reply, n.replies));
        return answer;
    }

    /**
     * userid, contid, classid (when given: only members of that class), startpage, pagecount →
     * {code,message,totalcount,signlist:[{username,headphoto}]}, the latest sign first.
     */
    Object signs(Request r) {
        state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        List<Map<String, String>> all = new ArrayList<>();
        for (String id : n.signers) {
            State.User u = state.user(id);
            if (u != null && (r.get("classid").isEmpty() || u.classids.contains(r.get("classid")))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("username", u.name);
                item.put("headphoto", u.headphoto);
                all.add(0, item);
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("signlist", r.page(all, 10));
        return answer;
    }

    /** userid, contid → {code,message,status,count}: the user praises the notice (once). */
    Object praise(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        n.praisers.add(user.userid);
        Map<String, Object> answer = StandInServer.ok("点赞成功");
        answer.put("status", "1");
        answer.put("count", String.valueOf(n.praisers.size()));
        return answer;
    }

    /** userid, contid → {code,message,total}: the user signs the notice (once). */
    Object sign(Request r) {
        State.User user = state.needUser(r.need("userid"));
        State.Notice n = needNotice(r.need("contid"));
        n.signers.add(user.userid);
        Map<String, Object> answer = StandInServer.ok("签到成功");
        answer.put("total", String.valueOf(n.signers.size()));
        return answer;
    }

    /**
     * userid, type (user type) → {code,message,parentlist:[{id,name,childlist:[{id,name}]}]}: the
     * receivers a user may pick. Type 2: the teacher's classes; 3: the school with its classes;
     * 4: the schools; others: one area holding the schools.
     */
    Object areas(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String type = r.get("type");
        List<Map<String, Object>> list = new ArrayList<>();
        if (type.equals("2")) {
            for (String id : user.classids) {
                State.SchoolClass c = state.schoolClass(id);
                if (c != null) {
                    list.add(area(c.id, c.classname, null));
                }
            }
        } else if (type.equals("3")) {
            List<Map<String, Object>> classes = new ArrayList<>();
            for (State.SchoolClass c : state.classes) {
                if (c.schoolid.equals(user.schoolid)) {
                    classes.add(area(c.id, c.classname, null));
                }
            }
            State.School school = state.school(user.schoolid);
            list.add(area(user.schoolid, school == null ? "" : school.name, classes));
        } else {
            List<Map<String, Object>> schools = new ArrayList<>();
            for (State.School s : state.schools) {
                schools.add(area(s.id, s.name, null));
            }
            if (type.equals("4")) {
                list.addAll(schools);
            } else {
                list.add(area("0", "全部学校", schools));
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("parentlist", list);
        return answer;
    }

    /**
     * userid, noticeid (category), type, tag, title, content (both URL-encoded by the app), and
     * class= or school= "id|column,..." (the receivers) → {code,message,result:Notice}. The notice
     * goes to the classes named, or to every class of the schools named.
     */
    Object publish(Request r) {
        State.User user = state.needUser(r.need("userid"));
        boolean bySchool = !r.has("class");
        Set<String> ids = new LinkedHashSet<>();
        for (String receiver : (bySchool ? r.get("school") : r.get("class")).split(",")) {
            if (!receiver.isEmpty()) {
                ids.add(receiver.split("\\|")[0]);
            }
        }
        State.Notice n = new State.Notice();
        for (State.SchoolClass c : state.classes) {
            if (ids.contains(bySchool ? c.schoolid : c.id)) {
                n.classids.add(c.id);
            }
        }
        if (n.classids.isEmpty()) {
            throw new StandInServer.Failure(400, "请选择发布区域");
        }
        n.id = state.newId();
        n.userid = user.userid;
        n.noticeid = r.need("noticeid");
        n.type = r.need("type");
        n.tag = r.get("tag");
        n.title = StandInServer.decode(r.need("title"));
        n.content = StandInServer.decode(r.need("content"));
        n.datetime = state.now();
        n.readers.add(user.userid);
        state.notices.add(n);
        Map<String, Object> answer = StandInServer.ok("发布成功");
        answer.put("result", n.shownTo(state, user.userid));
        return answer;
    }

    /** upfilelist type 2: the images and the video of the notice contentid, sent by its author. */
    void noticeMedia(Request r, List<StandInServer.StoredFile> files) {
        State.Notice n = needNotice(r.need("contentid"));
        if (!n.userid.equals(r.get("userid"))) {
            throw new StandInServer.Failure(403, "不能修改别人的公告");
        }
        for (StandInServer.StoredFile f : files) {
            if (f.part.equals("videoFile")) {
                n.videopath = f.url;
            } else {
                n.images.add(new State.Image(f.id, f.url));
            }
        }
    }

    /** upfilelist type 3: the images of the reply contentid, sent by its author. */
    void replyImages(Request r, List<StandInServer.StoredFile> files) {
        for (Reply reply : data.replies) {
            if (reply.id.equals(r.need("contentid")) && reply.userid.equals(r.get("userid"))) {
                for (StandInServer.StoredFile f : files) {
                    reply.images.add(new State.Image(f.id, f.url));
                }
                return;
            }
        }
        throw new StandInServer.Failure(404, "回复不存在");
    }

    /** The notices of a category sent to a class, newest first. */
    private List<State.Notice> notices(String noticeid, String classid) {
        List<State.Notice> list = new ArrayList<>();
        for (State.Notice n : state.notices) {
            if (n.noticeid.equals(noticeid) && n.classids.contains(classid)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((State.Notice n) -> n.datetime)
                .thenComparing(n -> Long.parseLong(n.id)).reversed());
        return list;
    }

    private State.Notice needNotice(String id) {
        State.Notice n = state.notice(id);
        if (n == null) {
            throw new StandInServer.Failure(404, "公告不存在");
        }
        return n;
    }

    private Map<String, Object> shown(Reply reply, int floor) {
        State.User author = state.user(reply.userid);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", reply.id);
        item.put("username", author == null ? "" : author.name);
        item.put("headphoto", author == null ? "" : author.headphoto);
        item.put("datetime", reply.datetime);
        item.put("floor", String.valueOf(floor));
        item.put("content", reply.content);
        item.put("images", reply.images);
        return item;
    }

    private static Map<String, Object> area(String id, String name, List<Map<String, Object>> children) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        item.put("childlist", children == null ? new ArrayList<>() : children);
        return item;
    }

}
