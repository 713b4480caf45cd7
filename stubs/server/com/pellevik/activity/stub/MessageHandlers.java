package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: contacts, groups and parents' meetings.
// The address book (XContacts); the office groups (XSchoolGroups) with their members (XMembers),
// inviting to and leaving a group; the groups' files (XDocuments: uploaded with upfilelist types
// 11 document, 12 image, 13 video, 14 audio; fetched by their URL, which counts the download) and
// who downloaded each (XDownloaders); the parents' meetings (XMeetings, XMeetDetail,
// XMeetingStatus). Each group and meeting has a chat group on
// the chat service: as the real backend tells the chat server, the server tells the chat stand-in
// (com.hyphenate.chat.EMClient) its members, under their chat names "ywt" + userid.
// Seed: the key "message" of seed.json (groups, files, meetings).

import com.hyphenate.chat.EMClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageHandlers {

    /** An office group as model.entity.SchoolGroup reads it; groupid is its chat group. */
    public static class Group {
        public String id;
        public String groupid;
        public String name;
        public String datetime;
        public String imagepath = "";
        @State.Hidden public List<String> members = new ArrayList<>();
        @State.Hidden public List<GroupFile> files = new ArrayList<>();
    }

    /** A group file as model.entity.Document reads it; filepath is made for each viewer. */
    public static class GroupFile {
        public String id;
        /** The group's id (seed). */
        @State.Hidden public String group;
        public String name;
        public String size;
        public String datetime;
        public String filepath;
        public String imagepath = "";
        /** 11 document, 12 image, 13 video, 14 audio. */
        @State.Hidden public String type;
        /** Seed files only: the text kept as the file. */
        @State.Hidden public String content;
        @State.Hidden public List<String> downloaders = new ArrayList<>();
    }

    /** A parents' meeting as model.entity.Meeting reads it; status "1" open, "0" closed. */
    public static class Meeting {
        public String id;
        public String userid;
        public String username;
        public String classid;
        public String groupid;
        public String title;
        public String content = "";
        public String datetime;
        public String status = "1";
        public String imagepath;
    }

    public static class MessageSeed {
        public List<Group> groups = new ArrayList<>();
        public List<GroupFile> files = new ArrayList<>();
        public List<Meeting> meetings = new ArrayList<>();
    }

    private static final String ALL_FILES = "10";

    private final State state;
    private final List<Group> groups;
    private final List<Meeting> meetings;

    public MessageHandlers(StandInServer server) throws IOException {
        this.state = server.state();
        MessageSeed seed = server.seed("message", MessageSeed.class);
        groups = seed.groups;
        meetings = seed.meetings;
        for (GroupFile f : seed.files) {
            f.filepath = server.store(new Request.Upload("file", f.name, null,
                    f.content.getBytes(StandardCharsets.UTF_8))).url;
            group(f.group).files.add(f);
        }
        for (Group g : groups) {
            tellChat(g.groupid, g.name, g.members);
        }
        for (Meeting m : meetings) {
            tellChat(m.groupid, m.title, classMembers(m.classid));
        }
        server.on("getaddresslist", this::contacts);
        server.on("getgrouplist", this::groupList);
        server.on("getguserlist", this::members);
        server.on("joingroup", this::join);
        server.on("exitgroup", this::exit);
        server.on("getfilelist", this::files);
        server.on("getdownloadlist", this::downloads);
        server.on("getparentmeetlist", this::meetingList);
        server.on("addparentmeet", this::addMeeting);
        server.on("getparentmeetstatus", this::meetingStatus);
        server.on("stopparentmeet", this::stopMeeting);
        server.on("deleteparentmeet", this::deleteMeeting);
        for (String type : new String[]{"11", "12", "13", "14"}) {
            server.onUpload(type, (r, stored) -> attach(r, stored, type));
        }
        server.onFetch(this::fetched);
    }

    /** The chat service's group: exactly these members (user ids), named. */
    private static void tellChat(String groupid, String name, List<String> members) {
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "ywt" + members.get(i);
        }
        EMClient.getInstance().groupManager().createGroup(groupid, name, names);
    }

    private List<String> classMembers(String classid) {
        List<String> ids = new ArrayList<>();
        for (State.User u : state.users) {
            if (u.classids.contains(classid)) {
                ids.add(u.userid);
            }
        }
        return ids;
    }

    /** A group by its own id or by its chat group's id (the chat screen sends the latter). */
    private Group group(String id) {
        for (Group g : groups) {
            if (g.id.equals(id) || g.groupid.equals(id)) {
                return g;
            }
        }
        throw new StandInServer.Failure(404, "群不存在");
    }

    private Meeting meeting(String id) {
        for (Meeting m : meetings) {
            if (m.id.equals(id) || m.groupid.equals(id)) {
                return m;
            }
        }
        throw new StandInServer.Failure(404, "家长会不存在");
    }

    private String photo(State.User u) {
        return u.headphoto.isEmpty() ? state.defaultHeadphoto : u.headphoto;
    }

    /** {userid, username (the name shown), headphoto}, and id as Member/DownloadUser read it. */
    private Map<String, Object> person(String userid, String idKey) {
        State.User u = state.needUser(userid);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put(idKey, u.userid);
        p.put("username", u.name);
        p.put("headphoto", photo(u));
        return p;
    }

    /**
     * userid, classid, type, groupid → {code,message,addresslist:[{userid,username,headphoto}]}:
     * the members of the group, or without one everybody in the class (the viewer too).
     */
    Object contacts(Request r) {
        State.User viewer = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? viewer.classid : r.get("classid");
        List<String> ids = r.get("groupid").isEmpty() ? classMembers(classid) : group(r.get("groupid")).members;
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            list.add(person(id, "userid"));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("addresslist", list);
        return answer;
    }

    /** userid → {code,message,grouplist:[SchoolGroup]}: the groups the user is in. */
    Object groupList(Request r) {
        String userid = state.needUser(r.need("userid")).userid;
        List<Group> list = new ArrayList<>();
        for (Group g : groups) {
            if (g.members.contains(userid)) {
                list.add(g);
            }
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("grouplist", list);
        return answer;
    }

    /** groupid → {code,message,userlist:[{id,username,headphoto}]} */
    Object members(Request r) {
        List<Object> list = new ArrayList<>();
        for (String id : group(r.need("groupid")).members) {
            list.add(person(id, "id"));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("userlist", list);
        return answer;
    }

    /** userid (a member), groupid, userids ("7,9") → {code,message}: they join the group. */
    Object join(Request r) {
        Group g = group(r.need("groupid"));
        if (!g.members.contains(r.need("userid"))) {
            throw new StandInServer.Failure(403, "您不在该群中");
        }
        int added = 0;
        for (String id : r.need("userids").split(",")) {
            if (!id.isEmpty() && !g.members.contains(id)) {
                g.members.add(state.needUser(id).userid);
                added++;
            }
        }
        tellChat(g.groupid, g.name, g.members);
        return StandInServer.ok("已邀请" + added + "人");
    }

    /** userid, groupid → {code,message}: the user leaves the group. */
    Object exit(Request r) {
        Group g = group(r.need("groupid"));
        if (!g.members.remove(r.need("userid"))) {
            throw new StandInServer.Failure(404, "您不在该群中");
        }
        tellChat(g.groupid, g.name, g.members);
        return StandInServer.ok("已退出该群");
    }

    /**
     * userid, type (10 all, 11-14 one kind), contentid (the group), startpage, pagecount →
     * {code,message,filelist:[Document]}, newest first; each filepath names the viewer, so
     * fetching it counts as the viewer's download.
     */
    Object files(Request r) {
        String userid = state.needUser(r.need("userid")).userid;
        String type = r.need("type");
        List<GroupFile> all = new ArrayList<>();
        for (GroupFile f : group(r.need("contentid")).files) {
            if (type.equals(ALL_FILES) || type.equals(f.type)) {
                all.add(f);
            }
        }
        all.sort(Comparator.comparing((GroupFile f) -> f.datetime).reversed());
        List<GroupFile> shown = new ArrayList<>();
        for (GroupFile f : r.page(all, 20)) {
            GroupFile copy = new GroupFile();
            copy.id = f.id;
            copy.name = f.name;
            copy.size = f.size;
            copy.datetime = f.datetime;
            copy.imagepath = f.imagepath;
            copy.filepath = f.filepath + "?userid=" + userid;
            shown.add(copy);
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("filelist", shown);
        return answer;
    }

    /** Upload types 11-14, contentid = the group: the files join the group's files. */
    void attach(Request r, List<StandInServer.StoredFile> stored, String type) {
        Group g = group(r.need("contentid"));
        for (int i = 0; i < stored.size(); i++) {
            StandInServer.StoredFile s = stored.get(i);
            GroupFile f = new GroupFile();
            f.id = s.id;
            f.type = type;
            f.name = r.uploads.get(i).filename;
            f.size = s.data.length < 1024 ? s.data.length + "B" : String.format("%.1fKB", s.data.length / 1024.0);
            f.datetime = state.now();
            f.filepath = s.url;
            f.imagepath = type.equals("12") ? s.url : "";
            g.files.add(f);
        }
    }

    /** A group file fetched by URL with ?userid=: that user has downloaded it. */
    void fetched(StandInServer.StoredFile file, Request query) {
        synchronized (state) {
            for (Group g : groups) {
                for (GroupFile f : g.files) {
                    if (f.filepath.equals(file.url) && query.has("userid") && !f.downloaders.contains(query.get("userid"))) {
                        f.downloaders.add(query.get("userid"));
                    }
                }
            }
        }
    }

    /** userid, groupid, fileid → {code,message,isdowns:[DownloadUser],nodowns:[DownloadUser]}: the members. */
    Object downloads(Request r) {
        Group g = group(r.need("groupid"));
        GroupFile file = null;
        for (GroupFile f : g.files) {
            if (f.id.equals(r.need("fileid"))) {
                file = f;
            }
        }
        if (file == null) {
            throw new StandInServer.Failure(404, "文件不存在");
        }
        List<Object> done = new ArrayList<>();
        List<Object> notDone = new ArrayList<>();
        for (String id : g.members) {
            (file.downloaders.contains(id) ? done : notDone).add(person(id, "id"));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("isdowns", done);
        answer.put("nodowns", notDone);
        return answer;
    }

    private Meeting shown(Meeting m) {
        State.User creator = state.user(m.userid);
        m.username = creator == null ? "" : creator.name;
        m.imagepath = creator == null ? state.defaultHeadphoto : photo(creator);
        return m;
    }

    /** userid, classid, startpage, pagecount → {code,message,meetlist:[Meeting]}: the class's, newest first. */
    Object meetingList(Request r) {
        State.User viewer = state.needUser(r.need("userid"));
        String classid = r.get("classid").isEmpty() ? viewer.classid : r.get("classid");
        List<Meeting> all = new ArrayList<>();
        for (Meeting m : meetings) {
            if (m.classid.equals(classid)) {
                all.add(shown(m));
            }
        }
        all.sort(Comparator.comparing((Meeting m) -> m.datetime).reversed());
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("meetlist", r.page(all, 20));
        return answer;
    }

    /** userid, classid, title, content → {code,message,result:Meeting}; its chat group holds the class. */
    Object addMeeting(Request r) {
        State.User creator = state.needUser(r.need("userid"));
        Meeting m = new Meeting();
        m.id = state.newId();
        m.groupid = "31" + m.id;
        m.userid = creator.userid;
        m.classid = r.get("classid").isEmpty() ? creator.classid : r.get("classid");
        m.title = r.need("title");
        m.content = r.get("content");
        m.datetime = state.now();
        meetings.add(m);
        tellChat(m.groupid, m.title, classMembers(m.classid));
        Map<String, Object> answer = StandInServer.ok("创建成功");
        answer.put("result", shown(m));
        return answer;
    }

    /** msgid (the meeting's chat group) → {code,message,status}: 1 open, 0 closed. */
    Object meetingStatus(Request r) {
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("status", Integer.valueOf(meeting(r.need("msgid")).status));
        return answer;
    }

    private Meeting ownMeeting(Request r) {
        Meeting m = meeting(r.need("meetid"));
        if (!m.userid.equals(r.need("userid"))) {
            throw new StandInServer.Failure(403, "只有创建人可以操作");
        }
        return m;
    }

    /** userid (the creator), meetid → {code,message}: the meeting is closed. */
    Object stopMeeting(Request r) {
        Meeting m = ownMeeting(r);
        if (m.status.equals("0")) {
            throw new StandInServer.Failure(409, "家长会已关闭");
        }
        m.status = "0";
        return StandInServer.ok("家长会已关闭");
    }

    /** userid (the creator), meetid → {code,message}: the meeting is removed. */
    Object deleteMeeting(Request r) {
        meetings.remove(ownMeeting(r));
        return StandInServer.ok("删除成功");
    }
}
